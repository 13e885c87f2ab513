package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

import java.util.Arrays;

/**
 * Sex picker: sure("0") for man (row 0, 男) or sure("1") for woman (row 1, 女).
 */
public class SexDialog extends ChooseDialog {

    public SexDialog(Context context) {
        super(context, R.string.dialog_sex, Arrays.asList(context.getResources().getStringArray(R.array.dialog_sex_items)), 0);
    }
}
