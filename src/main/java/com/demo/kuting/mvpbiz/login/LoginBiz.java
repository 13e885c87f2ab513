package com.demo.kuting.mvpbiz.login;

import com.demo.kuting.application.MyApplication;
import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;
import com.demo.kuting.util.login.LoginUtil;

import java.util.HashMap;

public class LoginBiz implements ILoginBiz {

    @Override
    public void login(String phone, String pwd, final GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("password", pwd);
        // callBack is handed to this request directly and is also wrapped below for LoginUtil.
        HttpTool.sendRequest(Constant.LOGIN_FLAG, map, callBack);
        // Each override runs the base handler first and then forwards the same outcome to callBack.
        LoginUtil.login(MyApplication.getInstance(), phone, pwd, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                callBack.success(content);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                callBack.failure(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                callBack.netError();
            }
        }, true);

    }


}
