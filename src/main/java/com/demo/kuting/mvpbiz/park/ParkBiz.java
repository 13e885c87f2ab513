/*
 * Turns each parking query into a map of named string fields and hands it, with a request flag and
 * the caller's callback, to HttpTool.sendRequest. No method returns data or keeps state, and
 * results reach the caller only through the callback.
 */
package com.demo.kuting.mvpbiz.park;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class ParkBiz implements IParkBiz {


    @Override
    public void getData(String lat, String lng, String parkId, String statue, String uid, String token, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Parameters arrive lat before lng, but longitude is put first; in a HashMap the keys, not
        // the insertion order, carry the meaning.
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("park_id", parkId);
        map.put("statue", statue);
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(Constant.PARK_MAP_FLAG, map, callBack);
    }

    @Override
    public void searchPark(String lat, String lng, String name, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("name", name);
        HttpTool.sendRequest(Constant.SEARCH_PARK_FLAG, map, callBack);
    }

    @Override
    public void searchTypePark(String type, String name, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        // The name argument is sent under the key keyword, not name as in searchPark.
        map.put("keyword", name);
        HttpTool.sendRequest(Constant.PARKING_SEARCH_FLAG, map, callBack);
    }
}
