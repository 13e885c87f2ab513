/*
 * Manages sharing of the user's own stall: getSharePark lists the shares of one stall,
 * cancelSharePark removes one by share_id, and sharePark creates one with a name, telephone and
 * period type. All three calls send uid and token and go through HttpTool.sendRequest, each with
 * its own flag.
 */
package com.demo.kuting.mvpbiz.sharepark;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class ShareParkBiz implements IShareParkBiz {

    @Override
    public void getSharePark(String uid, String token, String individual_stall_id, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("individual_stall_id", individual_stall_id);
        HttpTool.sendRequest(Constant.SHARE_LIST_FLAG, map, callBack);
    }

    /**
     * Takes share_id rather than individual_stall_id, so the stall itself is not named in this
     * request.
     */
    @Override
    public void cancelSharePark(String uid, String token, String share_id, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("share_id", share_id);
        HttpTool.sendRequest(Constant.DEL_SHARE_FLAG, map, callBack);
    }

    // type is the share period "1".."5" (permanent, one to four days).
    @Override
    public void sharePark(String uid, String token, String individual_stall_id, String type, String name, String telephone, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("individual_stall_id", individual_stall_id);
        map.put("type", type);
        map.put("name", name);
        map.put("telephone", telephone);
        HttpTool.sendRequest(Constant.CAR_SHARE_FLAG, map, callBack);
    }
}
