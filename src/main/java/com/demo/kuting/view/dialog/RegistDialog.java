package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

/**
 * Tells that the phone number (see setPhone) is not registered yet; the caller opens registration
 * on sure. The sure button calls sure("") and dismisses; the cancel button, back and a touch
 * outside cancel the dialog, which calls the interface's cancel.
 */
public class RegistDialog extends ConfirmDialog {

    public RegistDialog(Context context) {
        super(context, R.string.dialog_regist_message, R.string.dialog_regist_sure);
        setPhone("");
    }

    /**
     * Puts the unregistered phone number into the message.
     */
    public void setPhone(String phone) {
        mMessage.setText(getContext().getString(R.string.dialog_regist_message, phone));
    }
}
