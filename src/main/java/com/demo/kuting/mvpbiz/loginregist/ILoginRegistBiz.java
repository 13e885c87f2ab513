/*
 * Declares a request keyed only by phone number, answered through the callback.
 */
package com.demo.kuting.mvpbiz.loginregist;

import com.demo.kuting.service.GetDataCallBack;

public interface ILoginRegistBiz
{
    void getData(String phone, GetDataCallBack callBack);
}
