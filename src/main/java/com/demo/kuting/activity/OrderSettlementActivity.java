/*
 * Lets the user pay for one order with balance, WeChat or Alipay, then asks the server to update
 * the order. onCreate reads the order from the "data" extra. The three check boxes act as a single
 * choice kept by OnCheck, and OnPayClick starts the chosen payment through the presenter, which
 * answers through the view callbacks. After a payment succeeds, the "from" extra picks the
 * follow-up request: shared pre-order, magnet order change, magnet left order or plain order
 * change. The success callback of that request shows a toast and closes the screen.
 */
package com.demo.kuting.activity;

import android.content.Intent;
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
import com.demo.kuting.bean.OrderUsingBean;
import com.demo.kuting.bean.PayResult;
import com.demo.kuting.bean.WxBean;
import com.demo.kuting.mvppresenter.order.OrderSettlePresenter;
import com.demo.kuting.mvpview.order.IOrderSettlementView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.PayUtil;
import com.demo.kuting.util.ToastUtil;
import com.loonggg.weekcalendar.entity.CalendarData;

import java.util.ArrayList;
import java.util.Map;

public class OrderSettlementActivity extends BaseToolBarActivity implements IOrderSettlementView {
    
    @Bind(R.id.order_settlement_name_value)
    TextView mName;
    @Bind(R.id.money_tip)
    TextView mMoneyTip;
    @Bind(R.id.money)
    TextView mMoney;
    @Bind(R.id.balance_check)
    CheckBox mBalanceCheck;
    @Bind(R.id.weixin_check)
    CheckBox mWeiXinCheck;
    @Bind(R.id.ali_check)
    CheckBox mAliCheck;
    /**
     * The presenter gets this activity as its view, so every request result comes back through the
     * callbacks below.
     */
    private OrderSettlePresenter mPresenter = new OrderSettlePresenter(this);
    /**
     * Copied from the order bean in onCreate. amount and orderId go to the balance and update
     * calls, and orderNo goes to the WeChat and Alipay calls.
     */
    String orderNo, amount, orderId;
    /**
     * Passed as the pay type to changeOrder and changeMagnetOrder. OnPayClick overwrites it with
     * "3" for balance, "1" for WeChat or "2" for Alipay.
     */
    String payType = "1";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are null until this call, so it must run before they are used below.
        ButterKnife.bind(this);
        // The launching screen must put a ScanOrderBean in the "data" extra.
        OrderUsingBean.ScanOrderBean bean = (OrderUsingBean.ScanOrderBean) getIntent().getSerializableExtra("data");
        mName.setText(bean.getStall_name());
        mMoney.setText(bean.getAmount());
        orderNo = bean.getOrder_num();
        amount = bean.getAmount();
        orderId = bean.getOrder_id();
        // The money tip shows only when the order id is null or empty.
        if (TextUtils.isEmpty(orderId)) {
            mMoneyTip.setVisibility(View.VISIBLE);
        } else {
            mMoneyTip.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Tapping a pay row and tapping its check box lead to the same OnCheck index.
     */
    @OnClick(R.id.balance_pay)
    void OnBalancePay(View v) {
        OnCheck(1);
    }
    
    @OnClick(R.id.weixin_pay)
    void OnWXPay(View v) {
        OnCheck(2);
    }
    
    @OnClick(R.id.ali_pay)
    void OnAliPay(View v) {
        OnCheck(3);
    }
    
    @OnClick(R.id.balance_check)
    void OnBalanceCheck(View v) {
        OnCheck(1);
    }
    
    @OnClick(R.id.weixin_check)
    void OnWeiXinCheck(View v) {
        OnCheck(2);
    }
    
    @OnClick(R.id.ali_check)
    void OnAliCheck(View v) {
        OnCheck(3);
    }
    
    /**
     * Keeps exactly one box checked: 1 selects balance, 2 selects WeChat and any other value
     * selects Alipay. For example, OnCheck(2) unchecks balance and Alipay and checks WeChat.
     */
    private void OnCheck(int index) {
        if (index == 1) {
            mBalanceCheck.setChecked(true);
            mWeiXinCheck.setChecked(false);
            mAliCheck.setChecked(false);
        } else if (index == 2) {
            mBalanceCheck.setChecked(false);
            mWeiXinCheck.setChecked(true);
            mAliCheck.setChecked(false);
        } else {
            mBalanceCheck.setChecked(false);
            mWeiXinCheck.setChecked(false);
            mAliCheck.setChecked(true);
        }
    }
    
    /**
     * The progress dialog opened here is closed by the presenter's success or failure callback for
     * the chosen payment. Alipay is used whenever neither balance nor WeChat is checked.
     */
    @OnClick(R.id.pay_now)
    void OnPayClick(View v) {
        showProgressDialog();
        if (mBalanceCheck.isChecked()) {
            payType = "3";
            // Balance pay also sends the current user's uid and token, and it uses orderId where
            // the other two payments use orderNo.
            mPresenter.balancePay(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(), amount, orderId);
        } else if (mWeiXinCheck.isChecked()) {
            payType = "1";
            mPresenter.wxPay(amount, orderNo);
        } else {
            payType = "2";
            mPresenter.aliPay(amount, orderNo);
        }
    }
    
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_settlement;
    }
    
