/*
 * Requests park details for a user id and a code through a ParkInfoBiz and reports the result to
 * IParkInfoView. A successful reply is parsed by JsonUtil into a QRParkBean for
 * getParkInfoSuccess. A server failure passes its message to getParkInfoFailed, and a network
 * error calls it with an empty string.
 */
package com.demo.kuting.mvppresenter.parkinfo;

import com.demo.kuting.bean.QRParkBean;
import com.demo.kuting.mvpbiz.parkinfo.IParkInfoBiz;
import com.demo.kuting.mvpbiz.parkinfo.ParkInfoBiz;
import com.demo.kuting.mvpview.parkinfo.IParkInfoView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class ParkInfoPresenter {

    private IParkInfoView view;
    private IParkInfoBiz biz;

    public ParkInfoPresenter(IParkInfoView view) {
        this.view = view;
        biz = new ParkInfoBiz();
    }

    public void getParkInfo(String uid, String code) {
        biz.getParkInfo(uid, code, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                QRParkBean bean = JsonUtil.toObject(content, QRParkBean.class);
                view.getParkInfoSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getParkInfoFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                // A network error has no message of its own, so an empty string is passed.
                view.getParkInfoFailed("");
            }
        });
    }
}
