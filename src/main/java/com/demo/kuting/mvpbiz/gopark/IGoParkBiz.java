package com.demo.kuting.mvpbiz.gopark;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:确定泊车
 */

public interface IGoParkBiz {

    /**
     * 加载数据
     */
    void gopark(String uid ,String individual_stall_id ,String related_license_number, GetDataCallBack callBack);
}
