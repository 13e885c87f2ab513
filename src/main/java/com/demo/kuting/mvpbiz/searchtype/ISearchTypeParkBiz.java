package com.demo.kuting.mvpbiz.searchtype;

import com.demo.kuting.service.GetDataCallBack;

public interface ISearchTypeParkBiz {

    /**
     * The keyword comes before the type in this argument list.
     */
    void getData(String keyword, String type, GetDataCallBack callBack);
}
