package com.demo.kuting.mvpbiz.my;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:修改信息
 */

public interface IMyBiz {
    /**
     * Takes only the uid; the photo itself is not passed to this method.
     */
    void uploadPhoto(String uid, GetDataCallBack c);

    void saveData(String uid, String token, String nickName, String vipLevel, String password, GetDataCallBack c);

}
