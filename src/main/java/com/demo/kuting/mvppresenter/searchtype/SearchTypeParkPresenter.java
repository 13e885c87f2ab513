/*
 * Loads search data from a latitude and longitude and parses a successful response into a
 * WrongTimeBean for the view. Server failures and network errors both go to getDataFailed, with
 * network errors carrying an empty message.
 */
package com.demo.kuting.mvppresenter.searchtype;

import android.util.Log;

import com.demo.kuting.bean.WrongTimeBean;
import com.demo.kuting.mvpbiz.searchtype.ISearchTypeParkBiz;
import com.demo.kuting.mvpbiz.searchtype.SearchTypeParkBiz;
import com.demo.kuting.mvpview.searchtype.ISearchTypeParkView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.JsonUtil;

public class SearchTypeParkPresenter {

    private ISearchTypeParkView view;
    private ISearchTypeParkBiz biz;

    public SearchTypeParkPresenter(ISearchTypeParkView view) {
        this.view = view;
        biz = new SearchTypeParkBiz();
    }

    public void getData(String lat, String lng) {
        biz.getData(lat, lng, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                // The raw response is logged at error level under the tag love before it is
                // parsed, so it shows up in logcat.
                Log.e("love", "content" + content);
                WrongTimeBean bean = JsonUtil.toObject(content, WrongTimeBean.class);
                view.getDataSuccess(bean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                Log.e("love", "errorMsg" + errorMsg);
                view.getDataFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                // A network error brings no error text, so an empty string is passed to the view.
                view.getDataFailed("");
            }
        });
    }
}
