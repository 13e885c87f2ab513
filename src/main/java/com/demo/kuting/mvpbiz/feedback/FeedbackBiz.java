/*
 * Sends the user's feedback text to the server, with uid and token identifying the user and liuyan
 * carrying the message, and hands the reply to the caller's GetDataCallBack through
 * HttpTool.sendRequest.
 */
package com.demo.kuting.mvpbiz.feedback;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class FeedbackBiz implements IFeedbackBiz {

    // FeedbackPresenter passes (uid, token, liuyan); the text goes out as liuyan.
    @Override
    public void submit(String uid, String token, String liuyan, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("liuyan", liuyan);
        HttpTool.sendRequest(Constant.FEEDBACK_FLAG, map, callBack);
    }
}
