/*
 * Shows one scan order passed in by the caller. onCreate binds the views and reads the order from
 * the "data" extra. It then copies the order's amount, order number, stall address and start and
 * end times into the text views.
 */
package com.demo.kuting.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.bean.OrderHasBean;

public class OrderInfoActivity extends BaseToolBarActivity {

    @Bind(R.id.money)
    TextView mMoney;
    @Bind(R.id.order_info_name_value)
    TextView mName;
    @Bind(R.id.order_info_number)
    TextView mNumber;
    @Bind(R.id.order_info_location_value)
    TextView mLocation;
    @Bind(R.id.order_info_car_price_value)
    TextView mPrice;
    @Bind(R.id.order_info_start_time_value)
    TextView mStartTime;
    @Bind(R.id.order_info_end_time_value)
    TextView mEndTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The caller must put an OrderHasBean.ScanOrderBean under "data", because the cast fails
        // for any other type.
        OrderHasBean.ScanOrderBean bean = (OrderHasBean.ScanOrderBean) getIntent().getSerializableExtra("data");
        // The amount is shown after a yuan sign, so an amount of 12 reads ¥12.
        mMoney.setText("¥"+bean.getAmount());
        mName.setText("");
        mNumber.setText(bean.getOrder_num());
        mLocation.setText(bean.getStall_adress());
        mPrice.setText("");
        mStartTime.setText(bean.getStart_time());
        mEndTime.setText(bean.getEnd_time());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_info;
    }
}
