/*
 * Turns park-screen requests from IParkView into calls on a ParkBiz created in the constructor,
 * and routes each reply back to the view. Each method gives the biz an anonymous GetDataCallBack.
 * On success, JsonUtil parses the raw content string into the bean class for that request and the
 * bean goes to the view's success method. A failure message goes to the matching failed method,
 * and a network error reaches that same failed method with an empty string. The presenter holds
 * only the view and biz references, so the three requests can be made in any order.
 */
package com.demo.kuting.mvppresenter.park;

import com.demo.kuting.bean.ParkMapBean;
import com.demo.kuting.bean.SearchParkBean;
import com.demo.kuting.bean.SearchParkTypeBean;
import com.demo.kuting.mvpbiz.park.IParkBiz;
import com.demo.kuting.mvpbiz.park.ParkBiz;
import com.demo.kuting.mvpview.park.IParkView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class ParkPresenter {

    private IParkView view;
    private IParkBiz biz;

    public ParkPresenter(IParkView view) {
        this.view = view;
        biz = new ParkBiz();
    }

    public void getData(String lat, String lng, String parkId, String statue, String uid, String token) {
        biz.getData(lat, lng, parkId, statue, uid, token, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                // The whole response body is mapped to ParkMapBean, and the view gets it with no
                // check made here.
                ParkMapBean bean = JsonUtil.toObject(content, ParkMapBean.class);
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
                // A network error reaches the same failed method as a server failure, with an
                // empty message in place of the error text.
                view.getDataFailed("");
            }
        });
    }

    public void searchPark(String lat, String lng, String name) {
        biz.searchPark(lat, lng, name, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                SearchParkBean bean = JsonUtil.toObject(content, SearchParkBean.class);
                view.searchParkSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.searchParkFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.searchParkFailed("");
            }
        });
    }

    public void searchTypePark(String type, String name) {
        // name must be non-null because equals is called on it. When it matches the literal prompt
        // text, it is replaced by a fixed default term, so the search runs on that term instead of
        // the prompt.
        if (name.equals("请输入车场名称")) {
            name = "停车场";
        }
        biz.searchTypePark(type, name, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                SearchParkTypeBean bean = JsonUtil.toObject(content, SearchParkTypeBean.class);
                view.searchTypeParkSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.searchTypeParkFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.searchTypeParkFailed("");
            }
        });
    }

}
