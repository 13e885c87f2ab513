package com.demo.kuting.mvpbiz.feedback;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:意见反馈
 */

public interface IFeedbackBiz {
    /**
     * Submits feedback text for the user's uid and token, and the result comes back through callBack.
     */
    void submit(String uid,String token,String content,GetDataCallBack callBack);
}
