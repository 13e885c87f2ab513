package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

/**
 * Asks before unbinding a parking lock; the caller unbinds it on sure.
 */
public class UnbindDialog extends ConfirmDialog {

    public UnbindDialog(Context context) {
        super(context, R.string.dialog_unbind_message, R.string.dialog_unbind_sure);
    }
}
