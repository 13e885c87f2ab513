/*
 * Logs in with a password for the phone number passed in the "phone" intent extra. The login
 * button turns on only once the password has at least six characters. A click shows a progress
 * dialog and calls LoginPresenter.login, which answers through loginsuccess or loginFailed. The
 * forgot password and register buttons pass the same phone on to their screens.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.application.MyApplication;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.bean.UserBean;
import com.demo.kuting.mvppresenter.login.LoginPresenter;
import com.demo.kuting.mvpview.login.ILoginView;
import com.demo.kuting.util.ToastUtil;

/**
 * 登录界面
 */
public class LoginActivity extends BaseToolBarActivity implements ILoginView {

    @Bind(R.id.edit_pwd)
    EditText mEditPwd;
    @Bind(R.id.go_on)
    Button mLoginButton;
    @Bind(R.id.error_pwd)
    TextView mErrorPwd;

    private LoginPresenter mPresenter = new LoginPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mEditPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher fires only when the text changes, so the button's starting state
                // comes from the layout. For example, "12345" keeps the button off and "123456"
                // turns it on.
                if (charSequence.toString().length() >= 6) {
                    mLoginButton.setEnabled(true);
                } else {
                    mLoginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 登录
     *
     * @param view
     */
    @OnClick(R.id.go_on)
    void onGoOnClick(View view) {
        String pwd = mEditPwd.getText().toString();
        // The phone is read from the intent on each click rather than kept in a field.
        String phone = getIntent().getStringExtra("phone");
        showProgressDialog();//弹框
        mPresenter.login(phone, pwd);
    }

    /**
     * 忘记密码
     *
     * @param view
     */
    @OnClick(R.id.forget)
    void onForgetClick(View view) {
        Intent intent = new Intent(this, ForgetActivity.class);
        intent.putExtra("phone", getIntent().getStringExtra("phone"));
        startActivity(intent);
    }

    /**
     * 注册
     *
     * @param view
     */
    @OnClick(R.id.regist)
    void onRegistClick(View view) {
        Intent intent = new Intent(this, RegistActivity.class);
        intent.putExtra("phone", getIntent().getStringExtra("phone"));
        startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    public void loginsuccess(UserBean bean) {
        // This screen is not finished after a successful login, so it stays on the back stack
        // below MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        closeProgressDialog();
    }

    @Override
    public void loginFailed(String errorMsg) {
        closeProgressDialog();
        // The error label is shown only for a non-empty message, and nothing here hides it again.
        // The toast is shown either way.
        if (!TextUtils.isEmpty(errorMsg)) {
            mErrorPwd.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(MyApplication.getInstance(), errorMsg);
    }
}
