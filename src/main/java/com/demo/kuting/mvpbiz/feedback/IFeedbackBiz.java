package com.demo.kuting.mvpbiz.feedback;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:意见反馈
 */

public interface IFeedbackBiz {
    /**
     * Submits feedback text with two contact numbers, and the result comes back through callBack.
     */
    void submit(String telephone,String phone,String content,GetDataCallBack callBack);
}
