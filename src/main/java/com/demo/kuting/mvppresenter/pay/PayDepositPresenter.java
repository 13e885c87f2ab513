/*
 * Drives the deposit payment screen: each public method forwards its arguments to a PayDepositBiz
 * made in the constructor and maps the reply onto a pair of IPayDepositView callbacks. depositPay
 * reports a BaseBean, aliPay an AliBean and wxPay a WxBean, each parsed by JsonUtil from the raw
 * success content. For all three, a server failure passes its message on, and a network error
 * calls the same failed method with an empty string. No result is stored here, and the view
 * decides what follows each callback.
 */
package com.demo.kuting.mvppresenter.pay;

import com.demo.kuting.bean.AliBean;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.WxBean;
import com.demo.kuting.mvpbiz.pay.IPayDepositBiz;
import com.demo.kuting.mvpbiz.pay.PayDepositBiz;
import com.demo.kuting.mvpview.pay.IPayDepositView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class PayDepositPresenter {

    private IPayDepositView view;
    private IPayDepositBiz biz;


    public PayDepositPresenter(IPayDepositView view) {
        this.view = view;
        biz = new PayDepositBiz();
    }

    /**
     * Whatever type is passed, the reply is parsed as a BaseBean and reported through the
     * depositPay callbacks.
     */
    public void depositPay(String type, String uid, String fee, String order) {
        biz.depositPay(type, uid, fee, order, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean bean = JsonUtil.toObject(content, BaseBean.class);
                view.depositPaySuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.depositPayFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.depositPayFailed("");
            }
        });
    }

    /**
     * fee and order are passed to the biz unchanged as strings; this presenter neither formats nor
     * checks them.
     */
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

    /**
     * Follows the same steps as aliPay but parses the reply as a WxBean and reports through the wx
     * callbacks, so the two payment routes never share a view method.
     */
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

}
