/*
 * Backs the main screen with three independent requests through one MainBiz: orders for a
 * latitude, longitude and user id; the user's car numbers; and tools by type. Each request parses
 * its JSON reply into its own bean type and reports to a matching success or failure method on
 * IMainView. The requests share no state besides the view and biz.
 */
package com.demo.kuting.mvppresenter.main;

import com.demo.kuting.bean.CarNumberBean;
import com.demo.kuting.bean.MainBean;
import com.demo.kuting.bean.ToolsBean;
import com.demo.kuting.mvpbiz.main.IMainBiz;
import com.demo.kuting.mvpbiz.main.MainBiz;
import com.demo.kuting.mvpview.main.IMainView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class MainPresenter {
    private IMainView mainView;
    private IMainBiz mainBiz;

    public MainPresenter(IMainView mainView) {
        this.mainView = mainView;
        mainBiz = new MainBiz();
    }

    /**
     * lat and lng are passed on unchanged as strings. The request goes to getOrder, and its
     * outcome goes to getOrderSuccess or getOrderFailed.
     */
    public void getData(String lat, String lng, String uid) {
        mainBiz.getOrder(lat, lng, uid, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                MainBean mainBean = JsonUtil.toObject(content, MainBean.class);
                mainView.getOrderSuccess(mainBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                mainView.getOrderFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                mainView.getOrderFailed("");
            }
        });
    }

    public void getCarNumber(String uid, String token) {
        mainBiz.getCarNumber(uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                CarNumberBean bean = JsonUtil.toObject(content, CarNumberBean.class);
                // Car numbers use the generic getDataSuccess and getDataFailed pair rather than a
                // dedicated one.
                mainView.getDataSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                mainView.getDataFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                mainView.getDataFailed("");
            }
        });
    }

    public void getTools(String type) {
        mainBiz.getTools(type, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                ToolsBean bean = JsonUtil.toObject(content, ToolsBean.class);
                mainView.getToolsSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                mainView.getToolsFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                // As in the other two requests, a network error is reported with an empty message,
                // while server failures keep their errorMsg.
                mainView.getToolsFailed("");
            }
        });
    }

}
