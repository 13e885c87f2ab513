package com.demo.kuting.mvpbiz.pay;

import com.demo.kuting.service.GetDataCallBack;

public interface IPayBiz {
    void aliPay(String orderNo, String money, GetDataCallBack callBack);

    /**
     * This top-up call also takes uid and token, which aliPay and wxPay do not.
     */
    void addMoney(String orderNo, String uid, String token, String money, GetDataCallBack callBack);

    void wxPay(String orderNo, String money, GetDataCallBack callBack);
}
