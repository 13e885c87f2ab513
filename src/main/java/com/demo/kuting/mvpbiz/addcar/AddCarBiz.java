/*
 * Builds the request map for binding a plate to a user and sends it under BIND_CARNUM_FLAG,
 * leaving the reply to the caller's callback.
 */
package com.demo.kuting.mvpbiz.addcar;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class AddCarBiz implements IAddCarBiz {

    // AddCarPresenter passes the plate text and is_default (always "1" from the screen).
    @Override
    public void addCar(String uid, String token, String license, String is_default, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("license", license);
        map.put("is_default", is_default);
        // The reply goes to callBack; addCar itself returns nothing.
        HttpTool.sendRequest(Constant.BIND_CARNUM_FLAG, map, callBack);
    }
}
