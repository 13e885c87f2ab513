package com.demo.kuting.mvpbiz.sharepark;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:车位共享
 */

public interface IShareParkBiz {
    void getSharePark(String longitude,String latitude,String parkName,GetDataCallBack callBack);

    void cancelSharePark(String uid,String token,String orderNo,GetDataCallBack callBack);
    /**
     * startTime and endTime bound the share, and every value, including the coordinates, is a
     * string.
     */
    void sharePark(String uid,String token,String startTime,String endTime,String longitude,String latitude,GetDataCallBack callBack);
}
