/*
 * Lets the user pay a deposit through one of two channels and then records it. The pay button
 * checks the amount and asks PayDepositPresenter for a wx or ali order, depending on which box is
 * ticked; the presenter answers through the IPayDepositView callbacks. On wxPaySuccess, a one-shot
 * callback is placed in PayUtil.mGetDataCallBack before PayUtil.wxPay starts. On aliPaySuccess,
 * the order number is kept in orderNO and the result comes back through mHandler. Either success
 * path calls depositPay, and its success shows a toast and closes the screen.
 */
package com.demo.kuting.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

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
import com.demo.kuting.mvppresenter.pay.PayDepositPresenter;
import com.demo.kuting.mvpview.pay.IPayDepositView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.PayUtil;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.util.check.CheckFormat;

import java.util.Map;

public class PayDepositActivity extends BaseToolBarActivity implements IPayDepositView{
    @Bind(R.id.money)
    TextView mMoney;
    @Bind(R.id.wx_check)
    CheckBox mWXCheck;
    @Bind(R.id.ali_check)
    CheckBox mAliCheck;
    /**
     * Gets this activity as its view, so every order, pay and deposit result comes back through
     * the IPayDepositView methods below.
     */
    private PayDepositPresenter mPayPresenter=new PayDepositPresenter(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Presets the amount that OnPayClick reads back from this label.
        mMoney.setText("50");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_deposit;
    }
    @OnClick(R.id.pay_button)
    void OnPayClick(View view){
        String price=mMoney.getText().toString();
        // The || short-circuits, so parseInt runs only on text that checkMoney accepted. For
        // example, "0" passes checkMoney but fails the zero test and shows the amount error toast.
        if(!CheckFormat.checkMoney(price)||Integer.parseInt(price)==0){
            ToastUtil.showToast(this,getString(R.string.amount_error));
            return;
        }
        // Any state where wx is not ticked, including both boxes clear, takes the ali path.
        if (mWXCheck.isChecked()){
            mPayPresenter.wxPay(price,"");
        }
        else{
            mPayPresenter.aliPay(price,"");
        }
    }
    @OnClick(R.id.weixin_pay)
    void OnWXPayClick(View view){
        checkWX(true);
    }
    @OnClick(R.id.ali_pay)
    void OnAliClick(View view){
        checkWX(false);
    }
    @OnClick(R.id.wx_check)
    void OnWxCheck(View view){
        checkWX(true);
    }
    @OnClick(R.id.ali_check)
    void OnAliCheck(View view){
        checkWX(false);
    }
    /**
     * Keeps the two boxes mutually exclusive: true ticks wx and clears ali, and false does the
     * reverse. Both the row clicks and the box clicks route here.
     */
    private void checkWX(boolean flag){
        if (flag){
            mWXCheck.setChecked(true);
            mAliCheck.setChecked(false);
        }
        else{
            mWXCheck.setChecked(false );
            mAliCheck.setChecked(true);
        }
    }
    @Override
    public void depositPaySuccess(BaseBean base) {
        ToastUtil.showToast(this,"缴纳押金成功");
        this.finish();
    }

    @Override
    public void depositPayFailed(String errorMsg) {

    }

    String orderNO;
    String type;
    @Override
    public void wxPaySuccess(final WxBean bean) {
        // The callback is stored before PayUtil.wxPay starts so it is in place for the outcome.
        // Each branch sets the static field back to null, so it fires once and stops referencing
        // this activity.
        PayUtil.mGetDataCallBack=new GetDataCallBack(){
            @Override
            public void success(String content) {
                super.success(content);
                PayUtil.mGetDataCallBack=null;
                //微信支付成功后调用
                mPayPresenter.depositPay("1",Constant.mCurrentUser.getUid(),"50", bean.getPrepayid());
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                PayUtil.mGetDataCallBack=null;
                ToastUtil.showToast(PayDepositActivity.this,"充值取消");
            }
        };
        PayUtil.wxPay(this,bean);
    }

    @Override
    public void wxPayFailed(String errorMsg) {
    }

    @Override
    public void aliPaySuccess(AliBean bean) {
        // Saved because mHandler needs this order number later, when the asynchronous result
        // arrives.
        orderNO=bean.getOut_trade_no();
        PayUtil.aliPay(this,bean,mHandler);
    }
    // 处理支付宝支付结果
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast to a map of result fields, and PayResult reads the status from it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getMemo();
            if(TextUtils.isEmpty(resultInfo)) {
                payResult.getResult();
            }
            // "9000"代表支付成功
            String resultStatus = payResult.getResultStatus();
            // On success the deposit is recorded with channel "2" and the saved orderNO. This
            // mirrors channel "1" with the prepay id on the wx path.
            if (TextUtils.equals(resultStatus, "9000")) {
                //支付宝支付成功后调用
                mPayPresenter.depositPay("2",Constant.mCurrentUser.getUid(),"50", orderNO);
            } else if (TextUtils.equals(resultStatus, "6001")) {
                // Status "6001" only shows the cancel toast; any other status does nothing.
                ToastUtil.showToast(PayDepositActivity.this,"充值取消");
            } else if (TextUtils.equals(resultStatus, "6002")) {
            }
        }
    };

    @Override
    public void aliPayFailed(String errorMsg) {
    }
}
