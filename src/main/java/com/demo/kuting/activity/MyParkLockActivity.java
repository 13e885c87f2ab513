/*
 * Lists the user's parking locks and gives each row actions to edit, unbind, share or control its
 * lock. The list first shows the last cached response from shared preferences. onResume then asks
 * MyParkPresenter for fresh data, and getDataSuccess replaces the rows, rewrites the cache and
 * hides the error panel. The adapter holds the same data list that these callbacks clear and
 * refill, so each change is followed by notifyDataSetChanged. Unbinding a lock triggers another
 * load to refresh the rows.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.MyParkLockBean;
import com.demo.kuting.mvppresenter.mypark.MyParkPresenter;
import com.demo.kuting.mvpview.mypark.IMyParkView;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.util.JsonUtil;
import com.demo.kuting.view.dialog.UnbindDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

public class MyParkLockActivity extends BaseToolBarActivity implements IMyParkView {
    @Bind(R.id.right_title)
    TextView mRight;
    @Bind(R.id.recycleview)
    RecyclerView recyclerView;
    private CommonAdapter mAdapter;
    /**
     * Backing list shared with mAdapter as the same instance, so updates go into it in place
     * rather than replacing it.
     */
    ArrayList<MyParkLockBean.ListBean> data;
    private MyParkPresenter mPresenter=new MyParkPresenter(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(getString(R.string.add));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        data=new ArrayList<>();
        mAdapter=new CommonAdapter<MyParkLockBean.ListBean>(this,R.layout.add_park_item,data) {
            @Override
            public void convert(ViewHolder holder, final MyParkLockBean.ListBean item) {
                holder.setText(R.id.add_park_name,item.getStall_name());
                holder.setText(R.id.item_add_car_address,item.getStall_num());
                holder.setText(R.id.item_add_car_name_value,item.getPhysical_Address());
                holder.setText(R.id.item_park_address_value,item.getAddress());
                TextView edit = holder.getView(R.id.add_my_park_edit);
                TextView share = holder.getView(R.id.add_my_park_share);
                // Rows whose type is 3 get their edit and share buttons disabled, and any other
                // type enables both. Both branches are needed because row views are reused and
                // would otherwise keep the previous row's state.
                if (item.getType()==3){
                    edit.setEnabled(false);
                    share.setEnabled(false);
                }else {
                    edit.setEnabled(true);
                    share.setEnabled(true);
                }
                holder.setOnClickListener(R.id.add_my_park_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(MyParkLockActivity.this,EditParkLockActivity.class);
                        intent.putExtra("stall_id",item.getIndividual_stall_id());
                        intent.putExtra("stall_name",item.getStall_name());
                        intent.putExtra("stall_num",item.getStall_num());
                        intent.putExtra("address",item.getAddress());
                        intent.putExtra("Physical_Address",item.getPhysical_Address());
                        intent.putExtra("lock_id",item.getLock_id());
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.add_my_park_unbind, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                           UnbindDialog dialog=new UnbindDialog(MyParkLockActivity.this);
                            dialog.setButtonInterface(new DialogBaseInterface() {
                                @Override
                                public void sure(String result) {
                                    // Unbinding runs only after the dialog's confirm and ignores
                                    // the dialog's result string; success reloads the whole list
                                    // through unbindSuccess.
                                    mPresenter.unbind(Constant.mCurrentUser.getUid(),Constant.mCurrentUser.getToken(),item.getIndividual_stall_id());
                                }

                                @Override
                                public void cancel() {

                                }
                            });dialog.show();
                    }
                });
                holder.setOnClickListener(R.id.add_my_park_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(MyParkLockActivity.this,ShareLockActivity.class);
                        intent.putExtra("stall_id",item.getIndividual_stall_id());
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.add_my_park_lock, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(MyParkLockActivity.this,ControlLockActivity.class);
                        // The lock id is sent under the extra key "phone" and the physical address
                        // under "stallMac", so the receiving screen must read these keys.
                        intent.putExtra("phone",item.getLock_id());
                        intent.putExtra("stallMac",item.getPhysical_Address());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The cached response from the last successful load fills the list before the network
        // answer; with no cache the list starts empty. Rows from list1 come before those from
        // list3, the same order getDataSuccess uses.
        String result = AbSharedUtil.getString(this, "mypark");
        if (!TextUtils.isEmpty(result)) {
            MyParkLockBean info = JsonUtil.toObject(result, MyParkLockBean.class);
            data.addAll(info.getList1());
            data.addAll(info.getList3());
            mAdapter.notifyDataSetChanged();
        }
    }
    @OnClick(R.id.error_net_rel)
    void OnNetClick(View view){
        // Retrying from the error panel reloads with the same uid and token as onResume.
        showProgressDialog();
        mPresenter.getData(Constant.mCurrentUser.getUid(),Constant.mCurrentUser.getToken());
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_park;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen comes back
        // to the front, such as after adding or editing a lock.
        showProgressDialog(getString(R.string.loading));
        mPresenter.getData(Constant.mCurrentUser.getUid(),Constant.mCurrentUser.getToken());
    }
    @OnClick(R.id.right_title)
    void onAddParkClick(View view){
        startActivity(new Intent(MyParkLockActivity.this,AddParkLockActivity.class));
    }

    @Override
    public void getDataSuccess(MyParkLockBean list) {
        // The new response is cached before the rows are rebuilt, so the next onCreate starts from
        // it.
        AbSharedUtil.putString(this,"mypark",JsonUtil.toJsonString(list));
        // Clearing first keeps rows from the previous load from being duplicated.
        data.clear();
        data.addAll(list.getList1());
        data.addAll(list.getList3());
        mAdapter.notifyDataSetChanged();
        findViewById(R.id.error_net_rel).setVisibility(View.GONE);
        closeProgressDialog();
    }

    @Override
    public void getDataFailed(String errorMsg) {
        // The retry panel stays up until a load succeeds.
        findViewById(R.id.error_net_rel).setVisibility(View.VISIBLE);
        closeProgressDialog();
    }

    @Override
    public void unbindSuccess(BaseBean bean) {
        // A successful unbind reloads the full list from the server instead of removing the row
        // locally, and no progress dialog is shown for this reload.
        mPresenter.getData(Constant.mCurrentUser.getUid(),Constant.mCurrentUser.getToken());
    }

    @Override
    public void unbindFailed(String errorMsg) {

    }
}
