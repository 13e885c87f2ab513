/*
 * Reports loaded payment records as a PayRecordBean, or an error message on failure.
 */
package com.demo.kuting.mvpview.payrecord;

import com.demo.kuting.bean.PayRecordBean;

public interface IPayRecordView {
	void getDataSuccess(PayRecordBean payRecordBean);
	void getDataFailed(String error);
}
