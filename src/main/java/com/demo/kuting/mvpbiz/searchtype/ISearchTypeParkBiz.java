package com.demo.kuting.mvpbiz.searchtype;

import com.demo.kuting.service.GetDataCallBack;

public interface ISearchTypeParkBiz {

    /**
     * The latitude comes before the longitude in this argument list.
     */
    void getData(String lat, String lng, GetDataCallBack callBack);
}
