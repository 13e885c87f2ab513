package com.demo.kuting.mvpbiz.loginregist;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class LoginRegistBiz implements ILoginRegistBiz
{
    @Override
    public void getData(String phone, GetDataCallBack callBack)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("telephone" , phone);
        // Request type 2 carries a single telephone field, and callBack receives its reply directly.
        HttpTool.sendRequest(Constant.LOGIN_REGIST_FLAG , map, callBack);
    }
}
