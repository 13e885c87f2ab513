/*
 * Shows reservation orders in a pull-to-refresh RecyclerView. doCreateView binds the views and
 * builds an adapter over mData, then shows a progress dialog and calls getData, which asks
 * OrderPresenter for orders. The presenter answers through the IOrderView methods:
 * getNewOrderDataSuccess refills mData and redraws, and getNewOrderFailed reuses getDataFailed to
 * stop the spinners and possibly show the network-error panel. Each order row holds a nested list
 * of date rows that stays collapsed after its second entry until the user taps to open it.
 */
package com.demo.kuting.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.Constant;
import com.demo.kuting.base.LazyFragment;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.OrderAmountBean;
import com.demo.kuting.bean.OrderHasBean;
import com.demo.kuting.bean.OrderMagnetAmountBean;
import com.demo.kuting.bean.OrderUsingBean;
import com.demo.kuting.bean.ReserveBean;
import com.demo.kuting.mvppresenter.order.OrderPresenter;
import com.demo.kuting.mvpview.order.IOrderView;
import com.demo.kuting.util.DateUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ReserveOrderFragment extends LazyFragment implements IOrderView {
    private int mPageNum = 1;
    private boolean isRefresh = true;
    @Bind(R.id.recycleview)
    RecyclerView listview;
    private CommonAdapter mAdapter;

    @Bind(R.id.error_data_rel)
    RelativeLayout mErrorDataRel;
    @Bind(R.id.error_net_rel)
    RelativeLayout mErrorNetRel;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The adapter is built over this same list, so clearing and refilling it and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    /**
     * Constructed with this fragment as its view, so every result from the presenter comes back
     * through the IOrderView methods below.
     */
    private OrderPresenter mOrderPresenter = new OrderPresenter(this);
    /**
     * Chooses the bean type getDataSuccess casts to: true expects an OrderUsingBean, false an
     * OrderHasBean.
     */
    private boolean isUsing = true;

    @Override
    protected View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding must come before any use of listview or mSwipeRefreshLayout below, or those
        // fields are still null.
        ButterKnife.bind(this, mView);

        int layoutId = R.layout.order_resever_item;

        listview.setLayoutManager(new LinearLayoutManager(mContext));
        // The list always starts with one null entry; every refill re-adds it, so a size of 1
        // means no real orders were loaded.
        mData.add(null);
        mAdapter = new CommonAdapter<Object>(mContext, layoutId, mData) {
            @Override
            public void convert(ViewHolder holder, Object o) {
                ReserveBean.ListBean bean = (ReserveBean.ListBean) o;

                RecyclerView date_recycleview = holder.getView(R.id.date_recycleview);
                date_recycleview.setFocusable(false);
                // Five entries make the nested list longer than three, so the collapse logic in
                // dateAdapter applies to every order row.
                final ArrayList<String> list = new ArrayList<String>();


                list.add("");
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                // A one-element array lets the anonymous adapter and click listener change the
                // flag; a new one is made for each order row, so opening one row leaves the others
                // collapsed.
                final boolean[] isOpen = {false};
                date_recycleview.setLayoutManager(new LinearLayoutManager(mContext));
                CommonAdapter<String> dateAdapter = new CommonAdapter<String>(mContext, R.layout.item_date_order, list) {
                    @Override
                    public void convert(ViewHolder holder, String o) {
                        // Rows past the second stay collapsed behind an "open" row until it is tapped
                        if (list.size() > 3) {
                            Log.e("love", "older.getAdapterPosition()=" + holder.getAdapterPosition());
                            // With five rows and isOpen false, positions 0 and 1 are shown in
                            // full, position 2 shows only the open button, and positions 3 and 4
                            // hide their root view.
                            if (holder.getAdapterPosition() < 2 || isOpen[0]) {
                                holder.setVisible(R.id.open, false);
                                holder.setVisible(R.id.date_rel, true);
                                holder.setVisible(R.id.root, true);
                            } else {
                                if (holder.getAdapterPosition() == 2) {
                                    holder.setVisible(R.id.open, true);
                                    holder.setVisible(R.id.date_rel, false);
                                    holder.setVisible(R.id.root, true);
                                } else {
                                    holder.setVisible(R.id.root, false);
                                }
                            }
                            holder.setOnClickListener(R.id.open, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    isOpen[0] = true;

                                    // Redraws the nested list; with isOpen now true every row
                                    // takes the first branch, so all five show and the open button
                                    // is hidden.
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }


                };

                date_recycleview.setAdapter(dateAdapter);

            }
        };
        listview.setAdapter(mAdapter);
        // A pull reruns the same request; the refresh spinner is stopped in both the success and
        // the failure callbacks.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getData();
            }
        });
        // The dialog stays up until getNewOrderDataSuccess or getDataFailed closes it.
        showProgressDialog(getString(R.string.loading));
        getData();
        return mView;
    }

    private void getData() {
        // Reads the uid from Constant.mCurrentUser, which must be non-null here; the other three
        // arguments are fixed, so each call asks for the same results.
        mOrderPresenter.getNewOrder(Constant.mCurrentUser.getUid(), "1", "1", "10");

    }

    @OnClick(R.id.error_net_rel)
    void OnNetClick(View v) {
        showProgressDialog(getString(R.string.loading));
        getData();
    }

    @Override
    protected void lazyLoad() {
    }


    @Override
    public void getMagnetDataSuccess(OrderMagnetAmountBean bean) {

    }


    @Override
    public void getMagnetDataFailed(String errorMsg) {

    }

    @Override
    public void getDataSuccess(Object o) {
        closeProgressDialog();
        mErrorNetRel.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        mData.clear();
        // Restores the leading null so that the size check below still means empty when nothing is
        // added.
        mData.add(null);
        if (isUsing) {
            OrderUsingBean bean = (OrderUsingBean) o;
            List<OrderUsingBean.ScanOrderBean> scanData = bean.getScan_order();
            for (int i = 0; i < scanData.size(); i++) {
                // Only scan orders are tagged with type "1"; parking orders are added with
                // whatever type they already carry.
                scanData.get(i).setType("1");
            }
            mData.addAll(scanData);
            mData.addAll(bean.getParking_order());
        } else {
            OrderHasBean bean = (OrderHasBean) o;
            mData.addAll(bean.getScan_order());
        }
        // Only the leading null is left, so the empty-data panel is shown instead of a blank list.
        if (mData.size() == 1) {
            mErrorDataRel.setVisibility(View.VISIBLE);
        } else {
            mErrorDataRel.setVisibility(View.GONE);
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void getDataFailed(String errorMsg) {
        // An empty or null message shows the network-error panel; a non-empty message hides it,
        // e.g. errorMsg "" shows it.
        if (TextUtils.isEmpty(errorMsg)) {
            mErrorNetRel.setVisibility(View.VISIBLE);
        } else {
            mErrorNetRel.setVisibility(View.GONE);
        }
        // Runs in both branches, so a failed pull-to-refresh never leaves the spinner turning.
        mSwipeRefreshLayout.setRefreshing(false);
        closeProgressDialog();
    }

    @Override
    public void getOrderDataSuccess(OrderAmountBean bean) {
        closeProgressDialog();
    }

    @Override
    public void getOrderFailed(String errorMsg) {
        closeProgressDialog();
    }

    @Override
    public void downLockSuccess(BaseBean bean) {

    }

    @Override
    public void downLockFailed(String errorMsg) {

    }

    @Override
    public void getNewOrderDataSuccess(Object bean) {
        // The cast requires the presenter to deliver a ReserveBean here; any other type throws
        // ClassCastException.
        ReserveBean reserveBean = (ReserveBean) bean;
        mErrorNetRel.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        // Each load is page 1, so the rows replace the current ones after the leading null.
        mData.clear();
        mData.add(null);
        mData.addAll(reserveBean.getList());
        mAdapter.notifyDataSetChanged();
        closeProgressDialog();
    }

    @Override
    public void getNewOrderFailed(String errorMsg) {
        // Failure of the order request gets the same handling as a failed data load.
        getDataFailed(errorMsg);
    }

    Timer timer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer may never have been assigned, so the null check keeps destroy from throwing.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Created on the thread that builds the fragment, so messages run on that thread's looper;
     * msg.obj must be a TextView and arg1 is formatted by DateUtil.getTime.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextView tv = (TextView) msg.obj;
            tv.setText(DateUtil.getTime(msg.arg1));
        }
    };


}
