package com.demo.kuting.mvpbiz.gopark;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class GoParkBiz implements IGoParkBiz {

    // GoParkPresenter passes (uid, individual_stall_id, related_license_number); no token.
    // Parking at a stall creates the order, hence 203 (create_order).
    @Override
    public void gopark(String uid, String individual_stall_id, String related_license_number, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("individual_stall_id", individual_stall_id);
        map.put("related_license_number", related_license_number);
        HttpTool.sendRequest(Constant.CREATE_ORDER_FLAG, map, callBack);
    }
}
