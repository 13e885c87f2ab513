package com.demo.kuting.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.demo.kuting.R;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;

/**
 * The yes/no dialog the confirm dialogs share: a message and a sure button of their own.
 * The sure button calls sure("") and dismisses; the cancel button, back and a touch outside cancel
 * the dialog, which calls the interface's cancel.
 */
public class ConfirmDialog extends Dialog {

    private DialogBaseInterface mButtonInterface;

    protected final TextView mMessage;

    public ConfirmDialog(Context context, int message, int sureText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mMessage = (TextView) findViewById(R.id.dialog_message);
        mMessage.setText(message);
        TextView sure = (TextView) findViewById(R.id.dialog_sure);
        sure.setText(sureText);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mButtonInterface.sure("");
                dismiss();
            }
        });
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

    public void setButtonInterface(DialogBaseInterface buttonInterface) {
        mButtonInterface = buttonInterface;
    }
}
