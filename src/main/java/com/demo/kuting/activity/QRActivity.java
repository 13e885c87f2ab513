/*
 * Lets the user edit profile details: it fills the nickname from the current user, opens an image
 * picker for a new avatar, and shows a sex-choice dialog. The picker result arrives in
 * onActivityResult, and the chosen file goes to MyPresenter.uploadPhoto. uploadSuccess then shows
 * the returned picture and stores it on Constant.mCurrentUser.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.PictureBean;
import com.demo.kuting.mvppresenter.my.MyPresenter;
import com.demo.kuting.mvpview.my.IMyView;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.util.display.ImageLoader;
import com.demo.kuting.view.circleview.NBCircleImageView;
import com.demo.kuting.view.dialog.SexDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;

import imageselector.ImageConfig;
import imageselector.ImageSelector;

import java.util.List;

public class QRActivity extends BaseToolBarActivity implements IMyView{
    @Bind(R.id.nickname)
    EditText nickname;
    @Bind(R.id.head)
    NBCircleImageView mHeadVIew;
    private MyPresenter mPresenter=new MyPresenter(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        nickname.setText(Constant.mCurrentUser.getName());
    }
    @OnClick(R.id.head)
    void onHeadClick(View view){
        changeHeadIcon();
    }

    @OnClick(R.id.sex)
    void onSexClick(View view){
        SexDialog dialog=new SexDialog(this);
        dialog.setButtonInterface(new DialogBaseInterface() {
            @Override
            public void sure(String start) {

            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_capture;
    }

    public void changeHeadIcon() {
        // Sets single selection with a 1:1 crop. requestCode 1000 must match the check in
        // onActivityResult, or the picked image is ignored.
        ImageConfig imageConfig
                = new ImageConfig.Builder(new ImageLoader())
                .singleSelect()
                .crop(1,1,0,0)
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .requestCode(1000)
                .build();
        ImageSelector.open(this, imageConfig);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs the matching request code, an OK result and non-null data; a cancelled picker
        // returns without uploading.
        if(requestCode == 1000 && resultCode == RESULT_OK && data != null){
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // Only the last entry is uploaded, so if several paths come back the earlier ones are
            // dropped.
            String localPath=pathList.get(pathList.size()-1);
            mPresenter.uploadPhoto(localPath);
        }
    }

    @Override
    public void uploadSuccess(PictureBean bean) {
        // Updates both the view and the in-memory current user, so later reads of
        // Constant.mCurrentUser get the new picture value.
        ImageLoader.displayHeadImage(this,bean.getPic(),mHeadVIew);
        Constant.mCurrentUser.setImg(bean.getPic());
    }

    @Override
    public void uploadFailed(String errorMsg) {
        ToastUtil.showToast(this,errorMsg);
    }

    @Override
    public void saveSuccess(BaseBean bean) {

    }

    @Override
    public void saveFailed(String errorMsg) {

    }
}
