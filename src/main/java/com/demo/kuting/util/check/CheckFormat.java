/*
 * Validates phone numbers, verification codes, passwords and money strings, returning true only
 * when the input passes. Empty input is reported by a toast; a bad phone format goes into the
 * TextInputLayout's error text, while code and password problems are toasted. Message text comes
 * from string resources read through MyApplication.getInstance().
 */
package com.demo.kuting.util.check;

import android.support.design.widget.TextInputLayout;

import com.demo.kuting.R;
import com.demo.kuting.application.MyApplication;
import com.demo.kuting.util.AbJudgePhone;
import com.demo.kuting.util.AbStrUtil;
import com.demo.kuting.util.ToastUtil;

/**
 * 专门判断是否合格的工具
 */
public class CheckFormat {

    /**
     * 检测电话号码是否正规
     *
     * @param phoneNum 电话号码所在输入框布局
     * @return true的话说明正确
     */
    public static boolean checkPhone(TextInputLayout phoneNum) {
        boolean valid = false;
        // Empty input only toasts and leaves any earlier error text on the layout as it was.
        if (AbStrUtil.isEmpty(phoneNum.getEditText().getText().toString())) {
            ToastUtil.showToast(MyApplication.getInstance(), R.string.input_phone_tip);
        } else {
            if (!AbJudgePhone.judgePhone(phoneNum.getEditText().getText().toString())) {
                phoneNum.setError(MyApplication.getInstance().getString(R.string.input_phone_error));
            } else {
                // Clears the error so a previously rejected number no longer shows its message
                // once corrected.
                phoneNum.setErrorEnabled(false);
                phoneNum.setError(null);
                valid = true;
            }
        }
        return valid;
    }

    /**
     * The String overloads only delegate to AbJudgePhone and show no message.
     */
    public static boolean checkPhone(String phoneNum) {
        return AbJudgePhone.judgePhone(phoneNum);
    }

    /**
     * 检测是不是正常价格
     */
    public static boolean checkMoney(String money) {
        return AbJudgePhone.judgeMoney(money);
    }

    /**
     * 检测验证码是否合格
     *
     * @return true的话说明正确
     */
    public static boolean checkVerifyCode(String verifyCode) {
        boolean valid = false;
        if (AbStrUtil.isEmpty(verifyCode)) {
            ToastUtil.showToast(MyApplication.getInstance(), R.string.input_code_tip);

        } else {
            // The length must be exactly 6: "12345" and "1234567" both toast code_error.
            if (verifyCode.length() != 6) {
                ToastUtil.showToast(MyApplication.getInstance(), R.string.code_error);
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * 检查密码是否合格
     *
     * @return true的话说明正确
     */
    public static boolean checkPassword(String password) {
        boolean valid = false;
        if (AbStrUtil.isEmpty(password)) {
            ToastUtil.showToast(MyApplication.getInstance(), R.string.input_password_tip);
        } else {
            // The format check runs before the length check, so a short password that also fails
            // judgePwd shows the style message, not the minimum-length one.
            if (!AbJudgePhone.judgePwd(password)) {
                ToastUtil.showToast(MyApplication.getInstance(), R.string.input_password_error_style);
            } else {
                // For example, a 5-character password that passes judgePwd gets
                // input_password_min.
                if (password.length() < 6) {
                    ToastUtil.showToast(MyApplication.getInstance(), R.string.input_password_min);
                } else {
                    valid = true;
                }
            }
        }
        return valid;
    }
}
