package com.demo.kuting.mvpbiz.main;

import com.demo.kuting.base.Constant;
import com.demo.kuting.mvpbiz.mycar.MyCarBiz;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class MainBiz implements IMainBiz {

    // MainPresenter passes the user's position and uid here, so they go out under those names.
    @Override
    public void getOrder(String lat, String lng, String uid, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("latitude", lat);
        map.put("longitude", lng);
        map.put("uid", uid);
        HttpTool.sendRequest(Constant.MAIN_FLAG, map, callBack);
    }

    @Override
    public void getCarNumber(String uid, String token, GetDataCallBack callBack) {
        new MyCarBiz().getData(uid, token, callBack);
    }

    // The value is the tile code "1".."7" from the home screen.
    @Override
    public void getTools(String type, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        HttpTool.sendRequest(Constant.MAIN_TOOLS_FLAG, map, callBack);
    }
}
