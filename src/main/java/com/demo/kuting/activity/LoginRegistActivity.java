/*
 * Asks for a phone number and sends the user to login or to registration, depending on the
 * server's answer. The continue button turns on only while CheckFormat.checkPhone accepts the
 * text. A click keeps the phone in a field, shows a loading dialog and calls
 * LoginRegistPresenter.getData. getDataSuccess then branches on the state: 0 shows the message, 1
 * opens LoginActivity, and 2 offers a RegistDialog whose confirm opens RegistActivity.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.application.MyApplication;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvppresenter.loginregist.LoginRegistPresenter;
import com.demo.kuting.mvpview.loginregist.ILoginRegistView;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.util.check.CheckFormat;
import com.demo.kuting.view.dialog.RegistDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;

/**
 * 未登录和注册界面
 */
public class LoginRegistActivity extends BaseToolBarActivity implements ILoginRegistView {

    @Bind(R.id.edit_phone)
    EditText mEditPhone;
    @Bind(R.id.go_on)
    Button mButton;


    private LoginRegistPresenter mPresenter = new LoginRegistPresenter(this);

    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (CheckFormat.checkPhone(charSequence.toString())) {
                    mButton.setEnabled(true);
                } else {
                    mButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 下一步
     *
     * @param view
     */
    @OnClick(R.id.go_on)
    void onGoOnClick(View view) {
        // Kept in a field because getDataSuccess and the dialog listener read it later. If the box
        // is edited meanwhile, they still use the value from the click.
        phone = mEditPhone.getText().toString();
        // An empty box shows a hint instead of calling the presenter.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(MyApplication.getInstance(), R.string.input_phone_tip);
        } else {
            showProgressDialog(getString(R.string.loading));
            mPresenter.getData(phone);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login_or_regist;
    }

    @Override
    public void getDataSuccess(BaseBean bean) {
        closeProgressDialog();
        // A state other than 0, 1 or 2 only closes the progress dialog.
        switch (bean.getState()) {
            case 0:
                ToastUtil.showToast(MyApplication.getInstance(), bean.getMessage());
                break;
            case 1:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case 2:
                RegistDialog dialog = new RegistDialog(this);
                dialog.setButtonInterface(new DialogBaseInterface() {
                    @Override
                    public void sure(String type) {
                        Intent intent = new Intent(LoginRegistActivity.this, RegistActivity.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.setPhone(phone);
                dialog.show();
                break;
        }
    }

    @Override
    public void getDataFailed(String error) {
        // A failed request only closes the dialog and shows no message.
        closeProgressDialog();
    }
}
