/*
 * Handles the payment and top-up screen by delegating to a PayBiz created in the constructor and
 * reporting back to IPayView. aliPay and wxPay send a fee and an order and deliver an AliBean or a
 * WxBean. addMoney sends uid, token, amount and type and delivers a BaseBean. Every callback
 * parses success content with JsonUtil, forwards failure messages unchanged, and turns a network
 * error into the failed call with an empty string. aliPay and wxPay follow the same steps as those
 * in PayDepositPresenter but go through PayBiz and IPayView.
 */
package com.demo.kuting.mvppresenter.pay;

import com.demo.kuting.bean.AliBean;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.WxBean;
import com.demo.kuting.mvpbiz.pay.IPayBiz;
import com.demo.kuting.mvpbiz.pay.PayBiz;
import com.demo.kuting.mvpview.pay.IPayView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class PayPresenter {

    private IPayView view;
    private IPayBiz biz;

    public PayPresenter(IPayView view) {
        this.view = view;
        biz = new PayBiz();
    }

    public void aliPay(String fee, String order) {
        biz.aliPay(fee, order, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                AliBean bean = JsonUtil.toObject(content, AliBean.class);
                view.aliPaySuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.aliPayFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.aliPayFailed("");
            }
        });
    }

    public void wxPay(String fee, String order) {
        biz.wxPay(fee, order, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                WxBean bean = JsonUtil.toObject(content, WxBean.class);
                view.wxPaySuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.wxPayFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.wxPayFailed("");
            }
        });
    }

    /**
     * Unlike the payment calls, this request also carries the user's uid and token along with
     * amount and type, all passed through unchanged as strings.
     */
    public void addMoney(String uid, String token, String amount, String type) {
        biz.addMoney(uid, token, amount, type, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean bean = JsonUtil.toObject(content, BaseBean.class);
                view.addMoneySuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.addMoneyFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                // As in the payment callbacks, the empty string stands for a network error here.
                view.addMoneyFailed("");
            }
        });
    }
}
