/*
 * Submits liuyan for a user identified by uid and token through FeedbackBiz and reports the
 * outcome to IFeedbackView. A success body is parsed into a BaseBean, and both server failures and
 * network errors go to submitFailed.
 */
package com.demo.kuting.mvppresenter.feedback;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvpbiz.feedback.FeedbackBiz;
import com.demo.kuting.mvpbiz.feedback.IFeedbackBiz;
import com.demo.kuting.mvpview.feedback.IFeedbackView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class FeedbackPresenter {
    private IFeedbackBiz biz;
    private IFeedbackView view;

    public FeedbackPresenter(IFeedbackView view) {
        this.view = view;
        biz = new FeedbackBiz();
    }

    /**
     * liuyan goes to the biz unchanged; no emptiness or length check is made here.
     */
    public void submit(String uid, String token, String liuyan) {
        biz.submit(uid, token, liuyan, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.submitSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.submitFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                // The empty string marks a network error, as opposed to the server message passed
                // in failure.
                view.submitFailed("");
            }
        });
    }
}
