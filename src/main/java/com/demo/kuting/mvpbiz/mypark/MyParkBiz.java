/*
 * Lists the parking stalls bound to the user and unbinds one by its individual_stall_id. The class
 * implements no interface, so callers hold it directly; both calls authenticate with uid and token
 * and report through the given callback.
 */
package com.demo.kuting.mvpbiz.mypark;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class MyParkBiz {

    public void getData(String uid, String token, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(Constant.INDIVIDUALLIST_FLAG, map, callBack);
    }

    public void unbind(String uid, String token, String individual_stall_id, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("individual_stall_id", individual_stall_id);
        HttpTool.sendRequest(Constant.DEL_BIND_FLAG, map, callBack);
    }
}
