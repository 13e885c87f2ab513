package com.demo.kuting.mvpbiz.searchtype;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class SearchTypeParkBiz implements ISearchTypeParkBiz {

    // SearchTypeParkPresenter passes the user's position (lat, lng). The reply lists shared
    // off-peak stalls with distance and share_money, hence 310 (shareparking), not 311.
    @Override
    public void getData(String lat, String lng, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        HttpTool.sendRequest(Constant.SHARE_PRE_FLAG, map, callBack);
    }
}
