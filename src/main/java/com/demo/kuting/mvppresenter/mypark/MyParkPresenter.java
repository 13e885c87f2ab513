/*
 * Lists a user's parking locks and unbinds one of them, each through MyParkBiz with uid and token.
 * getData parses the reply as a MyParkLockBean and unbind parses it as a BaseBean. Each outcome
 * goes to the matching success or failure method of IMyParkView.
 */
package com.demo.kuting.mvppresenter.mypark;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.MyParkLockBean;
import com.demo.kuting.mvpbiz.mypark.MyParkBiz;
import com.demo.kuting.mvpview.mypark.IMyParkView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class MyParkPresenter {
    private IMyParkView view;
    /**
     * Created in the constructor and kept for the presenter's lifetime; nothing here replaces it.
     */
    private MyParkBiz biz;

    public MyParkPresenter(IMyParkView view) {
        this.view = view;
        biz = new MyParkBiz();
    }

    public void getData(String uid, String token) {
        biz.getData(uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                MyParkLockBean myParkLockBean = JsonUtil.toObject(content, MyParkLockBean.class);
                view.getDataSuccess(myParkLockBean);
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
     * individual_stall_id names the stall to unbind and is forwarded unchanged. The presenter does
     * not reload the lock list afterwards.
     */
    public void unbind(String uid, String token, String individual_stall_id) {
        biz.unbind(uid, token, individual_stall_id, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.unbindSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.unbindFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                // Network errors report an empty message; server failures keep their errorMsg.
                view.unbindFailed("");
            }
        });
    }
}
