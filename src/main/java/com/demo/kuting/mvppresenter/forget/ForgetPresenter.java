/*
 * Handles two requests over ForgetBiz. getCode sends a phone number and parses the reply into a
 * CodeBean, and forget sends phone, password and code to the biz's reset call and parses the reply
 * into a BaseBean. The presenter keeps neither the phone nor the code between the two calls, so
 * the caller passes them again to forget, and nothing here requires getCode to run first.
 */
package com.demo.kuting.mvppresenter.forget;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.CodeBean;
import com.demo.kuting.mvpbiz.forget.ForgetBiz;
import com.demo.kuting.mvpbiz.forget.IForgetBiz;
import com.demo.kuting.mvpview.forget.IForgetView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class ForgetPresenter {
    private IForgetBiz biz;
    private IForgetView view;

    public ForgetPresenter(IForgetView view) {
        this.view = view;
        biz = new ForgetBiz();
    }

    public void forget(String phone, String password, String code) {
        // forget maps to the biz's reset method, and its results come back through resetSuccess
        // and resetFailed rather than through methods named after forget.
        biz.reset(phone, password, code, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.resetSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.resetFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.resetFailed("");
            }
        });
    }

    public void getCode(String phone) {
        // Neither request in this presenter takes a uid or token; only the phone number is sent
        // here.
        biz.getCode(phone, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                CodeBean codeBean = JsonUtil.toObject(content, CodeBean.class);
                view.getCodeSuccess(codeBean);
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
