/*
 * Loads a user's car numbers and removes a car, both through a MyCarBiz called with uid and token.
 * The list reply is parsed as a CarNumberBean and the removal reply as a BaseBean, and each is
 * handed to the matching IMyCarView method.
 */
package com.demo.kuting.mvppresenter.mycar;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.CarNumberBean;
import com.demo.kuting.mvpbiz.mycar.MyCarBiz;
import com.demo.kuting.mvpview.mycar.IMyCarView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class MyCarPresenter {
    private IMyCarView view;
    /**
     * The field is typed as the concrete MyCarBiz, and the constructor creates it, so the view
     * cannot supply another one.
     */
    private MyCarBiz biz;

    public MyCarPresenter(IMyCarView view) {
        this.view = view;
        biz = new MyCarBiz();
    }

    public void getData(String uid, String token) {
        biz.getData(uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                CarNumberBean carNumberBean = JsonUtil.toObject(content, CarNumberBean.class);
                view.getDataSuccess(carNumberBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                // Server failures pass their message on, while a network error below sends an
                // empty string.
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
     * license_id identifies the car and is forwarded as is. Only a BaseBean comes back, and no car
     * list is refreshed here.
     */
    public void removeCar(String uid, String token, String license_id) {
        biz.removeCar(uid, token, license_id, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.removeSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.removeFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                // removeFailed gets an empty string when the network call itself fails.
                view.removeFailed("");
            }
        });
    }
}
