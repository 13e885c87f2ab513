/*
 * Lists car parks near the coordinates passed in the intent: getData reads lat, lng and a search
 * name from the extras and hands them to SearchParkPresenter, which answers through getDataSuccess
 * or getDataFailed. Results replace the data list behind the adapter, and the two error panels
 * tell an empty result from a failed request. Tapping a row opens ParkInfoActivity with that park
 * and the same coordinates.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.bean.ParkMapBean;
import com.demo.kuting.mvppresenter.searchpark.SearchParkPresenter;
import com.demo.kuting.mvpview.searchpark.ISearchParkView;
import com.demo.kuting.util.AbStrUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

public class SearchParkActivity extends BaseToolBarActivity implements ISearchParkView {

    @Bind(R.id.recycleview)
    RecyclerView recyclerView;
    @Bind(R.id.error_net_rel)
    RelativeLayout mNetErrorRel;
    @Bind(R.id.error_data_rel)
    RelativeLayout mDataErrorRel;
    SearchParkPresenter mPresenter = new SearchParkPresenter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        mAdapter = new CommonAdapter<ParkMapBean.ListBean>(this, R.layout.search_car_item, data) {
            @Override
            public void convert(ViewHolder holder, final ParkMapBean.ListBean o) {
                holder.setText(R.id.address, o.getPark_name());
                holder.setVisible(R.id.business, false);
                // Distance is turned into a string before formatting, and the available count gets
                // a counting suffix.
                holder.setText(R.id.distance_value, AbStrUtil.getDistance("" + o.getDistance()));
                holder.setText(R.id.park_value, o.getAvailble() + "个");
                holder.setText(R.id.tip, getString(R.string.park_price_tip, o.getPrice()));
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拿到之前传来的数据
                        Intent i = new Intent(SearchParkActivity.this, ParkInfoActivity.class);
                        i.putExtra("info", o);
                        // The coordinates come from this activity's own intent, not from the park
                        // item.
                        i.putExtra("lat", getIntent().getStringExtra("lat"));
                        i.putExtra("lng",getIntent().getStringExtra("lng"));
                        startActivity(i);
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        getData();

    }

    private void getData() {
        // This dialog is closed by either presenter callback, also on retries started from the
        // network-error view.
        showProgressDialog();
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String name = getIntent().getStringExtra("name");
        // With no name in the extras, a fixed default keyword is searched instead.
        if (TextUtils.isEmpty(name)) {
            name = "停车场";
        }
        mPresenter.getData(lat, lng, name);
    }

    ArrayList<ParkMapBean.ListBean> data;
    CommonAdapter mAdapter;

    @OnClick(R.id.net_error)
    void OnNetErrorClick(View view) {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    public void getDataSuccess(ParkMapBean bean) {
        closeProgressDialog();
        // The list is cleared before refilling, so each answer replaces the last one; a null or
        // empty list shows the no-data panel over an empty list.
        data.clear();
        mNetErrorRel.setVisibility(View.GONE);
        if (bean.getList() == null || bean.getList().size() == 0) {
            mDataErrorRel.setVisibility(View.VISIBLE);
        } else {
            mDataErrorRel.setVisibility(View.GONE);
        }
        if (bean.getList() != null) {
            data.addAll(bean.getList());
        }
        mAdapter.notifyDataSetChanged();
        mNetErrorRel.setVisibility(View.GONE);
    }

    @Override
    public void getDataFailed(String errorMsg) {
        closeProgressDialog();
        // An empty message shows the network-error panel with its retry view; any other message
        // hides it and nothing else is shown here.
        if (TextUtils.isEmpty(errorMsg)) {
            mNetErrorRel.setVisibility(View.VISIBLE);
        } else {
            mNetErrorRel.setVisibility(View.GONE);

        }
    }
}
