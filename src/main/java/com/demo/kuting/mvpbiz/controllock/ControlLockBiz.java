package com.demo.kuting.mvpbiz.controllock;

import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class ControlLockBiz implements IControlLockBiz {

    // ControlLockPresenter passes (uid, token). Raising goes to 206 (changestate), lowering to
    // 204 (stall_down).
    @Override
    public void upLock(String uid, String token, GetDataCallBack c) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(206, map, c);
    }

    @Override
    public void downLock(String uid, String token, GetDataCallBack c) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(204, map, c);
    }
}
