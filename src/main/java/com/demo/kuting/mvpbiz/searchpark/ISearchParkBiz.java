/*
 * Declares a keyword search near a latitude and longitude, answered through the callback.
 */
package com.demo.kuting.mvpbiz.searchpark;

import com.demo.kuting.service.GetDataCallBack;

public interface ISearchParkBiz {
    void getData(String lat, String lng, String keyword, GetDataCallBack callBack);
}
