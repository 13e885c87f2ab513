package com.demo.kuting.mvpbiz.main;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:首页
 */

public interface IMainBiz {

    void getOrder(String uid ,String token ,String orderNo, GetDataCallBack callBack);

    void getCarNumber(String uid , String token , GetDataCallBack callBack);

    /**
     * Unlike the other two calls, getTools takes a token but no uid.
     */
    void getTools(String token , GetDataCallBack callBack);
}
