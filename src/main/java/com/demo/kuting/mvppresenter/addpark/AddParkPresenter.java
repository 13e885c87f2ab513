/*
 * Passes the eight parking-stall fields to AddParkBiz in a single request and reports the result
 * to IAddParkView. A success body is parsed into a BaseBean for addParkSuccess, and both server
 * failures and network errors go to addParkFailed. EditParkPresenter drives this same view
 * interface, so these two view callbacks may answer either an add or an edit.
 */
package com.demo.kuting.mvppresenter.addpark;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvpbiz.addpark.AddParkBiz;
import com.demo.kuting.mvpbiz.addpark.IAddParkBiz;
import com.demo.kuting.mvpview.addpark.IAddParkView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class AddParkPresenter {
    private IAddParkBiz biz;
    private IAddParkView view;

    public AddParkPresenter(IAddParkView view) {
        this.view = view;
        biz = new AddParkBiz();
    }

    public void addPark(String uid, String token, String user_name, String individual_stall_name, String individual_stall_number, String lockid, String address, String sale_style) {
        // Arguments go to the biz in the order they were received; swapping two of these String
        // parameters would still compile but would send the wrong fields.
        biz.addPark(uid, token, user_name, individual_stall_name, individual_stall_number, lockid, address, sale_style, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.addParkSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.addParkFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.addParkFailed("");
            }
        });
    }
}
