/*
 * Callbacks for settling an order. Each operation reports a parsed bean on success or an error
 * string on failure: share pre-order, order change, magnet order change, aliPay, wxPay, balance
 * payment and magnet left order.
 */
package com.demo.kuting.mvpview.order;

import com.demo.kuting.bean.AliBean;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.WxBean;

public interface IOrderSettlementView {
	void sharePreOrderSuccess(BaseBean baseBean);
	void sharePreOrderFailed(String error);
	void changeOrderSuccess(BaseBean baseBean);
	void changeOrderFailed(String error);
	void changeMagnetOrderSuccess(BaseBean baseBean);
	void changeMagnetOrderFailed(String error);
	void aliPaySuccess(AliBean aliBean);
	void aliPayFailed(String error);
	void wxPaySuccess(WxBean wxBean);
	void wxPayFailed(String error);
	void balancePaySuccess(BaseBean baseBean);
	void balancePayFailed(String error);
	void magnetLeftOrderSuccess(BaseBean baseBean);
	void magnetLeftOrderFailed(String error);
}
