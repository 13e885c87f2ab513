/*
 * Callbacks for two requests, fetching a verification code and resetting. Each request has its own
 * success method and its own failure method.
 */
package com.demo.kuting.mvpview.forget;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.CodeBean;

public interface IForgetView {
    /**
     * 获取验证码成功
     */
    void getCodeSuccess(CodeBean bean);

    /**
     * 获取验证码失败
     *
     * @param error
     */
    void getCodeFailed(String error);

    /**
     * 请求返回成功
     */
    void resetSuccess(BaseBean baseBean);

    /**
     * 请求返回失败
     *
     * @param error
     */
    void resetFailed(String error);
}
