/*
 * A single success and failure pair that reports park info parsed into a QRParkBean.
 */
package com.demo.kuting.mvpview.parkinfo;

import com.demo.kuting.bean.QRParkBean;

public interface IParkInfoView {
	void getParkInfoSuccess(QRParkBean qRParkBean);
	void getParkInfoFailed(String error);
}
