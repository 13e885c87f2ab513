package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;
import com.demo.kuting.bean.QRParkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the plates that came with a scanned park, to pick the car that parks: sure with the row's
 * index in the given list.
 */
public class ChooseCarDialog extends ChooseDialog {

    public ChooseCarDialog(Context context, List<QRParkBean.DataBean.ListBean> data) {
        super(context, R.string.dialog_choose_car, licenses(data), 0);
    }

    private static List<String> licenses(List<QRParkBean.DataBean.ListBean> data) {
        List<String> licenses = new ArrayList<>();
        for (QRParkBean.DataBean.ListBean bean : data) {
            licenses.add(bean.getLicense());
        }
        return licenses;
    }
}
