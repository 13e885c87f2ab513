/*
 * Callbacks for registration: requesting a code and submitting the registration each report a bean
 * or error text.
 */
package com.demo.kuting.mvpview.regist;

import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.CodeBean;

public interface IRegistView {
	void getCodeSuccess(CodeBean codeBean); 
	void getCodeFailed(String errorMag); 
	void registSuccess(BaseBean baseBean); 
	void registFailed(String errorMag); 
}
