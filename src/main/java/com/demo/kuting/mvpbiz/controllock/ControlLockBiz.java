/*
 * Sends the lock's raise and lower requests. Each is a map of only uid and token, sent under its
 * own flag, with the reply going to the caller's callback.
 */
package com.demo.kuting.mvpbiz.controllock;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class ControlLockBiz implements IControlLockBiz {

    // ControlLockPresenter passes (uid, token). Raising goes to 206 (changestate), lowering to
    // 204 (stall_down).
    @Override
    public void upLock(String uid, String token, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(Constant.CHANGE_STATE_FLAG, map, callBack);
    }

    @Override
    public void downLock(String uid, String token, GetDataCallBack callBack) {
        // Differs from upLock only in the flag, so both requests carry the same two keys.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(Constant.STALL_DOWN_FLAG, map, callBack);
    }
}
