/*
 * Fetches parking spaces for the map search. getData forwards a latitude, longitude and name to
 * the search business object, and its callback reports back to the view. A success body is parsed
 * into a ParkMapBean. A server failure forwards its message, and a network error calls the same
 * failure method with an empty string.
 */
package com.demo.kuting.mvppresenter.searchpark;

import com.demo.kuting.bean.ParkMapBean;
import com.demo.kuting.mvpbiz.searchpark.ISearchParkBiz;
import com.demo.kuting.mvpbiz.searchpark.SearchParkBiz;
import com.demo.kuting.mvpview.searchpark.ISearchParkView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

/**
 * Presenter业务类
 * 处理View和Biz的交互
 */

public class SearchParkPresenter {

    //View层接口，通过它间接调用实现类的方法
    private ISearchParkView view;
    private ISearchParkBiz biz;

    public SearchParkPresenter(ISearchParkView view) {
        this.view = view;
         // Each presenter builds its own SearchParkBiz when it is constructed, rather than
         // receiving one.
         biz = new SearchParkBiz();
    }

    /**
     * 获取车位
     */
    public void getData(String lat,String lng,String name) {
        biz.getData(lat, lng, name, new GetDataCallBack() {

            //当返回成功会进入
            @Override
            public void success(String content) {
                super.success(content);
                ParkMapBean bean = JsonUtil.toObject(content, ParkMapBean.class);
                view.getDataSuccess(bean);
            }

            //当返回失败会进入
            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.getDataFailed(errorMsg);
            }

            //处理请求异常
            @Override
            public void netError() {
                super.netError();
                view.getDataFailed("");
            }
        });
    }
}
