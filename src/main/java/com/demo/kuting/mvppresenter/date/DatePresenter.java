/*
 * Loads two kinds of data through DateBiz. getDate sends the license number, stall id and stop
 * date and parses the reply into a DateBean, while getCarNumber parses its reply into a
 * CarNumberBean. Each method has its own success and failed pair on IDateView, and in both a
 * network error is reported with an empty message.
 */
package com.demo.kuting.mvppresenter.date;

import com.demo.kuting.bean.CarNumberBean;
import com.demo.kuting.bean.DateBean;
import com.demo.kuting.mvpbiz.date.DateBiz;
import com.demo.kuting.mvpbiz.date.IDateBiz;
import com.demo.kuting.mvpview.date.IDateView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class DatePresenter {
    private IDateBiz biz;
    private IDateView view;

    public DatePresenter(IDateView view) {
        this.view = view;
        biz = new DateBiz();
    }

    /**
     * getDate does not depend on getCarNumber here; the two requests share no state and can be
     * issued in any order or at the same time.
     */
    public void getDate(String uid, String token, String related_license_number, String individual_stall_id, String stop_date) {
        biz.getDate(uid, token, related_license_number, individual_stall_id, stop_date, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                // The reply is parsed as a DateBean rather than a BaseBean, so the view receives
                // the typed fields of that class.
                DateBean dateBean = JsonUtil.toObject(content, DateBean.class);
                view.getDateSuccess(dateBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getDateFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.getDateFailed("");
            }
        });
    }

    public void getCarNumber(String uid, String token) {
        biz.getCarNumber(uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                CarNumberBean carNumberBean = JsonUtil.toObject(content, CarNumberBean.class);
                view.getCarNumberSuccess(carNumberBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getCarNumberFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.getCarNumberFailed("");
            }
        });
    }
}
