/*
 * Settles orders and takes payment, each call going through one OrderSettleBiz and answering an
 * IOrderSettlementView. changeOrder and changeMagnetOrder send an order id with time and type
 * details, and magnetLeftOrder sends a real price. sharePreOrder sends stop dates, a plate and a
 * stall, and balancePay, wxPay and aliPay handle payment. Only wxPay and aliPay parse their
 * replies into WxBean and AliBean; every other call gets a BaseBean. No order is held between
 * calls, so the view passes the order id again each time.
 */
package com.demo.kuting.mvppresenter.order;

import com.demo.kuting.bean.AliBean;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.WxBean;
import com.demo.kuting.mvpbiz.order.IOrderSettleBiz;
import com.demo.kuting.mvpbiz.order.OrderSettleBiz;
import com.demo.kuting.mvpview.order.IOrderSettlementView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class OrderSettlePresenter {
    private IOrderSettlementView view;
    /**
     * Declared as the IOrderSettleBiz interface, but the constructor always creates an
     * OrderSettleBiz, so no other one can be supplied.
     */
    private IOrderSettleBiz biz;

    public OrderSettlePresenter(IOrderSettlementView view) {
        this.view = view;
        biz = new OrderSettleBiz();
    }

    /**
     * Needs uid and token together with order_id, price, totalTime and type, all strings passed on
     * unchanged.
     */
    public void changeOrder(String uid, String token, String order_id, String price, String totalTime, String type) {
        biz.changeOrder(uid, token, order_id, price, totalTime, type, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                // The view gets the BaseBean as parsed; no state in this presenter changes on
                // success.
                view.changeOrderSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.changeOrderFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.changeOrderFailed("");
            }
        });
    }

    /**
     * Unlike changeOrder, this takes user_id without a token, and a discount_id instead of a
     * price.
     */
    public void changeMagnetOrder(String user_id, String order_id, String discount_id, String time, String type) {
        biz.changeMagnetOrder(user_id, order_id, discount_id, time, type, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.changeMagnetOrderSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.changeMagnetOrderFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.changeMagnetOrderFailed("");
            }
        });
    }

    /**
     * Takes real_price where changeMagnetOrder takes a type. The reply is a BaseBean reported
     * through the magnetLeftOrder pair.
     */
    public void magnetLeftOrder(String user_id, String order_id, String discount_id, String time, String real_price) {
        biz.magnetLeftOrder(user_id, order_id, discount_id, time, real_price, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.magnetLeftOrderSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.magnetLeftOrderFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.magnetLeftOrderFailed("");
            }
        });
    }

    /**
     * The stop dates, plate and stall come before uid and token, unlike the other calls here, which
     * start with the user id.
     */
    public void sharePreOrder(String stop_date, String related_license_number, String individual_stall_id, String uid, String token) {
        biz.sharePreOrder(stop_date, related_license_number, individual_stall_id, uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.sharePreOrderSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.sharePreOrderFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.sharePreOrderFailed("");
            }
        });
    }

    /**
     * money is forwarded as given; the presenter does no arithmetic or format check on it.
     */
    public void balancePay(String uid, String token, String money, String order_id) {
        biz.balancePay(uid, token, money, order_id, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.balancePaySuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.balancePayFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.balancePayFailed("");
            }
        });
    }

    /**
     * No uid or token is sent here, only price and order. The whole reply is parsed into a WxBean
     * for the view.
     */
    public void wxPay(String price, String order) {
        biz.wxPay(price, order, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                WxBean wxBean = JsonUtil.toObject(content, WxBean.class);
                view.wxPaySuccess(wxBean);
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
     * Same shape as wxPay, but the reply is parsed into an AliBean.
     */
    public void aliPay(String price, String order) {
        biz.aliPay(price, order, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                AliBean aliBean = JsonUtil.toObject(content, AliBean.class);
                view.aliPaySuccess(aliBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.aliPayFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                // As in every method here, a network error reaches the view with an empty message,
                // while server failures keep their errorMsg.
                view.aliPayFailed("");
            }
        });
    }
}
