/*
 * Callbacks that report the results of loading park lock data and of an unbind request, each as a
 * bean or error text.
 */
package com.demo.kuting.mvpview.mypark;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.MyParkLockBean;

public interface IMyParkView {
	void getDataSuccess(MyParkLockBean myParkLockBean); 
	void getDataFailed(String errorMag); 
	void unbindSuccess(BaseBean baseBean);
	void unbindFailed(String errorMag);	 
}
