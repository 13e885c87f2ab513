package com.demo.kuting.mvpbiz.order;

import com.demo.kuting.service.GetDataCallBack;

/**
 * Settles an order by Alipay, WeChat Pay or balance, or rewrites it; money and time are passed as
 * strings.
 */
public interface IOrderSettleBiz {

    void aliPay(String orderNo, String money, GetDataCallBack callBack);

    void wxPay(String orderNo, String money, GetDataCallBack callBack);

    /**
     * 改签单
     */
    void changeOrder(String uid, String token, String old_parkId, String new_parkId, String orderNo, String time, GetDataCallBack callBack);

    void changeMagnetOrder(String uid, String token, String parkId, String uOrderNo, String orderNo, GetDataCallBack callBack);

    void sharePreOrder(String uid, String token, String parkId, String carNo, String orderNo, GetDataCallBack callBack);


    void balancePay(String uid, String token, String orderNo, String source, GetDataCallBack callBack);


    /**
     * Takes the same arguments as changeMagnetOrder: parkId, uOrderNo and orderNo.
     */
    void magnetLeftOrder(String uid, String token, String parkId, String uOrderNo, String orderNo, GetDataCallBack callBack);
}
