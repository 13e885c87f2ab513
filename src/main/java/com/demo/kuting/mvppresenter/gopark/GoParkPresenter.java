/*
 * Sends uid, stall id and related license number to GoParkBiz's gopark call and reports the result
 * to IGoParkView. A success body parsed into a BaseBean goes to goParkSuccess, and server failures
 * and network errors go to goParkFailed, the latter with an empty message.
 */
package com.demo.kuting.mvppresenter.gopark;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvpbiz.gopark.GoParkBiz;
import com.demo.kuting.mvpbiz.gopark.IGoParkBiz;
import com.demo.kuting.mvpview.gopark.IGoParkView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class GoParkPresenter {
    private IGoParkBiz biz;
    private IGoParkView view;

    public GoParkPresenter(IGoParkView view) {
        this.view = view;
        biz = new GoParkBiz();
    }

    /**
     * Unlike most presenters here, no token is passed, only uid, the stall id and the related
     * license number.
     */
    public void goPark(String uid, String individual_stall_id, String related_license_number) {
        biz.gopark(uid, individual_stall_id, related_license_number, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.goParkSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.goParkFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.goParkFailed("");
            }
        });
    }
}
