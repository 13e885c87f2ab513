/*
 * Screen for sharing a parking spot with another person and for managing the shares that already
 * exist. onCreate builds a two-column grid over the list data and asks the presenter for the
 * current shares of the stall whose id came in the intent extra stall_id; the presenter answers
 * through the IShareParkView callbacks. Name and phone are typed or taken from a picked contact,
 * and the duration code comes from a dialog. Confirm sends all of these to the presenter, and a
 * successful share or cancel reloads the list.
 */
package com.demo.kuting.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.ShareBean;
import com.demo.kuting.mvppresenter.share.ShareParkPresenter;
import com.demo.kuting.mvpview.sharepark.IShareParkView;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.view.dialog.ChooseTimeDialog;
import com.demo.kuting.view.dialog.DelShareDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;
import com.demo.kuting.view.recycleview.RecyclerViewFixed;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

public class ShareLockActivity extends BaseToolBarActivity implements IShareParkView {

    @Bind(R.id.phone)
    EditText mPhoneEdit;
    @Bind(R.id.name)
    EditText mName;
    @Bind(R.id.choose_time)
    TextView mChoose;
    @Bind(R.id.recycleview)
    RecyclerViewFixed recyclerView;
    /**
     * Duration code sent with a share. It starts as "2" and is replaced by whatever code the time
     * dialog confirms.
     */
    private String mType = "2";
    private ShareParkPresenter mPresenter = new ShareParkPresenter(this);
    /**
     * Backing list handed to the adapter in onCreate. It is only refilled in place and never
     * reassigned, so the object the adapter was given stays the one that changes.
     */
    ArrayList<ShareBean.ListBean> data;
    CommonAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        data = new ArrayList<>();
        // Each row shows a share's phone and name. Tapping the row opens a confirmation dialog,
        // and only sure cancels that share by its share id, after which cancelShareParkSuccess
        // reloads the list.
        mAdapter = new CommonAdapter<ShareBean.ListBean>(this, R.layout.share_item, data) {
            @Override
            public void convert(ViewHolder holder, final ShareBean.ListBean item) {
                holder.setText(R.id.phone, item.getShare_telephone());
                holder.setText(R.id.name, item.getShare_name());
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DelShareDialog dialog = new DelShareDialog(ShareLockActivity.this);
                        dialog.setButtonInterface(new DialogBaseInterface() {
                            @Override
                            public void sure(String content) {
                                mPresenter.cancelSharePark(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(), item.getShare_id());
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.show();
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);

        // Every presenter call here needs a logged-in user in Constant.mCurrentUser and reads
        // stall_id from the launching intent. The result arrives later in getShareParkSuccess.
        mPresenter.getSharePark(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(),
                getIntent().getStringExtra("stall_id"));

    }

    /**
     * Request code 0 is what onActivityResult matches in order to read the picked contact.
     */
    @OnClick(R.id.select_contact)
    void OnContactClick(View view) {
        // 联系人的Uri: a picked row's _ID is the contact id that Phone.CONTACT_ID matches below
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        // 创建Intent
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        // 设置请求码
        startActivityForResult(intent, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0, the contact pick, is handled here. resultCode is not checked, and a
        // null result intent ends the method.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Uri uri = data.getData();
                    String[] contacts = getPhoneContacts( uri );
                    if (contacts != null) {
                        mName.setText(contacts[0]);
                        mPhoneEdit.setText(contacts[1]);
                    }
                    break;
                }
                // no contact picked: skip the superclass handling
                return;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    private String[] getPhoneContacts(Uri uri) {
        // Returns {name, number} for the picked contact, or null when the contact query gives no
        // cursor. The name comes from the contact row, and that row's _ID then selects rows in the
        // phone table. Only the first row's NUMBER is taken; if reading it throws, contact[1]
        // stays null.
        String[] contact = new String[ 2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex( ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[ 0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The selection compares CONTACT_ID with the id as text, e.g. CONTACT_ID=42. Several
            // numbers of one contact can all match, and moveToFirst takes the first of them.
            Cursor phone = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId,
                    null,
                    null);
            if (phone != null) {
                phone.moveToFirst();
                try {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                } catch (Exception e) {

                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }


    @OnClick(R.id.sure_share)
    void OnSureClick(View v) {
        // Name is checked before phone, so when both are empty only the name prompt shows. The
        // share is then sent with the current mType, e.g. "2" if no time was chosen.
        String name = mName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, getString(R.string.input_name));
            return;
        }

        String phone = mPhoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, getString(R.string.input_phone_tip));
            return;
        }

        mPresenter.sharePark(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(),
                getIntent().getStringExtra("stall_id"), mType, name, phone);
    }

    @OnClick(R.id.choose_time)
    void OnChooseTimeClick(View view) {
        ChooseTimeDialog dialog = new ChooseTimeDialog(this);
        dialog.setButtonInterface(new DialogBaseInterface() {
            @Override
            public void sure(String content) {
                // The confirmed code becomes mType even when it is not one of 1 to 5. In that case
                // only the label is left unchanged.
                mType = content;
                // The codes map to these labels: 1 permanent, 2 one day, 3 two days, 4 three days,
                // 5 four days.
                switch (mType) {
                    case "1":
                        mChoose.setText("永久");
                        break;
                    case "2":
                        mChoose.setText("一天");
                        break;
                    case "3":
                        mChoose.setText("两天");
                        break;
                    case "4":
                        mChoose.setText("三天");
                        break;
                    case "5":
                        mChoose.setText("四天");
                        break;
                }
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_share_park;
    }

    @Override
    public void shareParkSuccess(BaseBean result) {
        ToastUtil.showToast(mContext, R.string.share_park_success);
        // After a share succeeds the list is fetched again, so the new share appears once
        // getShareParkSuccess runs.
        mPresenter.getSharePark(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(),
                getIntent().getStringExtra("stall_id"));
    }

    @Override
    public void shareParkFailed(String errorMsg) {

    }

    @Override
    public void getShareParkSuccess(ShareBean result) {
        // Clearing and refilling the same list object before notifying replaces the old rows.
        // result.getList() must not be null, because addAll throws on null.
        data.clear();
        data.addAll(result.getList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getShareParkFailed(String errorMsg) {

    }

    @Override
    public void cancelShareParkSuccess(BaseBean result) {
        // Cancelling uses the same reload as sharing, so the removed share drops out of the grid.
        mPresenter.getSharePark(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(),
                getIntent().getStringExtra("stall_id"));
    }

    @Override
    public void cancelShareParkFailed(String errorMsg) {

    }
}
