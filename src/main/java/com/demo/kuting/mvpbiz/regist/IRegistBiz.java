/*
 * Declares registration by phone, password and code, plus a request for a code by phone.
 */
package com.demo.kuting.mvpbiz.regist;

import com.demo.kuting.service.GetDataCallBack;

public interface IRegistBiz {
    //注册
    void regist(String phone, String pwd, String code, GetDataCallBack callBack);

    void getCode(String phone ,GetDataCallBack callBack);
}
