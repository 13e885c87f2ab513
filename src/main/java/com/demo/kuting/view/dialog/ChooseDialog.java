package com.demo.kuting.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.kuting.R;

import java.util.List;

/**
 * The list picker the choose dialogs share. A tap on a row calls sure with the row's index plus
 * the first code, as a String.
 */
public class ChooseDialog extends ButtonDialog {

    public ChooseDialog(Context context, int title, List<String> rows, final int firstCode) {
        super(context, R.layout.dialog_choose);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ListView list = (ListView) findViewById(R.id.dialog_list);
        list.setAdapter(new ArrayAdapter<String>(context, R.layout.dialog_choose_item, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(String.valueOf(position + firstCode));
            }
        });
    }
}
