package com.demo.kuting.mvpbiz.date;

import com.demo.kuting.service.GetDataCallBack;

public interface IDateBiz {
    /**
     * Both lookups take uid and token; results arrive through the callback.
     */
    void getDate(String uid, String token,String related_license_number, String individual_stall_id, String stop_date, GetDataCallBack getDataCallBack);
    void getCarNumber(String uid,String token,GetDataCallBack getDataCallBack);

}
