package com.demo.kuting.mvpbiz.controllock;

import com.demo.kuting.service.GetDataCallBack;

public interface IControlLockBiz {
    /**
     * Both calls send only the user's uid and token; no lock is named.
     */
    void upLock(String uid,String token,GetDataCallBack getDataCallBack);
    void downLock(String uid,String token,GetDataCallBack getDataCallBack);

}