    //余额支付成功回调
    @Override
    public void balancePaySuccess(BaseBean bean) {
        // "from" reads as 0 when absent, which falls through to the plain changeOrder branch.
        if (getIntent().getIntExtra("from", 0) == 1) {
            ArrayList<CalendarData> data = (ArrayList<CalendarData>) getIntent().getSerializableExtra("date");
            // Joins the selected dates as year-month-day entries separated by commas, and
            // deleteCharAt drops the trailing comma. For example, two entries give
            // "y1-m1-d1,y2-m2-d2". The list must hold at least one entry, since deleteCharAt on an
            // empty buffer throws.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < data.size(); i++) {
                CalendarData item = data.get(i);
                sb.append(item.year + "-" + item.month + "-" + item.day + ",");
            }
            sb.deleteCharAt(sb.length() - 1);
            mPresenter.sharePreOrder(sb.toString(), getIntent().getStringExtra("number"), getIntent().getStringExtra("park_id"), Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
        } else if (getIntent().getIntExtra("from", 0) == 2) {
            // The timestamp argument is the current time in whole seconds.
            mPresenter.changeMagnetOrder(Constant.mCurrentUser.getUid(), orderId, amount, System.currentTimeMillis() / 1000 + "", payType);
        } else if (getIntent().getIntExtra("from", 0) == 3) {
            mPresenter.magnetLeftOrder(Constant.mCurrentUser.getUid(), orderId, amount, System.currentTimeMillis() / 1000 + "", amount);
        } else {
            mPresenter.changeOrder(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(), orderId, amount, "", payType);
        }
        // The screen closes here whichever follow-up request was sent.
        finish();
        closeProgressDialog();
    }
    
    //余额支付失败回调
    @Override
    public void balancePayFailed(String errorMsg) {
        closeProgressDialog();
    }
    
