package com.demo.kuting.mvpbiz.date;

import com.demo.kuting.service.GetDataCallBack;

public interface IDateBiz {
    /**
     * Both lookups take uid and lockId; results arrive through the callback.
     */
    void getDate(String uid, String lockId,String type, String stopCarId, String carNumber, GetDataCallBack getDataCallBack);
    void getCarNumber(String uid,String lockId,GetDataCallBack getDataCallBack);

}
