package com.demo.kuting.mvpbiz.sharepark;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:车位共享
 */

public interface IShareParkBiz {
    void getSharePark(String uid,String token,String individual_stall_id,GetDataCallBack callBack);

    void cancelSharePark(String uid,String token,String share_id,GetDataCallBack callBack);
    /**
     * type is the share period code; name and telephone are the person the stall is shared with.
     */
    void sharePark(String uid,String token,String individual_stall_id,String type,String name,String telephone,GetDataCallBack callBack);
}
