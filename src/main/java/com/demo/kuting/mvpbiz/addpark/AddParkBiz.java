/*
 * Collects the new parking spot's details with the user's uid and token into a string map and
 * hands it to HttpTool under the add-stall flag; the result reaches the caller only through
 * callBack.
 */
package com.demo.kuting.mvpbiz.addpark;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class AddParkBiz implements IAddParkBiz {
    @Override
    public void addPark(String uid, String token, String userName, String name, String number, String lockid, String address, String type, GetDataCallBack callBack) {
        // HashMap accepts null values, so a null argument is put into the map unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        // The lockid parameter is sent under the key lock_id, and number under num.
        map.put("lock_id", lockid);
        map.put("address", address);
        map.put("type", type);

        map.put("user_name", userName);
        map.put("name", name);
        map.put("num", number);

        // ADD_STALL_FLAG selects the request; the map keys must match the server's field names.
        HttpTool.sendRequest(Constant.ADD_STALL_FLAG, map, callBack);


    }
}
