package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

/**
 * Tells that the plate is already bound elsewhere; the caller phones the service line on sure.
 */
public class HasBindCarDialog extends ConfirmDialog {

    public HasBindCarDialog(Context context) {
        super(context, R.string.dialog_has_bind_car_message, R.string.dialog_has_bind_car_sure);
    }
}
