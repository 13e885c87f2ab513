/*
 * Callbacks for sharing a park: starting a share, cancelling it and loading share data each report
 * a bean on success or an error string.
 */
package com.demo.kuting.mvpview.sharepark;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.ShareBean;

public interface IShareParkView {
	void shareParkSuccess(BaseBean baseBean);
	void shareParkFailed(String error);
	void cancelShareParkSuccess(BaseBean baseBean);
	void cancelShareParkFailed(String error);
	void getShareParkSuccess(ShareBean shareBean);
	void getShareParkFailed(String error);
}
