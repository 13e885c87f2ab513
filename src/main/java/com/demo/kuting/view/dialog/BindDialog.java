package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

/**
 * Asks the user without a plate to bind one; the caller opens the plate screen on sure.
 */
public class BindDialog extends ConfirmDialog {

    public BindDialog(Context context) {
        super(context, R.string.dialog_bind_message, R.string.dialog_bind_sure);
    }
}
