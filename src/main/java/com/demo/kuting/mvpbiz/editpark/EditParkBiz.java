/*
 * Sends an edit of an existing parking spot: the spot id and its new name, number, lock id,
 * address and type go into a map with uid and token, and HttpTool sends it under the stall-change
 * flag, answering through getDataCallBack.
 */
package com.demo.kuting.mvpbiz.editpark;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class EditParkBiz implements IEditParkBiz {

    @Override
    public void editPark(String uid, String token, String individual_stall_id, String name, String number, String lock_id, String address, String type, GetDataCallBack getDataCallBack) {
        // Unlike the add request, this map has no user_name key and names the spot by
        // individual_stall_id.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("individual_stall_id", individual_stall_id);
        map.put("lock_id", lock_id);
        map.put("address", address);
        map.put("type", type);
        map.put("name", name);
        map.put("num", number);
        // STALL_CHANGE_FLAG selects the edit request; number is sent under the key num.
        HttpTool.sendRequest(Constant.STALL_CHANGE_FLAG, map, getDataCallBack);

    }
}
