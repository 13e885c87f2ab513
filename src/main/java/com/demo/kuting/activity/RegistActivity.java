/*
 * Registration screen that requests a verification code for the phone passed in, collects that
 * code in six one-digit boxes plus a password typed twice, and sends all three to RegistPresenter.
 * The presenter answers through the IRegistView callbacks: a sent code starts a countdown on the
 * resend button, and a successful registration opens login. The phone field, set in onCreate from
 * the intent, is shared by the code request, the registration and the hand-off to login.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.application.MyApplication;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.CodeBean;
import com.demo.kuting.mvppresenter.regist.RegistPresenter;
import com.demo.kuting.mvpview.regist.IRegistView;
import com.demo.kuting.util.TimeCountUtil;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.util.check.CheckFormat;

public class RegistActivity extends BaseToolBarActivity implements IRegistView {


    @Bind(R.id.number_lin)
    LinearLayout mNumberLin;
    @Bind(R.id.edit_pwd)
    EditText mEditPwd;
    @Bind(R.id.edit_pwd_again)
    EditText mEditPwdAgain;
    @Bind(R.id.get_again)
    Button mGetAgain;
    /**
     * Built with this activity before onCreate runs, so the presenter can call the view callbacks
     * below.
     */
    private RegistPresenter mPresenter = new RegistPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Boxes are added in order, so child i of mNumberLin holds digit i; the focus moves and
        // the code assembly rely on that index.
        for (int i = 0; i < 6; i++) {
            addNumber(i);
        }
        phone = getIntent().getStringExtra("phone");
        mPresenter.getCode(phone);
    }


    private void addNumber(final int index) {
        // Inflated with no parent; the box's EditText is stored as the row's tag so neighbouring
        // boxes reach it through getChildAt(index).getTag().
        RelativeLayout numberRel = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.add_code, null);
        final EditText editText = (EditText) numberRel.findViewById(R.id.number);
        numberRel.setTag(editText);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an already empty box clears the previous box and moves focus there,
                // once per key press (on its down event). Returning false still lets the key reach
                // this EditText.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String number = editText.getText().toString();
                    if (number.length() == 0 && index > 0) {

                        EditText edit = (EditText) mNumberLin.getChildAt(index - 1).getTag();
                        edit.setText("");
                        edit.requestFocus();
                    }
                }

                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A typed digit moves focus to the next box, except in the last one (index 5); a
                // box emptied to zero length moves focus back to the previous one, except in the
                // first.
                if (editable.toString().length() >= 1) {
                    if (index < 5) {

                        View edit = (View) mNumberLin.getChildAt(index + 1).getTag();
                        edit.requestFocus();
                    }
                } else if (editable.toString().length() >= 0) {
                    if (index > 0) {

                        View edit = (View) mNumberLin.getChildAt(index - 1).getTag();
                        edit.requestFocus();
                    }
                }

            }
        });

        mNumberLin.addView(numberRel);
        // The cast works only after addView, because a row inflated without a parent gets its
        // params from mNumberLin; weight 1 lets the six rows share the line.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) numberRel.getLayoutParams();
        lp.weight = 1;
        numberRel.setLayoutParams(lp);


    }

    @OnClick(R.id.regist)
    void onRegistClick(View view) {

        // Joins the boxes' text in child order, so boxes holding 1, 2, empty, 4, 5, 6 give 12456;
        // an empty box shortens the code instead of leaving a gap.
        int size = mNumberLin.getChildCount();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            EditText tv = (EditText) mNumberLin.getChildAt(i).getTag();
            sb.append(tv.getText().toString());
        }
        //判断验证码是否满足格式
        if (CheckFormat.checkVerifyCode(sb.toString())) {
            String pwd = mEditPwd.getText().toString();
            String pwd2 = mEditPwdAgain.getText().toString();
            // A code or password failing its format check gets no message from this method; only a
            // mismatch between the two password fields raises a toast here.
            if (CheckFormat.checkPassword(pwd)) {
                if (pwd.equals(pwd2)) {
                    // This dialog is closed by registSuccess or registFailed.
                    showProgressDialog();
                    mPresenter.regist(phone, pwd, sb.toString());
                } else {
                    ToastUtil.showToast(this, getString(R.string.pwd_again_error));
                }

            }
        }


    }

    @OnClick(R.id.get_again)
    void onGetCodeClick(View v) {
        mPresenter.getCode(phone);
    }

    @OnClick(R.id.regist_agree_ment)
    void onRegistAgreementClick(View v) {
        startActivity(new Intent(this, UserAgreementActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_regist;
    }

    String phone;

    @Override
    public void registSuccess(BaseBean bean) {
        closeProgressDialog();
        // Only state 1 leads on to LoginActivity with the phone and finishes this screen; any
        // other state just closes the dialog and stays here.
        if (bean.getState() == 1) {
            //跳到登陆界面
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("phone", phone);
            startActivity(i);
            finish();
        }

    }

    @Override
    public void registFailed(String errorMsg) {
        ToastUtil.showToast(MyApplication.getInstance(), errorMsg);
        closeProgressDialog();
    }

    @Override
    public void getCodeSuccess(CodeBean codeBean) {
        //启动定时器
        TimeCountUtil timeCountUtil = new TimeCountUtil(60000, 1000, mGetAgain);
        timeCountUtil.start();

    }

    @Override
    public void getCodeFailed(String errorMsg) {
    }
}
