/*
 * Sends an edit of an existing parking stall through EditParkBiz and reports the result through
 * IAddParkView, the same view interface used for adding a stall. As a result, an edit's success
 * arrives at addParkSuccess and its failures at addParkFailed, so a view that serves both add and
 * edit cannot tell them apart from the callback alone.
 */
package com.demo.kuting.mvppresenter.editpark;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvpbiz.editpark.EditParkBiz;
import com.demo.kuting.mvpbiz.editpark.IEditParkBiz;
import com.demo.kuting.mvpview.addpark.IAddParkView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class EditParkPresenter {
    private IEditParkBiz biz;
    private IAddParkView view;

    public EditParkPresenter(IAddParkView view) {
        this.view = view;
        biz = new EditParkBiz();
    }

    /**
     * Unlike addPark, this takes individual_stall_id in place of user_name to name the stall
     * being edited.
     */
    public void editPark(String uid, String token, String individual_stall_id, String individual_stall_name, String individual_stall_number, String lockid, String address, String sale_style) {
        // The remaining five fields follow the same order as in addPark, ending with sale_style
        // before the callback.
        biz.editPark(uid, token, individual_stall_id, individual_stall_name, individual_stall_number, lockid, address, sale_style, new GetDataCallBack() {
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
