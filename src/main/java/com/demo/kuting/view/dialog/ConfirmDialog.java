package com.demo.kuting.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.demo.kuting.R;

/**
 * The yes/no dialog the confirm dialogs share: a message and a sure button of their own.
 * The sure button calls sure("").
 */
public class ConfirmDialog extends ButtonDialog {

    protected final TextView mMessage;

    public ConfirmDialog(Context context, int message, int sureText) {
        super(context, R.layout.dialog_confirm);
        mMessage = (TextView) findViewById(R.id.dialog_message);
        mMessage.setText(message);
        TextView sure = (TextView) findViewById(R.id.dialog_sure);
        sure.setText(sureText);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose("");
            }
        });
    }
}
