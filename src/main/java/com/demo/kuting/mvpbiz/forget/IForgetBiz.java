/*
 * Declares password-reset operations whose outcomes are reported through the passed
 * GetDataCallBack.
 */
package com.demo.kuting.mvpbiz.forget;

import com.demo.kuting.service.GetDataCallBack;

public interface IForgetBiz {
        //重置密码
        void reset(String telephone, String password, String code, GetDataCallBack callBack);

        void getCode(String phone ,GetDataCallBack callBack);
}
