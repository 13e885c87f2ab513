/*
 * Raises and lowers a parking lock through ControlLockBiz and reports each outcome to
 * IControlLockView. upLock and downLock are independent: each starts its own request with its own
 * callback and reports only to its matching up or down view methods, so one never triggers the
 * other's callbacks. The presenter keeps no record of the lock's state, and nothing here stops
 * both requests from being in flight at once.
 */
package com.demo.kuting.mvppresenter.controllock;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvpbiz.controllock.ControlLockBiz;
import com.demo.kuting.mvpbiz.controllock.IControlLockBiz;
import com.demo.kuting.mvpview.controllock.IControlLockView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class ControlLockPresenter {
    private IControlLockBiz biz;
    private IControlLockView view;

    public ControlLockPresenter(IControlLockView view) {
        this.view = view;
        biz = new ControlLockBiz();
    }

    /**
     * No lock identifier is passed here, only the user's uid and token.
     */
    public void upLock(String uid, String token) {
        biz.upLock(uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.upSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.upFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.upFailed("");
            }
        });
    }

    public void downLock(String uid, String token) {
        biz.downLock(uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.downSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.downFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                // As in upLock, a network error reaches the view as an empty message.
                view.downFailed("");
            }
        });
    }


}