    //微信支付成功回调
    @Override
    public void wxPaySuccess(WxBean bean) {
        // PayUtil holds one static callback. It is set before WeChat pay starts so that the
        // payment result reaches this activity.
        PayUtil.mGetDataCallBack = new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                // Cleared first so the static field no longer holds this activity.
                PayUtil.mGetDataCallBack = null;
                // Uses the same branching on "from" as balancePaySuccess, and runs only once
                // WeChat reports success.
                if (getIntent().getIntExtra("from", 0) == 1) {
                    
                    ArrayList<CalendarData> data = (ArrayList<CalendarData>) getIntent().getSerializableExtra("date");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < data.size(); i++) {
                        CalendarData item = data.get(i);
                        sb.append(item.year + "-" + item.month + "-" + item.day + ",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    mPresenter.sharePreOrder(sb.toString(), getIntent().getStringExtra("number"), getIntent().getStringExtra("park_id"), Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
                    
                } else if (getIntent().getIntExtra("from", 0) == 2) {
                    mPresenter.changeMagnetOrder(Constant.mCurrentUser.getUid(), orderId, amount, System.currentTimeMillis() / 1000 + "", payType);
                    
                } else if (getIntent().getIntExtra("from", 0) == 3) {
                    mPresenter.magnetLeftOrder(Constant.mCurrentUser.getUid(), orderId, amount, System.currentTimeMillis() / 1000 + "", amount);
                    
                } else {
                    mPresenter.changeOrder(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(), orderId, amount, "", payType);
                }
            }
            
            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                PayUtil.mGetDataCallBack = null;
                // Any failure reported through this callback is shown to the user as a
                // cancellation.
                ToastUtil.showToast(OrderSettlementActivity.this, "支付取消");
            }
        };
        PayUtil.wxPay(OrderSettlementActivity.this, bean);
        // The dialog closes as soon as the WeChat request is handed over, and the result arrives
        // later through the callback above.
        closeProgressDialog();
    }
    
    //微信支付失败回调
    @Override
    public void wxPayFailed(String errorMsg) {
        closeProgressDialog();
    }
    
    //阿里支付成功回调
    @Override
    public void aliPaySuccess(AliBean bean) {
        // Alipay's result comes back as a message to mHandler rather than through a callback.
        PayUtil.aliPay(OrderSettlementActivity.this, bean, mHandler);
        closeProgressDialog();
    }
    
    //阿里支付失败回调
    @Override
    public void aliPayFailed(String errorMsg) {
        closeProgressDialog();
    }
    
    //余额支付，微信支付，阿里支付成功后调取的网络成功回调
    @Override
    public void changeOrderSuccess(BaseBean bean) {
        // The plain order update after any of the three payment kinds succeeds here.
        ToastUtil.showToast(OrderSettlementActivity.this, R.string.pay_success);
        finish();
        closeProgressDialog();
    }
    
    //余额支付，微信支付，阿里支付成功后调取的网络失败回调
    @Override
    public void changeOrderFailed(String errorMsg) {
        closeProgressDialog();
    }
    
    @Override
    public void changeMagnetOrderSuccess(BaseBean bean) {
        ToastUtil.showToast(OrderSettlementActivity.this, R.string.pay_success);
        finish();
        closeProgressDialog();
    }
    
    @Override
    public void changeMagnetOrderFailed(String errorMsg) {
        
    }
    
    @Override
    public void magnetLeftOrderSuccess(BaseBean bean) {
        ToastUtil.showToast(OrderSettlementActivity.this, R.string.pay_success);
        finish();
        closeProgressDialog();
    }
    
    @Override
    public void magnetLeftOrderFailed(String errorMsg) {
        
    }
    
    @Override
    public void sharePreOrderSuccess(BaseBean bean) {
        ToastUtil.showToast(this, R.string.pay_success);
        // Finishes the earlier booking screens kept in static mInstance fields and clears those
        // fields, then opens OrderActivity.
        if (SureActivity.mInstance != null) {
            SureActivity.mInstance.finish();
            SureActivity.mInstance = null;
        }
        if (DateActivity.mInstance != null) {
            DateActivity.mInstance.finish();
            DateActivity.mInstance = null;
        }
        Intent intent = new Intent(this, OrderActivity.class);
        startActivity(intent);
        finish();
        closeProgressDialog();
    }
    
    @Override
    public void sharePreOrderFailed(String errorMsg) {
        
    }
    
    /**
     * Created with no looper argument, so it runs on the thread that builds the activity. It
     * receives the Alipay result map in msg.obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj must be a Map<String, String>, and PayResult reads the status, memo and
            // result from it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getMemo();
            if (TextUtils.isEmpty(resultInfo)) {
                resultInfo = payResult.getResult();
            }
            String resultStatus = payResult.getResultStatus();
            // Only "9000" runs the order follow-up, with the same "from" branching as the other
            // success paths. "6001" shows the cancel toast, and "6002" and any other status do
            // nothing.
            if (TextUtils.equals(resultStatus, "9000")) {
                if (getIntent().getIntExtra("from", 0) == 1) {
                    
                    ArrayList<CalendarData> data = (ArrayList<CalendarData>) getIntent().getSerializableExtra("date");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < data.size(); i++) {
                        CalendarData item = data.get(i);
                        sb.append(item.year + "-" + item.month + "-" + item.day + ",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    mPresenter.sharePreOrder(sb.toString(), getIntent().getStringExtra("number"), getIntent().getStringExtra("park_id"), Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
                    
                } else if (getIntent().getIntExtra("from", 0) == 2) {
                    mPresenter.changeMagnetOrder(Constant.mCurrentUser.getUid(), orderId, amount, System.currentTimeMillis() / 1000 + "", payType);
                    
                } else if (getIntent().getIntExtra("from", 0) == 3) {
                    mPresenter.magnetLeftOrder(Constant.mCurrentUser.getUid(), orderId, amount, System.currentTimeMillis() / 1000 + "", amount);
                    
                } else {
                    mPresenter.changeOrder(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(), orderId, amount, "", payType);
                }
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtil.showToast(OrderSettlementActivity.this, "支付取消");
            } else if (TextUtils.equals(resultStatus, "6002")) {
                
            }
        }
    };
}
