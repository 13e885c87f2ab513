/*
 * Registers an account from phone, password and SMS code, and requests that code for a phone
 * number. getCode is also what ForgetBiz.getCode calls, so changing its key or flag changes the
 * password-reset screen as well.
 */
package com.demo.kuting.mvpbiz.regist;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class RegistBiz implements IRegistBiz {

    // RegistPresenter passes (phone, pwd, code), so the second value is the password.
    @Override
    public void regist(String phone, String pwd, String code, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("password", pwd);
        map.put("code", code);
        HttpTool.sendRequest(Constant.REGIST_FLAG, map, callBack);
    }

    @Override
    public void getCode(String phone, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("telephone", phone);
        HttpTool.sendRequest(Constant.SENDCODE_FLAG, map, callBack);
    }
}
