/*
 * Collects the details of a parking lock and sends them to AddParkPresenter with the current
 * user's uid and token. The down and up buttons work as a two-way choice through their enabled
 * state. The scan entry fills the lock id from a capture screen, and the title-bar action checks
 * the form and submits it. A successful add closes the screen.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.demo.kuting.mvppresenter.addpark.AddParkPresenter;
import com.demo.kuting.mvpview.addpark.IAddParkView;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.zxing.activity.CaptureActivity;

/**
 * 添加车位锁
 */
public class AddParkLockActivity extends BaseToolBarActivity implements IAddParkView {
    @Bind(R.id.input_my_park_name)
    EditText mParkName;
    @Bind(R.id.input_my_park_id)
    EditText mParId;
    @Bind(R.id.input_my_park_address)
    EditText mParkAddress;
    @Bind(R.id.input_my_park_number)
    EditText mParkNumber;
    @Bind(R.id.input_name)
    EditText mName;
    @Bind(R.id.right_title)
    TextView mRight;
    @Bind(R.id.down_park)
    Button mDown;
    @Bind(R.id.up_park)
    Button mUp;

    private AddParkPresenter mAddParkPresenter = new AddParkPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(getString(R.string.sure));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_park;
    }


    @OnClick(R.id.right_title)
    void OnAddParkClick(View v) {
        String parkName = mParkName.getText().toString();
        if (TextUtils.isEmpty(parkName)) {
            ToastUtil.showToast(this, R.string.input_my_park_name);
        } else {
            String parkId = mParId.getText().toString();
            String parkAddress = mParkAddress.getText().toString();
            if (TextUtils.isEmpty(parkAddress)) {
                ToastUtil.showToast(this, R.string.input_my_park_address);
            } else {
                String parkNumber = mParkNumber.getText().toString();
                if (TextUtils.isEmpty(parkNumber)) {
                    ToastUtil.showToast(this, R.string.input_my_park_number);
                } else {
                    // The type follows mDown's enabled state. It is "2" while mDown is enabled, as
                    // after OnUpClick, and "1" once OnDownClick has disabled it.
                    String type = "1";
                    if (mDown.isEnabled()) {
                        type = "2";
                    }
                    String name = mName.getText().toString();
                    mAddParkPresenter.addPark(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(), name, parkName, parkNumber, parkId, parkAddress, type);
                }
            }
        }
    }

    @OnClick(R.id.down_park)
    void OnDownClick(View v) {
        // Disabling the pressed button marks it as the chosen one. The other button is re-enabled,
        // so after either click exactly one of the pair is disabled.
        mDown.setEnabled(false);
        mUp.setEnabled(true);
    }

    @OnClick(R.id.up_park)
    void OnUpClick(View v) {
        mDown.setEnabled(true);
        mUp.setEnabled(false);
    }


    @OnClick(R.id.input_qr)
    void onQRClick(View v) {
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 1000 is matched again in onActivityResult.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when the request and result codes are both 1000 and data is
        // present. Its "qr" extra then replaces the lock id text.
        if (requestCode == 1000 && resultCode == 1000 && data != null) {
            String qr = data.getStringExtra("qr");
            mParId.setText(qr);
        }
    }

    @Override
    public void addParkSuccess(BaseBean bean) {
        finish();
    }

    @Override
    public void addParkFailed(String errorMsg) {
    }
}
