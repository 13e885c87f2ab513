package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

/**
 * Asks before removing a car; the caller removes it on sure.
 */
public class DelCarDialog extends ConfirmDialog {

    public DelCarDialog(Context context) {
        super(context, R.string.dialog_del_car_message, R.string.dialog_del_car_sure);
    }
}
