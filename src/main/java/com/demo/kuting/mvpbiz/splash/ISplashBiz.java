/*
 * Declares two argument-free operations that report only through the supplied callback.
 */
package com.demo.kuting.mvpbiz.splash;

import com.demo.kuting.service.GetDataCallBack;

public interface ISplashBiz {
    void getSplash(GetDataCallBack callBack);
    void login(GetDataCallBack callBack);
}
