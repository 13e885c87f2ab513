package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.bean.CarNumberBean;

import java.util.List;

/**
 * Lists the plates that came with a scanned park, to pick the car that parks: sure with the row's
 * index in the given list.
 */
public class ChooseCarDialog extends ChooseCarNumberDialog {

    public ChooseCarDialog(Context context, List<CarNumberBean.ListBean> data) {
        super(context, data);
    }
}
