/*
 * Lists parking lots near a location passed in as lat and lng intent extras and opens DateActivity
 * for the lot the user taps. onCreate sets up the RecyclerView with a CommonAdapter over the data
 * list, then getData shows a progress dialog and asks SearchTypeParkPresenter for results. The
 * presenter answers through getDataSuccess, which refills the list and toggles the empty-data
 * panel, or getDataFailed, which can show the network-error panel; a tap on net_error calls
 * getData again.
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
import com.demo.kuting.bean.WrongTimeBean;
import com.demo.kuting.mvppresenter.searchtype.SearchTypeParkPresenter;
import com.demo.kuting.mvpview.searchtype.ISearchTypeParkView;
import com.demo.kuting.util.AbStrUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

public class WrongTimeParkActivity extends BaseToolBarActivity implements ISearchTypeParkView{

    @Bind(R.id.recycleview)
    RecyclerView recyclerView;
    CommonAdapter mAdapter;
    /**
     * The adapter is built with this list, so it is cleared and refilled in place; assigning a new
     * list here would not reach the adapter.
     */
    ArrayList<WrongTimeBean.ListBean> data;
    SearchTypeParkPresenter mPresenter = new SearchTypeParkPresenter(this);
    @Bind(R.id.error_net_rel)
    RelativeLayout mNetErrorRel;
    @Bind(R.id.error_data_rel)
    RelativeLayout mDataErrorRel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<WrongTimeBean.ListBean>();
        mAdapter = new CommonAdapter<WrongTimeBean.ListBean>(this,R.layout.search_car_item,data) {
            @Override
            public void convert(ViewHolder holder, final WrongTimeBean.ListBean item) {
                holder.setText(R.id.address,item.getAddress());
                // Whatever getDistance returns is turned into its string form before AbStrUtil
                // formats it.
                holder.setText(R.id.distance_value,AbStrUtil.getDistance(item.getDistance()+""));
                // The stall count gets a counting word, so 5 stalls show as 5个.
                holder.setText(R.id.park_value,item.getStall_num()+"个");
                // The price fills the park_price_tip placeholder, and the description follows on a
                // new line.
                holder.setText(R.id.tip,getString(R.string.park_price_tip,item.getPrice())+"\n"+item.getDescrition());
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(WrongTimeParkActivity.this,DateActivity.class);
                        // The id goes out as a string through +"", so DateActivity has to read
                        // park_id as a string extra.
                        i.putExtra("park_id",item.getId()+"");
                        i.putExtra("address",item.getAddress());
                        i.putExtra("park_name",item.getName());
                        i.putExtra("money",item.getShare_money());
                        i.putExtra("des",item.getDescrition());
                        startActivity(i);
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Data loads once on creation; onResume does not reload it.
        getData();
    }

    private void getData(){
        showProgressDialog();
        // A missing extra comes back as null and is passed to the presenter as it is.
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        mPresenter.getData(lat,lng);
    }

    @OnClick(R.id.net_error)
    void OnNetErrorClick(View v){
        getData();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_wrong_time;
    }

    @Override
    public void getDataSuccess(WrongTimeBean bean) {
        closeProgressDialog();
        // Clearing before the null check means a null or empty result leaves no old rows on
        // screen.
        data.clear();
        mNetErrorRel.setVisibility(View.GONE);
        // Null and empty results both show the data-error panel; for example a result with 0 items
        // shows the panel over an empty list.
        if(bean.getList() == null || bean.getList().size() == 0){
            mDataErrorRel.setVisibility(View.VISIBLE);
        }
        else{
            mDataErrorRel.setVisibility(View.GONE);
        }
        // addAll on a null list would throw, so only a non-null list is copied in.
        if(bean.getList() != null){
            data.addAll(bean.getList());
        }
        mAdapter.notifyDataSetChanged();
        mNetErrorRel.setVisibility(View.GONE);
    }

    @Override
    public void getDataFailed(String errorMsg) {
        closeProgressDialog();
        // A null or empty message shows the network-error panel, and a non-empty one hides it; the
        // list and the data-error panel keep their previous state either way.
        if(TextUtils.isEmpty(errorMsg)){
            mNetErrorRel.setVisibility(View.VISIBLE);
        }
        else{
            mNetErrorRel.setVisibility(View.GONE);
        }
    }
}
