/*
 * Fetches the user's plate list and removes one plate, each as a single HttpTool.sendRequest that
 * carries uid and token. DateBiz and MainBiz reuse getData by creating their own MyCarBiz, so its
 * keys and flag are shared with those screens.
 */
package com.demo.kuting.mvpbiz.mycar;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class MyCarBiz implements IMyCarBiz {

    @Override
    public void getData(String uid, String token, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(Constant.CARDID_FLAG, map, callBack);
    }

    /**
     * Not in IMyCarBiz; MyCarPresenter holds this class directly. The value is the car's
     * license_id.
     */
    public void removeCar(String uid, String token, String license_id, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        // license_id picks the plate record; uid and token authenticate as in getData.
        map.put("license_id", license_id);
        HttpTool.sendRequest(Constant.DEL_CARNUM_FLAG, map, callBack);
    }
}
