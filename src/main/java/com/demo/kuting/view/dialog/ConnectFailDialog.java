package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

/**
 * Tells that the Bluetooth connection to the lock failed; the caller reconnects on sure.
 */
public class ConnectFailDialog extends ConfirmDialog {

    public ConnectFailDialog(Context context) {
        super(context, R.string.dialog_connect_fail_message, R.string.dialog_connect_fail_sure);
    }
}
