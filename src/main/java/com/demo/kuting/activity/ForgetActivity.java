/*
 * Resets a password for the phone number passed in the "phone" intent extra. On creation it builds
 * six one-character code cells and at once asks ForgetPresenter to send a code. A successful code
 * request starts a 60-second countdown on the resend button. Confirming joins the cells, checks
 * the code, the password format and that both passwords match, then calls forget with a progress
 * dialog. The presenter reports back through resetSuccess or resetFailed, which close the dialog,
 * and resetSuccess moves on to login once the reset has worked.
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
import com.demo.kuting.mvppresenter.forget.ForgetPresenter;
import com.demo.kuting.mvpview.forget.IForgetView;
import com.demo.kuting.util.TimeCountUtil;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.util.check.CheckFormat;

/**
 * 忘记密码界面
 */
public class ForgetActivity extends BaseToolBarActivity implements IForgetView {

    @Bind(R.id.number_lin)
    LinearLayout mNumberLin;
    @Bind(R.id.get_again)
    Button mGetAgain;
    @Bind(R.id.edit_pwd)
    EditText mEditPwd;
    @Bind(R.id.edit_pwd_again)
    EditText mEditPwdAgain;

    /**
     * Created when the field is initialised and handed this activity as its view, so it exists
     * before onCreate runs.
     */
    private ForgetPresenter mPresenter = new ForgetPresenter(this);

    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Exactly six cells are built, and afterTextChanged assumes this by stopping at index 5;
        // changing the count means changing that bound too.
        for (int i = 0; i < 6; i++) {
            addNumber(i);
        }

        // The phone is kept in a field because resending, confirming and resetSuccess all reuse
        // it.
        phone = getIntent().getStringExtra("phone");
        mPresenter.getCode(phone);
    }

    /**
     * 加入输入框
     *
     * @param index
     */
    private void addNumber(final int index) {
        // Inflated without a parent, so the layout params only exist after addView below; the cast
        // on those params depends on that order.
        RelativeLayout numberRel = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.add_code, null);
        final EditText editText = (EditText) numberRel.findViewById(R.id.number);
        // The tag holds the cell's EditText, so other cells reach it through
        // mNumberLin.getChildAt(i).getTag(). This works because children are added in index order,
        // so child i is cell i.
        numberRel.setTag(editText);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an already empty cell clears the previous cell and moves back to it,
                // once per key press (on its down event); returning false lets the EditText still
                // handle the key.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String number = editText.getText().toString();
                    if (number.length() == 0) {
                        // setText runs before requestFocus on purpose. Clearing cell index-1 fires
                        // its own watcher, which moves focus back to index-2, and the following
                        // requestFocus puts focus on index-1 again.
                        if (index > 0) {
                            EditText edit = (EditText) mNumberLin.getChildAt(index - 1).getTag();
                            edit.setText("");
                            edit.requestFocus();
                        }
                    }
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text moves focus to the next cell, and the last cell (index 5) keeps focus.
                // The else branch covers every empty cell and moves focus back one. For example,
                // typing 7 in cell 2 moves focus to cell 3.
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
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) numberRel.getLayoutParams();
        lp.weight = 1.0f;
        numberRel.setLayoutParams(lp);
    }

    /**
     * 确定
     *
     * @param view
     */
    @OnClick(R.id.regist)
    void onRegistClick(View view) {
        // Cells are joined in child order, so cells holding 1,2,3,4,5,6 give "123456". An empty
        // cell adds nothing, so the joined code can be shorter than six characters.
        int size = mNumberLin.getChildCount();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            EditText editText = (EditText) mNumberLin.getChildAt(i).getTag();
            sb.append(editText.getText().toString());
        }
        // Only the mismatch case shows a toast here; a bad code or a bad password format just
        // returns.
        if (CheckFormat.checkVerifyCode(sb.toString())) {
            String pwd = mEditPwd.getText().toString();
            String pwd2 = mEditPwdAgain.getText().toString();
            if (CheckFormat.checkPassword(pwd)) {
                if (pwd.equals(pwd2)) {
                    // The dialog opened here is closed by resetSuccess or resetFailed.
                    showProgressDialog();
                    mPresenter.forget(phone, pwd, sb.toString());
                } else {
                    ToastUtil.showToast(this, getString(R.string.pwd_again_error));
                }
            }
        }
    }

    /**
     * 获取验证码
     *
     * @param view
     */
    @OnClick(R.id.get_again)
    void onGetCodeClick(View view) {
        // Resending uses the same phone taken from the intent in onCreate.
        mPresenter.getCode(phone);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_forget;
    }

    @Override
    public void resetSuccess(BaseBean bean) {
        closeProgressDialog();
        // Only state 1 moves on: it passes the phone to LoginActivity and finishes this screen.
        // Any other state only closes the dialog.
        if (bean.getState() == 1) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("phone", phone);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void resetFailed(String errorMsg) {
        ToastUtil.showToast(MyApplication.getInstance(), errorMsg);
        closeProgressDialog();
    }

    @Override
    public void getCodeSuccess(CodeBean bean) {
        // Runs 60000 ms in 1000 ms ticks on the resend button, and a new timer is made for each
        // successful request.
        TimeCountUtil timeCountUtil = new TimeCountUtil(60000L, 1000L, mGetAgain);
        timeCountUtil.start();
    }

    @Override
    public void getCodeFailed(String errorMsg) {

    }
}
