package com.demo.kuting.mvpbiz.putforward;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class PutForwardBiz implements IPutForwardBiz {

    // The wallet balance; 105 (center/useraccount) sits with the other wallet calls under center/.
    @Override
    public void getAccount(String uid, String token, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(Constant.USER_ACCOUNT_FLAG, map, callBack);
    }

    // PutForwardPresenter passes (uid, token); no amount is collected, so the whole balance is
    // withdrawn.
    @Override
    public void putforward(String uid, String token, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(Constant.WITH_DREW_FLAG, map, callBack);
    }
}
