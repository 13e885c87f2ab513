/*
 * Confirmation screen for booking a spot on a set of dates. onCreate reads the dates, daily price,
 * plate, address, name and description from the launching intent. It shows a masked plate and the
 * total, and lists one row per date with the daily price. Confirming hands the total, the dates
 * and the plate to OrderSettlementActivity, and a static field exposes the live instance to other
 * code.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.bean.OrderUsingBean;
import com.demo.kuting.bean.WrongTimeBean;
import com.demo.kuting.mvppresenter.searchtype.SearchTypeParkPresenter;
import com.demo.kuting.mvpview.searchtype.ISearchTypeParkView;
import com.loonggg.weekcalendar.entity.CalendarData;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

public class SureActivity extends BaseToolBarActivity implements ISearchTypeParkView {
    ArrayList<CalendarData> data;
    CommonAdapter mAdapter;
    @Bind(R.id.recycleview)
    RecyclerView recyclerView;
    @Bind(R.id.price)
    TextView mPrice;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.address)
    TextView mAddress;
    @Bind(R.id.car_number)
    TextView mNumber;
    private double price;
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared when that
     * instance is destroyed.
     */
    public static SureActivity mInstance;

    SearchTypeParkPresenter mPresenter = new SearchTypeParkPresenter(this);

    double money;
    String des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mInstance = this;
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(SureActivity.this));
        recyclerView.setFocusable(false);
        // The extras data, money and number must be present. A missing money or number, or a money
        // text that is not a number, throws here.
        data = (ArrayList<CalendarData>) getIntent().getSerializableExtra("data");
        money = Double.parseDouble(getIntent().getStringExtra("money"));
        String license = getIntent().getStringExtra("number");
        // Masks characters 2 to 4 of the plate, e.g. AB12345 becomes AB***45. The plate needs at
        // least five characters for substring to succeed.
        String number = license.substring(0, 2) + "***" + license.substring(5, license.length());
        mNumber.setText(number);
        mAddress.setText(getIntent().getStringExtra("address"));
        mName.setText(getIntent().getStringExtra("name"));
        des = getIntent().getStringExtra("des");
        // The total is the number of days times the daily price, e.g. 3 dates at 5.0 give 15.0,
        // shown as 15.0元.
        price = data.size() * money;

        mPrice.setText(price + "元");
        mAdapter = new CommonAdapter<CalendarData>(SureActivity.this, R.layout.item_order, data) {
            @Override
            public void convert(ViewHolder holder, CalendarData item) {
                holder.setText(R.id.date, item.year + "年" + item.month + "月" + item.day+"日");
                holder.setText(R.id.price,  money+"元");
                holder.setText(R.id.des, des);
            }
        };
        recyclerView.setAdapter(mAdapter);

    }


    @OnClick(R.id.sure_order)
    void OnSureClick(View v) {
        Intent intent = new Intent(this, OrderSettlementActivity.class);
        OrderUsingBean.ScanOrderBean bean = new OrderUsingBean.ScanOrderBean();
        // The amount is the total as Double text, e.g. 15.0, and order number and id are left
        // empty. The plate passed on is the unmasked one from the intent, not the masked label
        // text.
        bean.setAmount("" + price);
        bean.setOrder_num("");
        bean.setOrder_id("");
        bean.setStall_name(mName.getText().toString() + "错时停车");
        intent.putExtra("date", data);
        intent.putExtra("number", getIntent().getStringExtra("number"));
        intent.putExtra("park_id", getIntent().getStringExtra("park_id"));
        intent.putExtra("from", 1);
        intent.putExtra("data", bean);
        startActivity(intent);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sure_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getDataSuccess(WrongTimeBean result) {
        closeProgressDialog();

        // A successful response empties the date list and its rows; result itself is not read.
        data.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataFailed(String errorMsg) {
        closeProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still holds this instance, so destroying an older screen
        // does not wipe a newer one set by a later onCreate.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
