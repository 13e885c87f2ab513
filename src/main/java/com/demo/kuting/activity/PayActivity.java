/*
 * Lets the user pick a top-up amount and a payment channel, runs the payment, and on success
 * credits the amount to the current user. OnPayClick validates the amount and asks PayPresenter
 * for a WeChat or Alipay order. The presenter answers through wxPaySuccess or aliPaySuccess, which
 * hand the order to PayUtil. WeChat results come back through a static callback on PayUtil and
 * Alipay results through mHandler. Both paths call addMoney with mPrice, and addMoneySuccess
 * closes the screen.
 */
package com.demo.kuting.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.AliBean;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.PayResult;
import com.demo.kuting.bean.WxBean;
import com.demo.kuting.mvppresenter.pay.PayPresenter;
import com.demo.kuting.mvpview.pay.IPayView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.PayUtil;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.util.check.CheckFormat;

import java.util.Map;

public class PayActivity extends BaseToolBarActivity implements IPayView {
    @Bind(R.id.money)
    EditText mMoney;
    @Bind(R.id.pay_20)
    Button mPayOne;
    @Bind(R.id.pay_50)
    Button mPayTwo;
    @Bind(R.id.pay_100)
    Button mPayThree;
    @Bind(R.id.wx_check)
    CheckBox mWXCheck;
    @Bind(R.id.ali_check)
    CheckBox mAliCheck;
    /**
     * Receives the Alipay result posted by PayUtil, and msg.obj must be a Map of strings. Status
     * "9000" credits mPrice with channel "2", "6001" shows a cancelled toast, "6002" shows a
     * failed toast, and any other status does nothing.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String,String>)msg.obj);
            String resultInfo = payResult.getMemo();
            if (TextUtils.isEmpty(resultInfo)) {
                payResult.getResult();
            }
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                mPayPresenter.addMoney(Constant.mCurrentUser.getUid(),Constant.mCurrentUser.getToken(),mPrice,"2");
            } else {
                if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtil.showToast(PayActivity.this,"充值取消");
                } else if(TextUtils.equals(resultStatus, "6002")) {
                    ToastUtil.showToast(PayActivity.this,"充值失败");
                }

            }
        }
    };

    /**
     * Holds the amount read at the last pay tap; it is reused when crediting, so it must be set
     * before a payment result arrives.
     */
    private String mPrice;
    private PayPresenter mPayPresenter = new PayPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Starts at the 20 preset with the cursor after its two digits.
        mMoney.setText("20");
        mMoney.setSelection(2);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay;
    }

    @OnClick(R.id.pay_20)
    void OnPayOneClick(View v){
        // Disabling the tapped preset and enabling the other two makes the three buttons act as
        // one selection; the cursor then goes to the end of the new text.
        v.setEnabled(false);
        mPayTwo.setEnabled(true);
        mPayThree.setEnabled(true);
        mMoney.setText("20");
        mMoney.setSelection(2);
    }

    @OnClick(R.id.pay_50)
    void OnPayTwoClick(View v){
        v.setEnabled(false);
        mPayOne.setEnabled(true);
        mPayThree.setEnabled(true);
        mMoney.setText("50");
        mMoney.setSelection(2);
    }

    @OnClick(R.id.pay_100)
    void OnPayThreeClick(View v){
        v.setEnabled(false);
        mPayOne.setEnabled(true);
        mPayTwo.setEnabled(true);
        mMoney.setText("100");
        // The text has three digits, so the cursor moves to position 3.
        mMoney.setSelection(3);
    }

    @OnClick(R.id.pay_button)
    void OnPayClick(View v){
        mPrice = mMoney.getText().toString();
        // Both checks must pass, so an amount of "0" is rejected with the amount error toast.
        if(CheckFormat.checkMoney(mPrice) && Integer.parseInt(mPrice) != 0){
            // Alipay is used whenever the WeChat box is unchecked.
            if(mWXCheck.isChecked()){
                mPayPresenter.wxPay(mPrice,"");
            }else{
                mPayPresenter.aliPay(mPrice,"");
            }
        }else{
            ToastUtil.showToast(this,getString(R.string.amount_error));
        }

    }

    @OnClick(R.id.weixin_pay)
    void OnWXPayClick(View v){
        checkWX(true);
    }

    @OnClick(R.id.ali_pay)
    void OnAliClick(View v){
        checkWX(false);
    }

    @OnClick(R.id.wx_check)
    void OnWxCheck(View v){
        checkWX(true);
    }

    @OnClick(R.id.ali_check)
    void OnAliCheck(View v){
        checkWX(false);
    }

    /**
     * Keeps exactly one of the two boxes checked, whichever row or box was tapped.
     */
    private void checkWX(boolean isWX){
        if(isWX){
            mWXCheck.setChecked(true);
            mAliCheck.setChecked(false);
        }else{
            mWXCheck.setChecked(false);
            mAliCheck.setChecked(true);
        }

    }

    @Override
    public void wxPaySuccess(WxBean bean) {
        // The callback is installed before wxPay starts because PayUtil reports the WeChat result
        // through this static field; each outcome clears the field so it is not invoked again.
        PayUtil.mGetDataCallBack = new GetDataCallBack(){
            @Override
            public void success(String content) {
                super.success(content);
                PayUtil.mGetDataCallBack = null;
                // A WeChat success credits the amount with channel "1".
                mPayPresenter.addMoney(Constant.mCurrentUser.getUid(),Constant.mCurrentUser.getToken(),mPrice,"1");

            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                PayUtil.mGetDataCallBack = null;
                ToastUtil.showToast(PayActivity.this,"充值取消");
            }
        };
        PayUtil.wxPay(PayActivity.this,bean);

    }

    @Override
    public void wxPayFailed(String errorMsg) {

    }

    @Override
    public void aliPaySuccess(AliBean bean) {
        // mHandler receives the result of this call.
        PayUtil.aliPay(this,bean,mHandler);
    }

    @Override
    public void aliPayFailed(String errorMsg) {

    }

    @Override
    public void addMoneySuccess(BaseBean bean) {
        ToastUtil.showToast(PayActivity.this,"充值成功");
        // Closes the screen once the credit is confirmed.
        finish();
    }

    @Override
    public void addMoneyFailed(String errorMsg) {

    }
}
