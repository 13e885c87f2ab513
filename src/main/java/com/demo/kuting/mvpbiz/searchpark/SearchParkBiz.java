/*
 * Searches parks by keyword near a position: lat and lng go out as latitude and longitude, the
 * keyword under name, all through HttpTool.sendRequest.
 */
package com.demo.kuting.mvpbiz.searchpark;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class SearchParkBiz implements ISearchParkBiz {

    @Override
    public void getData(String lat, String lng, String keyword, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("name", keyword);
        HttpTool.sendRequest(Constant.SEARCH_PARK_FLAG, map, callBack);
    }
}
