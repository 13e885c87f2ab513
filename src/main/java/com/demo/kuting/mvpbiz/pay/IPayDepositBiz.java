/*
 * Declares a deposit payment and two payment requests by total fee and order, each answered
 * through a callback.
 */
package com.demo.kuting.mvpbiz.pay;

import com.demo.kuting.service.GetDataCallBack;

public interface IPayDepositBiz {


    void depositPay(String type, String uid, String total_fee, String order, GetDataCallBack callBack);

    void aliPay(String total_fee, String order, GetDataCallBack callBack);

    void wxPay(String total_fee, String order, GetDataCallBack callBack);

}
