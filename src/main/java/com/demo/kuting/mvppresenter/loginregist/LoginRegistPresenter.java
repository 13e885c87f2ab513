/*
 * Sends a phone number through a LoginRegistBiz and reports the parsed BaseBean, or a failure,
 * back to an ILoginRegistView.
 */
package com.demo.kuting.mvppresenter.loginregist;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvpbiz.loginregist.ILoginRegistBiz;
import com.demo.kuting.mvpbiz.loginregist.LoginRegistBiz;
import com.demo.kuting.mvpview.loginregist.ILoginRegistView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class LoginRegistPresenter {

    private ILoginRegistView view;
    private ILoginRegistBiz biz;

    public LoginRegistPresenter(ILoginRegistView view) {
        this.view = view;
        biz = new LoginRegistBiz();
    }

    public void getData(String phone) {
        biz.getData(phone, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                // The whole body is parsed as a BaseBean and passed on; nothing is cached.
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.getDataSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                // The server's errorMsg is dropped here. A server failure and a network error both
                // reach the view as getDataFailed with an empty string, so the view cannot tell
                // them apart by message.
                view.getDataFailed("");
            }

            @Override
            public void netError() {
                super.netError();
                view.getDataFailed("");
            }
        });
    }

}
