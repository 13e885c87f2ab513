package com.demo.kuting.mvpbiz.controllock;

import com.demo.kuting.service.GetDataCallBack;

public interface IControlLockBiz {
    /**
     * Both calls name the lock by lockId for user uid.
     */
    void upLock(String uid,String lockId,GetDataCallBack getDataCallBack);
    void downLock(String uid,String lockId,GetDataCallBack getDataCallBack);

}
