/*
 * Resets a forgotten password from the phone number, new password and SMS code, sent under
 * FORGET_FLAG. The code request is delegated to RegistBiz.getCode, so registration and reset send
 * an identical verification-code request.
 */
package com.demo.kuting.mvpbiz.forget;

import com.demo.kuting.mvpbiz.regist.RegistBiz;
import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class ForgetBiz implements IForgetBiz {

    // ForgetPresenter passes (phone, password, code), so the second value is the password.
    @Override
    public void reset(String phone, String password, String code, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("password", password);
        map.put("code", code);
        HttpTool.sendRequest(Constant.FORGET_FLAG, map, callBack);
    }

    @Override
    public void getCode(String phone, GetDataCallBack callBack) {
        // Any change to RegistBiz.getCode's key or flag reaches this screen too.
        new RegistBiz().getCode(phone, callBack);
    }
}
