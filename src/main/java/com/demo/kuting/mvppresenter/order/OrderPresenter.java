/*
 * Drives the order screens through one OrderBiz: the using and has order lists, the amount of one
 * order, the magnet amount, paged order lists by type, and downLock. Every method has the same
 * shape. It passes the arguments on with a callback and parses the JSON reply into a bean on
 * success, then calls the view's matching success method. Otherwise it calls the failure method
 * with the server message, or with an empty string on a network error. Nothing is cached, so the
 * presenter holds no state beyond the view and biz.
 */
package com.demo.kuting.mvppresenter.order;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.OrderAmountBean;
import com.demo.kuting.bean.OrderHasBean;
import com.demo.kuting.bean.OrderMagnetAmountBean;
import com.demo.kuting.bean.OrderUsingBean;
import com.demo.kuting.bean.ReserveBean;
import com.demo.kuting.mvpbiz.order.IOrderBiz;
import com.demo.kuting.mvpbiz.order.OrderBiz;
import com.demo.kuting.mvpview.order.IOrderView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class OrderPresenter {
    private IOrderView view;
    /**
     * Typed as the IOrderBiz interface, but the constructor always builds an OrderBiz.
     */
    private IOrderBiz biz;

    public OrderPresenter(IOrderView view) {
        this.view = view;
        biz = new OrderBiz();
    }

    /**
     * getUsingData and getHasData both report through getDataSuccess and getDataFailed. A view
     * that issues both must tell the replies apart by bean type, and it cannot tell their failures
     * apart at all.
     */
    public void getUsingData(String uid, String token) {
        biz.getUsingData(uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                OrderUsingBean orderUsingBean = JsonUtil.toObject(content, OrderUsingBean.class);
                view.getDataSuccess(orderUsingBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getDataFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.getDataFailed("");
            }
        });
    }


    public void getHasData(String uid, String token) {
        biz.getHasData(uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                OrderHasBean orderHasBean = JsonUtil.toObject(content, OrderHasBean.class);
                view.getDataSuccess(orderHasBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getDataFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.getDataFailed("");
            }
        });
    }

    /**
     * Takes the order id with the user id but no token, unlike the two list requests above.
     */
    public void getOrderData(String uid, String orderId) {
        biz.getOrderData(uid, orderId, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                OrderAmountBean amountBean = JsonUtil.toObject(content, OrderAmountBean.class);
                view.getOrderDataSuccess(amountBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getOrderFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.getOrderFailed("");
            }
        });
    }

    /**
     * Only a BaseBean comes back, and the presenter does not fetch the order again afterwards.
     */
    public void downLock(String uid, String orderId) {
        biz.downLock(uid, orderId, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.downLockSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.downLockFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.downLockFailed("");
            }
        });
    }

    /**
     * type picks the response class, and page and pageSize are forwarded unchanged. type is
     * final because the callback reads it when the response arrives.
     */
    public void getNewOrder(String uid, final String type, String page, String pageSize) {
        biz.getNewOrderData(uid, type, page, pageSize, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                Object orderBean;
                // "1".equals(type) keeps a null type from throwing. For example, type "1" yields a
                // ReserveBean, "2" an OrderUsingBean, and "3", null or any other value an
                // OrderHasBean.
                if ("1".equals(type)) {
                    orderBean = JsonUtil.toObject(content, ReserveBean.class);
                } else if ("2".equals(type)) {
                    orderBean = JsonUtil.toObject(content, OrderUsingBean.class);
                } else {
                    orderBean = JsonUtil.toObject(content, OrderHasBean.class);
                }
                // The view receives a plain Object and has to cast it by the same type it
                // requested.
                view.getNewOrderDataSuccess(orderBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getNewOrderFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.getNewOrderFailed("");
            }
        });
    }

    /**
     * The magnet amount uses its own bean and its own success and failure methods, separate from
     * getOrderData.
     */
    public void getMagnetData(String uid, String order) {
        biz.getMagnetData(uid, order, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                OrderMagnetAmountBean orderAmountBean = JsonUtil.toObject(content, OrderMagnetAmountBean.class);
                view.getMagnetDataSuccess(orderAmountBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getMagnetDataFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.getMagnetDataFailed("");
            }

        });
    }
}
