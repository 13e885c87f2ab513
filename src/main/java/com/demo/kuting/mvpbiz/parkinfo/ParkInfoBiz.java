package com.demo.kuting.mvpbiz.parkinfo;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class ParkInfoBiz implements IParkInfoBiz {

    // ParkInfoPresenter passes the scanned code; the reply is the stall with the user's deposit
    // state and plates, hence 201 (stall_detail).
    @Override
    public void getParkInfo(String uid, String code, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("code", code);
        HttpTool.sendRequest(Constant.STALL_DETAIL_FLAG, map, callBack);
    }
}
