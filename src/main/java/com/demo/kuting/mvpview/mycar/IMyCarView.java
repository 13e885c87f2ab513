/*
 * Callbacks that report the results of loading car number data and of removing an entry, as a bean
 * or error text.
 */
package com.demo.kuting.mvpview.mycar;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.CarNumberBean;

public interface IMyCarView {
	void getDataSuccess(CarNumberBean carNumberBean); 
	void getDataFailed(String errorMag); 
	void removeSuccess(BaseBean baseBean); 
	void removeFailed(String errorMag); 
}
