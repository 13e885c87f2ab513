/*
 * Reports park search data as a ParkMapBean, or an error message on failure.
 */
package com.demo.kuting.mvpview.searchpark;

import com.demo.kuting.bean.ParkMapBean;

public interface ISearchParkView {
	void getDataSuccess(ParkMapBean parkMapBean); 
	void getDataFailed(String errorMag);
}
