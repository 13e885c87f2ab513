/*
 * Callbacks that report the account lookup result and the put forward request result, each as
 * success or failure.
 */
package com.demo.kuting.mvpview.putforward;

import com.demo.kuting.bean.AccountBean;
import com.demo.kuting.bean.BaseBean;

public interface IPutForwardView {
	void getAccountSuccess(AccountBean account); 
	void getAccountFailed(String errorMag); 
	void putforwardSuccess(BaseBean accountBean); 
	void putforwardFailed(String errorMag);
}
