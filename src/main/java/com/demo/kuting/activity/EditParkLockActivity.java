/*
 * Lets the user edit a parking-stall lock. onCreate fills four text fields from launch extras, and
 * the up and down buttons pick a lock state. The confirm title sends everything through
 * EditParkPresenter, which reports back through addParkSuccess or addParkFailed. A QR scan can
 * replace the lock id field by way of onActivityResult. The stall id is never shown; it is read
 * from the launch intent at confirm time.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvppresenter.editpark.EditParkPresenter;
import com.demo.kuting.mvpview.addpark.IAddParkView;
import com.demo.kuting.zxing.activity.CaptureActivity;

/**
 * 编辑车位锁
 */
public class EditParkLockActivity extends BaseToolBarActivity implements IAddParkView {

    @Bind(R.id.input_my_park_name)
    EditText mParkName;
    @Bind(R.id.input_my_park_id)
    EditText mParId;
    @Bind(R.id.input_my_park_address)
    EditText mParkAddress;
    @Bind(R.id.input_my_park_number)
    EditText mParkNumber;
    @Bind(R.id.right_title)
    TextView mRight;
    @Bind(R.id.down_park)
    Button mDown;
    @Bind(R.id.up_park)
    Button mUp;

    /**
     * Created at construction, before onCreate, with this activity as its view, so the presenter
     * already exists when the first click arrives.
     */
    private EditParkPresenter mEditParkPresenter = new EditParkPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The shared toolbar's right title is shown here and serves as the confirm action.
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(getString(R.string.sure));

        String stallName = getIntent().getStringExtra("stall_name");
        String stall_num = getIntent().getStringExtra("stall_num");
        String address = getIntent().getStringExtra("address");

        // A missing extra arrives as null, and the EditText then shows empty. The id field holds the
        // lock's number (lock_id), which the confirm sends back as lock_id.
        mParkName.setText(stallName);
        mParkNumber.setText(stall_num);
        mParId.setText(getIntent().getStringExtra("lock_id"));
        mParkAddress.setText(address);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_park;
    }


    /**
     * Needs a signed-in user in Constant.mCurrentUser for uid and token. The lock state starts as
     * "1" and becomes "2" whenever the down button is still enabled. After tapping up, down is
     * enabled and "2" is sent; after tapping down, down is disabled and "1" is sent.
     */
    @OnClick(R.id.right_title)
    void OnEditParkClick(View view) {
        String mParkNameString = mParkName.getText().toString();
        String mParkNumberString = mParkNumber.getText().toString();
        String mParIdString = mParId.getText().toString();
        String mParkAddressString = mParkAddress.getText().toString();
        String lockStatu = "1";
        if (mDown.isEnabled()) {
            lockStatu = "2";
        }
        mEditParkPresenter.editPark(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(), getIntent().getStringExtra("stall_id"), mParkNameString, mParkNumberString, mParIdString, mParkAddressString, lockStatu);
    }

    /**
     * The two buttons act as a toggle: the last one tapped is disabled and the other is enabled.
     * OnEditParkClick reads only mDown's state.
     */
    @OnClick(R.id.down_park)
    void OnDownClick(View view) {
        mDown.setEnabled(false);
        mUp.setEnabled(true);
    }

    @OnClick(R.id.up_park)
    void OnUpClick(View view) {
        mDown.setEnabled(true);
        mUp.setEnabled(false);
    }

    @OnClick(R.id.input_qr)
    void onQRClick(View view) {
        // Request code 1000 ties the scan result back to onActivityResult.
        startActivityForResult(new Intent(this, CaptureActivity.class), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner returns result code 1000 with the scanned id in the "qr" extra.
        if (requestCode == 1000 && resultCode == 1000 && data != null) {
            mParId.setText(data.getStringExtra("qr"));
        }
    }

    @Override
    public void addParkSuccess(BaseBean bean) {
        // The screen closes only on success, and addParkFailed leaves it open with the user's
        // edits in place.
        finish();
    }

    @Override
    public void addParkFailed(String errorMsg) {

    }
}
