package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

/**
 * Asks before cancelling a lock share; the caller cancels it on sure.
 */
public class DelShareDialog extends ConfirmDialog {

    public DelShareDialog(Context context) {
        super(context, R.string.dialog_del_share_message, R.string.dialog_del_share_sure);
    }
}
