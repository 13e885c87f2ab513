/*
 * Declares payment calls, including a balance top-up by amount and pay type, each answering
 * through its callback.
 */
package com.demo.kuting.mvpbiz.pay;

import com.demo.kuting.service.GetDataCallBack;

public interface IPayBiz {
    void aliPay(String money, String orderNo, GetDataCallBack callBack);

    void addMoney(String uid, String token, String amount, String pay_type, GetDataCallBack callBack);

    void wxPay(String money, String orderNo, GetDataCallBack callBack);
}
