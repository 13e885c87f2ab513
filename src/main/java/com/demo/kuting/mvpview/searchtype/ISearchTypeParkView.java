/*
 * Reports data parsed into a WrongTimeBean on success, or an error message on failure.
 */
package com.demo.kuting.mvpview.searchtype;

import com.demo.kuting.bean.WrongTimeBean;

public interface ISearchTypeParkView {
	void getDataSuccess(WrongTimeBean wrongTimeBean); 
	void getDataFailed(String errorMag);
}
