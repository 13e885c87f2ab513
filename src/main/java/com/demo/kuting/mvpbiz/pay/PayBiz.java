/*
 * Pays through Alipay or WeChat by delegating to a new PayDepositBiz, and tops up the wallet by
 * posting uid, token, amount and pay_type to HttpTool.sendRequest under ADD_MONEY_FLAG. Both
 * payment methods keep PayDepositBiz's argument order, so the fee and order string pass straight
 * through.
 */
package com.demo.kuting.mvpbiz.pay;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class PayBiz implements IPayBiz {

    // PayPresenter passes (fee, order), as PayDepositBiz takes them.
    @Override
    public void aliPay(String total_fee, String order, GetDataCallBack callBack) {
        new PayDepositBiz().aliPay(total_fee, order, callBack);
    }

    // PayPresenter passes (uid, token, amount, type); type is 1 for WeChat, 2 for Alipay.
    @Override
    public void addMoney(String uid, String token, String amount, String pay_type, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("amount", amount);
        map.put("pay_type", pay_type);
        HttpTool.sendRequest(Constant.ADD_MONEY_FLAG, map, callBack);
    }

    @Override
    public void wxPay(String total_fee, String order, GetDataCallBack callBack) {
        // Same pass-through as aliPay, for WeChat.
        new PayDepositBiz().wxPay(total_fee, order, callBack);
    }
}
