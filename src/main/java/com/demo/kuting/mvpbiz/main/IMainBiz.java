package com.demo.kuting.mvpbiz.main;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:首页
 */

public interface IMainBiz {

    void getOrder(String lat ,String lng ,String uid, GetDataCallBack callBack);

    void getCarNumber(String uid , String token , GetDataCallBack callBack);

    /**
     * Unlike the other two calls, getTools takes a type but no uid.
     */
    void getTools(String type , GetDataCallBack callBack);
}
