/*
 * Signs a user in by passing phone and password to a LoginBiz and turning the callback outcome
 * into view calls. On success the JSON body is parsed to a UserBean, kept in the shared
 * Constant.mCurrentUser, and stored raw under the "user" key before the view is told.
 */
package com.demo.kuting.mvppresenter.login;

import com.demo.kuting.application.MyApplication;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.UserBean;
import com.demo.kuting.mvpbiz.login.ILoginBiz;
import com.demo.kuting.mvpbiz.login.LoginBiz;
import com.demo.kuting.mvpview.login.ILoginView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.util.JsonUtil;

public class LoginPresenter {

    private ILoginView loginView;
    private ILoginBiz loginBiz;

    public LoginPresenter(ILoginView loginView) {
        this.loginView = loginView;
        loginBiz = new LoginBiz();
    }

    public void login(String phone, String pwd) {
        loginBiz.login(phone, pwd, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                UserBean userBean = JsonUtil.toObject(content, UserBean.class);
                // The bean becomes the current user and is saved before loginsuccess runs, so the
                // view can already read either one when it reacts.
                Constant.mCurrentUser = userBean;
                AbSharedUtil.putString(MyApplication.getInstance(), "user", content);
                loginView.loginsuccess(userBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                loginView.loginFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                // A network error reaches the view as loginFailed with an empty message instead of
                // a server text.
                loginView.loginFailed("");
            }
        });
    }

}
