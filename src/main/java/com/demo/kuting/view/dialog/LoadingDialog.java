package com.demo.kuting.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.demo.kuting.R;

/**
 * Builds the progress dialog the screens show while a request runs: a spinner beside the message.
 */
public class LoadingDialog {

    /**
     * Returns the dialog unshown. A touch outside does not close it; back does.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) dialog.findViewById(R.id.dialog_loading_text)).setText(msg);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
