package com.demo.kuting.mvpbiz.my;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:修改信息
 */

public interface IMyBiz {
    /**
     * Uploads the image file at this local path.
     */
    void uploadPhoto(String path, GetDataCallBack callBack);

    void saveData(String img, String sex, String name, String token, String uid, GetDataCallBack callBack);

}
