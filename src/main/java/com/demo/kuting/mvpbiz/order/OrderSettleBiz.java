/*
 * Settles order payments: the Alipay and WeChat requests are delegated to a new PayDepositBiz, and
 * every other method posts a parameter map to HttpTool.sendRequest. Lock orders and magnet orders
 * use different key sets, with lock calls carrying uid and token and magnet calls carrying user_id
 * and no token, while sharePreOrder books a shared stall. Every method returns void, so outcomes
 * reach the caller only through the GetDataCallBack handed on, and steps such as paying and then
 * marking the order paid have to be chained from there.
 */
package com.demo.kuting.mvpbiz.order;

import com.demo.kuting.base.Constant;
import com.demo.kuting.mvpbiz.pay.PayDepositBiz;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class OrderSettleBiz implements IOrderSettleBiz {

    @Override
    public void aliPay(String total_fee, String order, GetDataCallBack callBack) {
        // Same arguments in the same order as PayDepositBiz.aliPay takes them; total_fee and order
        // pass through unchanged.
        new PayDepositBiz().aliPay(total_fee, order, callBack);
    }

    @Override
    public void wxPay(String total_fee, String order, GetDataCallBack callBack) {
        new PayDepositBiz().wxPay(total_fee, order, callBack);
    }

    // Marks a lock order paid after the payment went through, hence 207 (otherpay).
    // type is 1 WeChat, 2 Alipay, 3 balance.
    @Override
    public void changeOrder(String uid, String token, String order_id, String price, String total_time, String type, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("order_id", order_id);
        map.put("price", price);
        map.put("total_time", total_time);
        map.put("type", type);
        HttpTool.sendRequest(Constant.OTHERPAY_FLAG, map, callBack);
    }

    /**
     * Magnet counterpart of changeOrder: keyed with user_id and no token, and sends discount_id
     * and time where changeOrder sends price and total_time.
     */
    @Override
    public void changeMagnetOrder(String user_id, String order_id, String discount_id, String time, String type, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("order_id", order_id);
        map.put("discount_id", discount_id);
        map.put("time", time);
        map.put("type", type);
        HttpTool.sendRequest(Constant.MAGNET_PAY_FLAG, map, callBack);
    }

    // The booking is made once it is paid, hence 314 (shareorder) rather than 313 (sharepay).
    // Keys as DateBiz.getDate sends them for the same stall and plate.
    @Override
    public void sharePreOrder(String stop_date, String related_license_number, String individual_stall_id, String uid, String token, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("stop_date", stop_date);
        map.put("related_license_number", related_license_number);
        map.put("individual_stall_id", individual_stall_id);
        map.put("uid", uid);
        map.put("token", token);
        HttpTool.sendRequest(Constant.SHAREORDER_FLAG, map, callBack);
    }

    // The balance is kept on the index.php server, hence 17 (homepage/pay).
    @Override
    public void balancePay(String uid, String token, String money, String order_id, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("money", money);
        map.put("order_id", order_id);
        // money is sent exactly as given; no formatting or unit conversion happens here.
        HttpTool.sendRequest(Constant.HOME_PAY_FLAG, map, callBack);
    }

    /**
     * Like changeMagnetOrder but sends real_price in place of type, under its own flag.
     */
    @Override
    public void magnetLeftOrder(String user_id, String order_id, String discount_id, String time, String real_price, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("order_id", order_id);
        map.put("discount_id", discount_id);
        map.put("time", time);
        map.put("real_price", real_price);
        HttpTool.sendRequest(Constant.MAGNET_PAY_LEFT_FLAG, map, callBack);
    }
}
