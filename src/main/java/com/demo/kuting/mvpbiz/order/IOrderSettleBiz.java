/*
 * Declares order settlement calls: payments by amount and order number, order changes, a
 * shared-stall pre-order and a balance payment. Each call reports back only through its
 * GetDataCallBack, so none returns a value.
 */
package com.demo.kuting.mvpbiz.order;

import com.demo.kuting.service.GetDataCallBack;

public interface IOrderSettleBiz {

    void aliPay(String money, String orderNo, GetDataCallBack callBack);

    void wxPay(String money, String orderNo, GetDataCallBack callBack);

    /**
     * 改签单
     */
    void changeOrder(String uid, String token, String order_id, String price, String total_time, String type, GetDataCallBack callBack);

    /**
     * Identifies the user as user_id, not uid, and sends no token.
     */
    void changeMagnetOrder(String user_id, String order_id, String discount_id, String time, String type, GetDataCallBack callBack);

    void sharePreOrder(String stop_date, String related_license_number, String individual_stall_id, String uid, String token, GetDataCallBack callBack);


    void balancePay(String uid, String token, String money, String order_id, GetDataCallBack callBack);


    /**
     * Takes the first four arguments of changeMagnetOrder, then real_price in place of type.
     */
    void magnetLeftOrder(String user_id, String order_id, String discount_id, String time, String real_price, GetDataCallBack callBack);
}
