/*
 * Outcome of submitting feedback: submitSuccess gets the parsed reply and submitFailed gets the
 * error text.
 */
package com.demo.kuting.mvpview.feedback;

import com.demo.kuting.bean.BaseBean;

public interface IFeedbackView {
    /**
     * 提交反馈成功
     */
    void submitSuccess(BaseBean bean);

    /**
     * 提交反馈失败
     *
     * @param error
     */
    void submitFailed(String error);
}
