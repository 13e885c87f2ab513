/*
 * Both methods return immediately, sending no request and never invoking the given callback.
 */
package com.demo.kuting.mvpbiz.splash;

import com.demo.kuting.service.GetDataCallBack;

public class SplashBiz implements ISplashBiz {
    @Override
    public void getSplash(GetDataCallBack callBack) {
    }

    @Override
    public void login(GetDataCallBack callBack) {


    }
}
