/*
 * Lets the signed-in user edit their profile: nickname, sex and head picture. onCreate fills the
 * form from Constant.mCurrentUser and turns the toolbar's right title into a save button. Tapping
 * the head opens an image picker, and its result goes to MyPresenter.uploadPhoto. uploadSuccess
 * keeps the returned picture id in headId. Save sends headId, sex, nickname, token and uid through
 * saveData, and saveSuccess closes the screen.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.application.MyApplication;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.PictureBean;
import com.demo.kuting.mvppresenter.my.MyPresenter;
import com.demo.kuting.mvpview.my.IMyView;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.util.JsonUtil;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.util.display.ImageLoader;
import com.demo.kuting.view.circleview.NBCircleImageView;
import com.demo.kuting.view.dialog.SexDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;

import imageselector.ImageConfig;
import imageselector.ImageSelector;

import java.util.List;

public class MyActivity extends BaseToolBarActivity implements IMyView {
    @Bind(R.id.head)
    NBCircleImageView mHeadVIew;
    @Bind(R.id.nickname)
    EditText nickname;
    @Bind(R.id.right_title)
    TextView mRight;
    @Bind(R.id.sex)
    TextView mSex;
    /**
     * Sex code sent on save: "0" means not chosen and blocks saving, "1" is man and "2" is woman.
     */
    String sex="0";
    /**
     * Stays empty unless a picture was uploaded on this screen, so a save without a new head sends
     * an empty id.
     */
    String headId="";
    private MyPresenter mPresenter=new MyPresenter(this);
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        nickname.setText(Constant.mCurrentUser.getName());
        mRight.setVisibility(View.VISIBLE);
        // Any stored sex other than "1" or "2" leaves sex at "0" and the label unchanged, so the
        // user must pick one before saving.
        if("1".equals(Constant.mCurrentUser.getSex())){
            sex="1";
            mSex.setText(getString(R.string.man));
        }else if("2".equals(Constant.mCurrentUser.getSex())) {
            sex="2";
            mSex.setText(getString(R.string.woman));
        }
        if(!TextUtils.isEmpty(Constant.mCurrentUser.getImg()))
        ImageLoader.displayHeadImage(this,Constant.mCurrentUser.getImg(),mHeadVIew);
        mRight.setText(getString(R.string.save));
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty nickname is reported before a missing sex. Only when both are set is
                // the progress dialog shown and the request sent, and saveSuccess or saveFailed
                // then closes the dialog.
                if (TextUtils.isEmpty(nickname.getText().toString())){
                    ToastUtil.showToast(MyActivity.this,getString(R.string.input_nickname));
                }else if("0".equals(sex)){
                    ToastUtil.showToast(MyActivity.this,getString(R.string.input_sex));
                }else {
                    showProgressDialog("正在保存");
                    mPresenter.saveData(headId,sex,nickname.getText().toString(),Constant.mCurrentUser.getToken(),
                            Constant.mCurrentUser.getUid());
                }
            }
        });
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
            public void sure(String choice) {
                // The dialog's choice "0" maps to the sex code "1", and any other choice maps to
                // "2".
                if ("0".equals(choice)){
                    sex="1";
                    mSex.setText(getString(R.string.man));
                }else {
                    sex="2";
                    mSex.setText(getString(R.string.woman));
                }
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my;
    }

    public void changeHeadIcon() {
        // Request code 1000 must match the check in onActivityResult, or the picked image is never
        // uploaded.
        ImageConfig imageConfig = new ImageConfig.Builder(new ImageLoader())

               .singleSelect()

                // 裁剪
                .crop(1, 1, 0, 0)

                // 保存文件的路径
                .filePath("/ImageSelector/Pictures")

                // 开启拍摄功能
                .showCamera()

                .requestCode(1000)

                .build();
        ImageSelector.open(this, imageConfig);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // 图片路径list，单选或多选
            String head = pathList.get(pathList.size() - 1);
            mPresenter.uploadPhoto(head);
        }
    }

    @Override
    public void uploadSuccess(PictureBean bean) {
        // After the new head is shown, the user's image URL is updated in memory and the whole
        // user is stored as JSON under "user". This happens even before the profile itself is
        // saved.
        ImageLoader.displayHeadImage(this,bean.getPic(),mHeadVIew);
        headId=bean.getId();
        Constant.mCurrentUser.setImg(bean.getPic());
        AbSharedUtil.putString(MyApplication.getInstance(),"user",JsonUtil.toJsonString(Constant.mCurrentUser));
    }

    @Override
    public void uploadFailed(String errorMsg) {
        ToastUtil.showToast(this,errorMsg);
    }

    @Override
    public void saveSuccess(BaseBean bean) {
        closeProgressDialog();
        ToastUtil.showToast(this,"保存成功");
        finish();
    }

    @Override
    public void saveFailed(String errorMsg) {
        closeProgressDialog();
    }
}
