/*
 * Callbacks for adding money. Each of add money, aliPay and wxPay reports a bean on success or an
 * error string on failure.
 */
package com.demo.kuting.mvpview.pay;

import com.demo.kuting.bean.AliBean;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.WxBean;

public interface IPayView {
	void addMoneySuccess(BaseBean baseBean);
	void addMoneyFailed(String error);

	void aliPaySuccess(AliBean aliBean);
	void aliPayFailed(String error);

	void wxPaySuccess(WxBean wxBean);
	void wxPayFailed(String error);
}
