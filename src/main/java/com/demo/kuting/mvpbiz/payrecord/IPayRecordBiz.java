package com.demo.kuting.mvpbiz.payrecord;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:缴费记录
 */

public interface IPayRecordBiz {

    /**
     * Takes uid and account instead of a token.
     */
    void getData(String uid , String account,GetDataCallBack callBack);
}
