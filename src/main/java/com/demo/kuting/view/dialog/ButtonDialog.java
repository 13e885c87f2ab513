package com.demo.kuting.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.demo.kuting.R;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;

/**
 * What the app's dialogs share: a layout of their own with a cancel button (id dialog_cancel).
 * choose(value) calls sure with the value and dismisses; the cancel button, back and a touch
 * outside cancel the dialog, which calls the interface's cancel.
 */
public class ButtonDialog extends Dialog {

    private DialogBaseInterface mButtonInterface;

    public ButtonDialog(Context context, int layout) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mButtonInterface.cancel();
            }
        });
    }

    protected void choose(String value) {
        mButtonInterface.sure(value);
        dismiss();
    }

    public void setButtonInterface(DialogBaseInterface buttonInterface) {
        mButtonInterface = buttonInterface;
    }
}
