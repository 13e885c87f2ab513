package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

import java.util.Arrays;

/**
 * Share duration picker: sure with its code, "1" 永久, "2" 一天, "3" 两天, "4" 三天 or "5" 四天
 * (the codes start at 1).
 */
public class ChooseTimeDialog extends ChooseDialog {

    public ChooseTimeDialog(Context context) {
        super(context, R.string.dialog_choose_time, Arrays.asList(context.getResources().getStringArray(R.array.dialog_time_items)), 1);
    }
}
