/*
 * Declares one uid-and-token request whose result is delivered through the callback.
 */
package com.demo.kuting.mvpbiz.payrecord;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:缴费记录
 */

public interface IPayRecordBiz {

    void getData(String uid , String token,GetDataCallBack callBack);
}
