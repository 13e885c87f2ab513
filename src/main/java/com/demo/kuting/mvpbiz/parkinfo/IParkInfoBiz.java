package com.demo.kuting.mvpbiz.parkinfo;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:停车场详情
 */

public interface IParkInfoBiz {
    /**
     * Takes uid with code but, unlike most calls, no token.
     */
    void getParkInfo(String uid,String code, GetDataCallBack callBack);
}
