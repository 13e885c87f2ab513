package com.demo.kuting.mvpbiz.order;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class OrderBiz implements IOrderBiz {

    // OrderPresenter passes (uid, order_id). Closing a lock order returns what is left to pay
    // (state 2 with amount), hence 205 (userclose).
    @Override
    public void getOrderData(String uid, String order_id, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("order_id", order_id);
        HttpTool.sendRequest(Constant.USER_CLOSE_FLAG, map, callBack);
    }

    // OrderPresenter passes (uid, type, page, page size). A paged order list by type, hence 33
    // (news/record), beside the other news/ order lists.
    @Override
    public void getNewOrderData(String uid, String type, String page, String pagesize, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", type);
        map.put("page", page);
        map.put("pagesize", pagesize);
        HttpTool.sendRequest(Constant.RECORD_FLAG, map, callBack);
    }

    // OrderPresenter passes (uid, order_id). The magnet fee that is still open (left_amount);
    // 317 is the only magnetism/ call that is not a payment. Keys follow the magnetism/ calls.
    @Override
    public void getMagnetData(String user_id, String order_id, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("order_id", order_id);
        HttpTool.sendRequest(Constant.MAGNET_PAY_URL_FLAG, map, callBack);
    }

    @Override
    public void getUsingData(String uid, String token, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(Constant.WORKING_ORDER_FLAG, map, callBack);
    }

    @Override
    public void getHasData(String uid, String token, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(Constant.ALREADY_ORDER_FLAG, map, callBack);
    }

    // OrderPresenter passes (uid, order_id).
    @Override
    public void downLock(String uid, String order_id, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("order_id", order_id);
        HttpTool.sendRequest(Constant.STALL_DOWN_FLAG, map, callBack);
    }
}
