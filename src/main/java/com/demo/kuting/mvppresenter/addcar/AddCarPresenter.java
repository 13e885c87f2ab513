/*
 * Forwards an add-car request to AddCarBiz and maps its outcome onto IAddCarView: a success body
 * becomes a BaseBean for addCarSuccess, while a server failure and a network error both go to
 * addCarFailed.
 */
package com.demo.kuting.mvppresenter.addcar;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvpbiz.addcar.AddCarBiz;
import com.demo.kuting.mvpbiz.addcar.IAddCarBiz;
import com.demo.kuting.mvpview.addcar.IAddCarView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class AddCarPresenter {
    private IAddCarBiz biz;
    private IAddCarView view;

    public AddCarPresenter(IAddCarView view) {
        this.view = view;
        // The biz is created here, so each presenter owns its own AddCarBiz and the view is the
        // only dependency passed in.
        biz = new AddCarBiz();
    }

    public void addCar(String uid, String token, String number, String is_default) {
        biz.addCar(uid, token, number, is_default, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.addCarSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.addCarFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                // A network error carries no message of its own, so the view receives an empty
                // string rather than a server message.
                view.addCarFailed("");
            }
        });
    }
}
