/*
 * Callbacks for the park map screen. Loading map data, a park search and a search by type each
 * report a bean on success or an error message.
 */
package com.demo.kuting.mvpview.park;

import com.demo.kuting.bean.ParkMapBean;
import com.demo.kuting.bean.SearchParkBean;
import com.demo.kuting.bean.SearchParkTypeBean;

public interface IParkView {
	void getDataSuccess(ParkMapBean parkMapBean); 
	void getDataFailed(String errorMag);
	void searchParkSuccess(SearchParkBean searchParkBean); 
	void searchParkFailed(String errorMag);
	void searchTypeParkSuccess(SearchParkTypeBean searchParkTypeBean);
	void searchTypeParkFailed(String errorMag);
}
