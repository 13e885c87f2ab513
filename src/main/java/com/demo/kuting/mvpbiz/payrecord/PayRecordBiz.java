/*
 * Fetches the user's payment history with uid and token through HttpTool.sendRequest under
 * DEAL_DETAIL_FLAG, handing the reply to the caller's callback.
 */
package com.demo.kuting.mvpbiz.payrecord;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class PayRecordBiz implements IPayRecordBiz {

    // PayRecordPresenter passes (uid, token). The screen lists payments (dealdetail), not orders.
    @Override
    public void getData(String uid, String token, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(Constant.DEAL_DETAIL_FLAG, map, callBack);
    }
}
