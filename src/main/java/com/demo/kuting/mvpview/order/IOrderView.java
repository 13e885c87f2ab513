/*
 * Callbacks for order screens. Success and failure are paired for loading data, new order data,
 * order amount, magnet amount and the down lock request. Two of the success methods take a plain
 * Object, so implementers cast it to the type they expect.
 */
package com.demo.kuting.mvpview.order;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.OrderAmountBean;
import com.demo.kuting.bean.OrderMagnetAmountBean;

public interface IOrderView {
	void getDataSuccess(Object infoBean);
	void getDataFailed(String errorMag);
	void getNewOrderDataSuccess(Object infoBean);
	void getNewOrderFailed(String errorMag);
	void getOrderDataSuccess(OrderAmountBean orderAmountBean);
	void getOrderFailed(String errorMag);
	void downLockSuccess(BaseBean baseBean);
	void downLockFailed(String errorMag);
	void getMagnetDataSuccess(OrderMagnetAmountBean orderAmountBean);
	void getMagnetDataFailed(String errorMag);
}
