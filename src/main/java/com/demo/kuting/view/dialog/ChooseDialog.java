package com.demo.kuting.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.kuting.R;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;

import java.util.List;

/**
 * The list picker the choose dialogs share. A tap on a row calls sure with the row's index plus
 * the first code, as a String, and dismisses; the cancel button, back and a touch outside cancel
 * the dialog, which calls the interface's cancel.
 */
public class ChooseDialog extends Dialog {

    private DialogBaseInterface mButtonInterface;

    public ChooseDialog(Context context, int title, List<String> rows, final int firstCode) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ListView list = (ListView) findViewById(R.id.dialog_list);
        list.setAdapter(new ArrayAdapter<String>(context, R.layout.dialog_choose_item, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mButtonInterface.sure(String.valueOf(position + firstCode));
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
