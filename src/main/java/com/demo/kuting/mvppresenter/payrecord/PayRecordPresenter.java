/*
 * Loads a user's payment records: getData hands uid and token to a PayRecordBiz, and its callback
 * parses the success content into a PayRecordBean for getDataSuccess. A server failure passes its
 * message to getDataFailed, and a network error calls it with an empty string.
 */
package com.demo.kuting.mvppresenter.payrecord;

import com.demo.kuting.bean.PayRecordBean;
import com.demo.kuting.mvpbiz.payrecord.IPayRecordBiz;
import com.demo.kuting.mvpbiz.payrecord.PayRecordBiz;
import com.demo.kuting.mvpview.payrecord.IPayRecordView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class PayRecordPresenter {

    private IPayRecordView view;
    private IPayRecordBiz biz;

    public PayRecordPresenter(IPayRecordView view) {
        this.view = view;
        biz = new PayRecordBiz();
    }

    public void getData(String uid, String token) {
        biz.getData(uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                // The parsed bean goes to the view as JsonUtil returns it, with no check made
                // here.
                PayRecordBean bean = JsonUtil.toObject(content, PayRecordBean.class);
                view.getDataSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getDataFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.getDataFailed("");
            }
        });
    }
}
