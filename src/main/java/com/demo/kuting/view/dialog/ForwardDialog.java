package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

/**
 * Tells that the deposit is unpaid; the caller opens the deposit payment on sure.
 */
public class ForwardDialog extends ConfirmDialog {

    public ForwardDialog(Context context) {
        super(context, R.string.dialog_forward_message, R.string.dialog_forward_sure);
    }
}
