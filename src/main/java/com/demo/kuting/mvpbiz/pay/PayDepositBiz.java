/*
 * Builds a string map for each call and sends it through HttpTool.sendRequest with a flag that
 * picks the request, leaving the reply to the caller's callback. None of the methods checks its
 * arguments or holds state.
 */
package com.demo.kuting.mvpbiz.pay;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class PayDepositBiz implements IPayDepositBiz{


    @Override
    public void depositPay(String type, String uid, String total_fee, String order, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        // The parameters are renamed on the wire: type goes as pay_type, total_fee as amount and
        // order as order_no.
        map.put("pay_type" , type);
        map.put("uid" , uid);
        map.put("amount" , total_fee);
        map.put("order_no" , order);
        HttpTool.sendRequest(Constant.PAY_PLEDGE_FLAG, map, callBack);
    }

    @Override
    public void aliPay(String total_fee, String order, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("total_fee" , total_fee);
        map.put("order" , order);
        HttpTool.sendRequest(Constant.ALIPAY_FLAG , map , callBack);
    }

    @Override
    public void wxPay(String total_fee, String order, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("total_fee" , total_fee);
        map.put("order" , order);
        HttpTool.sendRequest(Constant.WXGETPREPAY_FLAG, map, callBack);
    }
}
