package com.demo.kuting.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown for the "get code again" button: while it runs the button is disabled and shows the
 * seconds left; when it ends the button is enabled again with a resend text.
 */
public class TimeCountUtil extends CountDownTimer {

    private Button mButton;

    /**
     * @param millisInFuture    total time in ms, e.g. 60000
     * @param countDownInterval tick in ms, e.g. 1000
     * @param button            the button to count down on
     */
    public TimeCountUtil(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
        mButton.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取");
        mButton.setEnabled(true);
    }
}
