/*
 * Serves the withdrawal screen through a PutForwardBiz made in the constructor, reporting to
 * IPutForwardView. putforward sends uid and token and reports a BaseBean, while getAccount sends
 * the same pair and reports an AccountBean. Each success parses the raw content with JsonUtil,
 * each failure forwards the server message, and a network error calls the matching failed method
 * with an empty string. The two requests are independent and neither reads the other's result, so
 * fresh account data after a withdrawal needs a separate getAccount call from the view.
 */
package com.demo.kuting.mvppresenter.putforward;

import com.demo.kuting.bean.AccountBean;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvpbiz.putforward.IPutForwardBiz;
import com.demo.kuting.mvpbiz.putforward.PutForwardBiz;
import com.demo.kuting.mvpview.putforward.IPutForwardView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class PutForwardPresenter {

    private IPutForwardView view;
    private IPutForwardBiz biz;

    public PutForwardPresenter(IPutForwardView view) {
        this.view = view;
        biz = new PutForwardBiz();
    }

    public void putforward(String uid, String token) {
        biz.putforward(uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                BaseBean bean = JsonUtil.toObject(content, BaseBean.class);
                view.putforwardSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.putforwardFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.putforwardFailed("");
            }
        });
    }

    public void getAccount(String uid, String token) {
        biz.getAccount(uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                AccountBean bean = JsonUtil.toObject(content, AccountBean.class);
                view.getAccountSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getAccountFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.getAccountFailed("");
            }
        });
    }


}
