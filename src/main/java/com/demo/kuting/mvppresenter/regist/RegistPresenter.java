/*
 * Connects the registration screen to its business layer. Each public method hands its arguments
 * to an IRegistBiz call along with an anonymous callback, and that callback turns the outcome into
 * one of the view's success or failure calls. Success bodies are parsed from JSON into a bean
 * before they reach the view. A server failure passes its error text through, and a network error
 * reports an empty message.
 */
package com.demo.kuting.mvppresenter.regist;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.CodeBean;
import com.demo.kuting.mvpbiz.regist.IRegistBiz;
import com.demo.kuting.mvpbiz.regist.RegistBiz;
import com.demo.kuting.mvpview.regist.IRegistView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class RegistPresenter {

    private IRegistView view;
    private IRegistBiz biz;

    public RegistPresenter(IRegistView view) {
        this.view = view;
        // The business object is created here rather than passed in, so each presenter owns its
        // own RegistBiz.
        biz = new RegistBiz();
    }

    /**
     * 注册
     */
    public void regist(String phone, String pwd, String code) {
        biz.regist(phone, pwd, code, new GetDataCallBack() {

            //当返回成功会调用此方法
            @Override
            public void success(String content) {
                super.success(content);
                // The raw response string is parsed into a BaseBean before the view sees it.
                BaseBean bean = JsonUtil.toObject(content, BaseBean.class);
                view.registSuccess(bean);
            }

            //当返回失败会调用此方法
            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.registFailed(errorMsg);
            }

            //当请求异常会调用此方法
            @Override
            public void netError() {
                super.netError();
                // A network error reuses registFailed with an empty string, so the view handles
                // both kinds of failure in one method.
                view.registFailed("");
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getCode(String phone) {
        biz.getCode(phone, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                CodeBean bean = JsonUtil.toObject(content, CodeBean.class);
                view.getCodeSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getCodeFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.getCodeFailed("");
            }
        });
    }
}
