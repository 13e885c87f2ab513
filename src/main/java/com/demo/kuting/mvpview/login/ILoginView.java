/*
 * Login results: the parsed UserBean on success and error text on failure.
 */
package com.demo.kuting.mvpview.login;

import com.demo.kuting.bean.UserBean;

public interface ILoginView {
    /**
     * 登录成功
     */
    void loginsuccess(UserBean bean);

    /**
     * 登录失败
     */
    void loginFailed(String error);
}
