/*
 * Declares one uid-and-token lookup whose result comes back through the callback.
 */
package com.demo.kuting.mvpbiz.mycar;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:我的车辆
 */

public interface IMyCarBiz {

    void getData(String uid , String token ,GetDataCallBack callBack);
}
