package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;
import com.demo.kuting.bean.CarNumberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's plates: sure with the row's index in the given list. A null list (plates not
 * loaded yet) shows no rows.
 */
public class ChooseCarNumberDialog extends ChooseDialog {

    public ChooseCarNumberDialog(Context context, List<CarNumberBean.ListBean> data) {
        super(context, R.string.dialog_choose_car, licenses(data), 0);
    }

    private static List<String> licenses(List<CarNumberBean.ListBean> data) {
        List<String> licenses = new ArrayList<>();
        if (data != null) {
            for (CarNumberBean.ListBean bean : data) {
                licenses.add(bean.getLicense());
            }
        }
        return licenses;
    }
}
