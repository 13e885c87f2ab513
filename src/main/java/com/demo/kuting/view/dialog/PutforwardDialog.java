package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

/**
 * Asks before a withdrawal from the wallet; the caller sends the request on sure.
 */
public class PutforwardDialog extends ConfirmDialog {

    public PutforwardDialog(Context context) {
        super(context, R.string.dialog_putforward_message, R.string.dialog_putforward_sure);
    }
}
