/*
 * Declares a phone-and-password login whose outcome arrives through the given callback.
 */
package com.demo.kuting.mvpbiz.login;

import com.demo.kuting.service.GetDataCallBack;

public interface ILoginBiz {

    void login(String phone, String pwd, GetDataCallBack callBack);

}
