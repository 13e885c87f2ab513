package com.demo.kuting.mvpbiz.gopark;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:确定泊车
 */

public interface IGoParkBiz {

    /**
     * 加载数据
     */
    void gopark(String uid ,String token ,String parkId, GetDataCallBack callBack);
}
