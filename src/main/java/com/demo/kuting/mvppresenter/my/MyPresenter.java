/*
 * Serves the profile screen. uploadPhoto sends a local file path through MyBiz and returns a
 * PictureBean, and saveData submits image, sex and name with the user's token. A successful save
 * also rewrites the in-memory current user and the "user" entry that login stores, so later reads
 * of either one see the new name and sex.
 */
package com.demo.kuting.mvppresenter.my;

import com.demo.kuting.application.MyApplication;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.PictureBean;
import com.demo.kuting.mvpbiz.my.IMyBiz;
import com.demo.kuting.mvpbiz.my.MyBiz;
import com.demo.kuting.mvpview.my.IMyView;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.util.JsonUtil;

public class MyPresenter {
    private IMyView view;
    private IMyBiz biz;

    public MyPresenter(IMyView view) {
        this.view = view;
        biz = new MyBiz();
    }

    public void uploadPhoto(String path) {
        biz.uploadPhoto(path, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                PictureBean pictureBean = JsonUtil.toObject(content, PictureBean.class);
                view.uploadSuccess(pictureBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.uploadFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.uploadFailed("");
            }
        });
    }

    /**
     * name is final because the callback reads it after the request returns. sex is read there
     * too, so it must stay effectively final.
     */
    public void saveData(String img, String sex, final String name, String token, String user_id) {
        biz.saveData(img, sex, name, token, user_id, new GetDataCallBack() {
            @Override
            public void success(String content) {
                super.success(content);
                // Constant.mCurrentUser must be non-null here, as it is after a login, or this
                // throws. img is sent but is not written into the cached user.
                Constant.mCurrentUser.setName(name);
                Constant.mCurrentUser.setSex(sex);
                AbSharedUtil.putString(MyApplication.getInstance(), "user", JsonUtil.toJsonString(Constant.mCurrentUser));
                BaseBean baseBean = JsonUtil.toObject(content, BaseBean.class);
                view.saveSuccess(baseBean);
            }

            @Override
            public void failure(String errorMsg) {
                super.failure(errorMsg);
                view.saveFailed(errorMsg);
            }

            @Override
            public void netError() {
                super.netError();
                view.saveFailed("");
            }
        });
    }

}
