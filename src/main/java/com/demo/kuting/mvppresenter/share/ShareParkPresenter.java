/*
 * Drives the shared-parking screen through three requests: sharing a parking stall, reading back
 * what has been shared, and cancelling a share. Each method passes the user id and token, plus its
 * own arguments, to IShareParkBiz. It also supplies a callback that parses a success body into a
 * bean and routes it to the matching view method. Server failures forward their message and
 * network errors send an empty string to the same failed method, so each request has exactly one
 * success entry and one failure entry on the view.
 */
package com.demo.kuting.mvppresenter.share;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.ShareBean;
import com.demo.kuting.mvpbiz.sharepark.IShareParkBiz;
import com.demo.kuting.mvpbiz.sharepark.ShareParkBiz;
import com.demo.kuting.mvpview.sharepark.IShareParkView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class ShareParkPresenter {
    private IShareParkView view;
    private IShareParkBiz biz;

    public ShareParkPresenter(IShareParkView view) {
        this.view = view;
        biz = new ShareParkBiz();
    }

    /**
     * 共享停车位
     */
    public void sharePark(String uid, String token, String individual_stall_id, String type, String name, String phone) {
        biz.sharePark(uid, token, individual_stall_id, type, name, phone, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean bean = JsonUtil.toObject(content, BaseBean.class);
                view.shareParkSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.shareParkFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.shareParkFailed("");
            }
        });
    }

    /**
     * 获取共享出去的停车位信息
     */
    public void getSharePark(String uid, String token, String individual_stall_id) {
        biz.getSharePark(uid, token, individual_stall_id, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                // Unlike the other two requests, this reply is parsed as a ShareBean rather than a
                // BaseBean.
                ShareBean bean = JsonUtil.toObject(content, ShareBean.class);
                view.getShareParkSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getShareParkFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.getShareParkFailed("");
            }
        });
    }

    /**
     * 取消共享停车
     */
    public void cancelSharePark(String uid, String token, String shareId) {
        // A cancel request is addressed by shareId, not by the stall id used when sharing.
        biz.cancelSharePark(uid, token, shareId, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.cancelShareParkSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.cancelShareParkFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.cancelShareParkFailed("");
            }
        });
    }
}
