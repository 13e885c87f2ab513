/*
 * Callbacks that report the outcome of a picture upload and of a save request, each as success or
 * failure.
 */
package com.demo.kuting.mvpview.my;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.PictureBean;

public interface IMyView {
	public void uploadSuccess(PictureBean pictureBean);
	public void uploadFailed(String error);
	
	public void saveSuccess(BaseBean base);
	public void saveFailed(String error);
}
