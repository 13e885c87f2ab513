/*
 * Lists the signed-in user's orders in a swipe-to-refresh RecyclerView and acts on them through
 * OrderPresenter, which reports back via the IOrderView callbacks here. The 'type' argument picks
 * one of two modes: current orders, shown as OrderUsingBean rows with pay, settle and lock
 * actions, or, for '2' and '0', OrderHasBean rows that only display fields and open details.
 * onResume, pull-to-refresh and the network-error view all reload through getData, whose success
 * callback rebuilds mData for the adapter. Row actions record the chosen order in shared fields
 * that the success callbacks read to open OrderSettlementActivity. A Timer feeds mHandler a
 * per-second overdue count.
 */
package com.demo.kuting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.activity.OrderInfoActivity;
import com.demo.kuting.activity.OrderSettlementActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.base.LazyFragment;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.OrderAmountBean;
import com.demo.kuting.bean.OrderHasBean;
import com.demo.kuting.bean.OrderMagnetAmountBean;
import com.demo.kuting.bean.OrderUsingBean;
import com.demo.kuting.mvppresenter.order.OrderPresenter;
import com.demo.kuting.mvpview.order.IOrderView;
import com.demo.kuting.util.DateUtil;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.view.dialog.WxSettlementDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderFragment extends LazyFragment implements IOrderView{
    @Bind(R.id.recycleview)
    RecyclerView listview;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.error_data_rel)
    RelativeLayout mErrorDataRel;
    @Bind(R.id.error_net_rel)
    RelativeLayout mErrorNetRel;
    private CommonAdapter mAdapter;
    private int mPageNum = 1;
    /**
     * Every assignment in this class sets this to true, so getDataSuccess clears mData before each
     * append and a load replaces the list.
     */
    private boolean isRefresh = true;
    /**
     * Backing list shared with mAdapter. It holds OrderUsingBean.ScanOrderBean items in current
     * mode and OrderHasBean.ScanOrderBean items otherwise, and convert casts according to isUsing.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    /**
     * The presenter is given this fragment as its view, so its results arrive through the
     * IOrderView methods below.
     */
    private OrderPresenter mOrderPresenter =new OrderPresenter(this);
    /**
     * True unless the type argument is '2' or '0'. It decides which request getData sends and
     * which bean type convert expects.
     */
    private boolean isUsing = true;
    /**
     * Order picked by the latest row action. The presenter success callbacks read these two fields
     * to build the settlement intent.
     */
    private String mCurrentOrderId;
    private OrderUsingBean.ScanOrderBean mCurrentUsingBean;
    /**
     * Reset to 0 on refresh and read only by the scroll listener's size check.
     */
    private int page = 0;
    /**
     * Chooses the 'from' extra sent to settlement: 3 for the overdue-settle path, 2 otherwise.
     */
    private boolean isMoreTime = false;

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, mView);

        // The fragment must be created with arguments holding 'type', because getArguments() is
        // dereferenced directly here.
        String type = getArguments().getString("type");
        // Example: type '2' gives order_finish_item and '0' gives order_resever_item, both in
        // non-current mode. '1' or a missing value keeps order_item with isUsing true.
        int layoutId = R.layout.order_item;
        if("2".equals(type)){
            isUsing = false;
            layoutId = R.layout.order_finish_item;
        }else if("0".equals(type)){
            isUsing = false;
            layoutId = R.layout.order_resever_item;
        }
        listview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<Object>(mContext,layoutId,mData) {
            @Override
            public void convert(final ViewHolder holder, Object o) {
                if (isUsing) {
                    final OrderUsingBean.ScanOrderBean bean = (OrderUsingBean.ScanOrderBean) o;
                    // A positive end_time shows the settlement panel with a settle button and a
                    // live counter. Zero or less hides the panel and resets its text to 00:00.
                    if(Long.parseLong(bean.getEnd_time())>0)
                    {
                        holder.setVisible(R.id.settlement_time_rel, true);
                        holder.setOnClickListener(R.id.settlement_button, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WxSettlementDialog dialog = new WxSettlementDialog(mContext);
                                dialog.setButtonInterface(new DialogBaseInterface() {
                                    @Override
                                    public void cancel() {

                                    }

                                    @Override
                                    public void sure(String data) {
                                        // A left_amount of exactly "0.00" shows a failure toast
                                        // and reloads the list instead of opening settlement.
                                        if("0.00".equals(bean.getLeft_amount()))
                                        {
                                            ToastUtil.showToast(mContext,"补交失败，请重试");
                                            getData();
                                        }else {
                                            mCurrentUsingBean = bean;
                                            isMoreTime = true;
                                            mCurrentOrderId = bean.getOrder_id();
                                            showProgressDialog(getString(R.string.loading));

                                            // Only park types '1' and '2' open settlement from
                                            // here, carrying left_amount as the amount.
                                            if ("1".equals(bean.getPark_type()) || "2".equals(bean.getPark_type())) {
                                                mCurrentUsingBean.setAmount(bean.getLeft_amount());
                                                Intent i = new Intent(mContext, OrderSettlementActivity.class);
                                                i.putExtra("data", mCurrentUsingBean);
                                                // isMoreTime was set to true a few lines above, so
                                                // this intent carries from=3.
                                                if (isMoreTime) {
                                                    i.putExtra("from", 3);
                                                } else {
                                                    i.putExtra("from", 2);
                                                }
                                                startActivity(i);
                                            }
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        });
                        // A single Timer field serves the whole list. Binding a row cancels the
                        // previous row's timer, so only the most recently bound row with a
                        // positive end_time keeps ticking.
                        if(timer!=null)
                        {
                            timer.cancel();
                        }
                        timer = new Timer();
                        // Runs every 1000 ms on the timer thread, so it only packages data:
                        // elapsed seconds since end_time go in arg1, and the tag-chained views go
                        // in obj for mHandler to update on the main thread. Example: end_time 1000
                        // and a current time of 1900 give arg1 900.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Message msg = mHandler.obtainMessage();
                                msg.arg1 = (int)(System.currentTimeMillis()/1000-Long.parseLong(bean.getEnd_time()));
                                TextView title= holder.getView(R.id.title);
                                TextView tv = holder.getView(R.id.settlement_time);
                                TextView button = holder.getView(R.id.settlement_button);
                                // The button's tag carries the can-pay flag that mHandler reads:
                                // true for park types '1' and '2', false for any other.
                                if ("1".equals(bean.getPark_type()) || "2".equals(bean.getPark_type())) {

                                    button.setTag(true);
                                } else {
                                    button.setTag(false);
                                }
                                tv.setTag(button);
                                title.setTag(tv);

                                msg.obj = title;
                                mHandler.sendMessage(msg);
                            }
                        }, 0, 1000);
                    }else{
                        holder.setVisible(R.id.settlement_time_rel, false);
                        holder.setText(R.id.settlement_time, "00:00");
                    }
                    holder.setText(R.id.order_location, bean.getStall_name());
                    holder.setText(R.id.time, bean.getTotall_time());

                    holder.setText(R.id.car_location_number_value, bean.getStall_num());
                    holder.setText(R.id.order_car_number_value, bean.getRent_user_license());
                    holder.setText(R.id.order_car_location_value, bean.getLoad_park_adress());
                    holder.setText(R.id.car_price_value, (bean.getDayonehourfee() + "元/小时"));
                    // start_time is in seconds, and multiplying by 1000 gives the milliseconds
                    // passed to unixTimestampToDate.
                    holder.setText(R.id.order_start_time_value, DateUtil.unixTimestampToDate(
                            Long.parseLong(bean.getStart_time()) * 1000).toString());

                    // With no end_time, the duration is totall_time times 60 (30 becomes 1800).
                    // Otherwise it is end_time minus start_time, both in seconds.
                    if (Long.parseLong(bean.getEnd_time()) == 0) {
                        holder.setText(R.id.order_time_value, DateUtil.getTime(Integer.parseInt(bean.getTotall_time()) * 60));
                    } else {
                        holder.setText(R.id.order_time_value, DateUtil.getTime(
                                (int) (Long.parseLong(bean.getEnd_time()) - Long.parseLong(bean.getStart_time()))));
                    }

                    holder.setText(R.id.order_number_value, bean.getOrder_num());
                    holder.setText(R.id.order_price_value, bean.getAmount());
                    // Lowers the lock for this order. downLockSuccess and downLockFailed only
                    // close the progress dialog.
                    holder.setOnClickListener(R.id.control_park_lock, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showProgressDialog(getString(R.string.loading));
                            mCurrentOrderId = bean.getOrder_id();
                            mOrderPresenter.downLock(Constant.mCurrentUser.getUid(), mCurrentOrderId);
                        }
                    });

                    // getDataSuccess sets type '1' on every scan order. Those rows hide the lock
                    // control and turn order_token into a pay button.
                    if ("1".equals(((OrderUsingBean.ScanOrderBean)o).getType()))
                    {
                        holder.setVisible(R.id.control_park_lock,false);
                        holder.setText(R.id.order_token, "去支付");
                        holder.setOnClickListener(R.id.order_token, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The pay dialog opens only while end_time is zero or less. Rows
                                // with a positive end_time settle through the panel above.
                                if (Long.parseLong(bean.getEnd_time()) <= 0) {
                                    final WxSettlementDialog dialog = new WxSettlementDialog(mContext);
                                    dialog.setButtonInterface(new DialogBaseInterface() {
                                        @Override
                                        public void cancel() {

                                        }

                                        @Override
                                        public void sure(String data) {
                                            isMoreTime = false;
                                            mCurrentUsingBean = bean;
                                            mCurrentOrderId = bean.getOrder_id();
                                            showProgressDialog(getString(R.string.loading));
                                            // Park types '1' and '2' fetch the amount with
                                            // getMagnetData, answered in getMagnetDataSuccess.
                                            // Other types use getOrderData, answered in
                                            // getOrderDataSuccess.
                                            if ("1".equals(bean.getPark_type()) || "2".equals(bean.getPark_type())) {
                                                mOrderPresenter.getMagnetData(Constant.mCurrentUser.getUid(), mCurrentOrderId);
                                            } else {
                                                mOrderPresenter.getOrderData(Constant.mCurrentUser.getUid(), mCurrentOrderId);
                                            }
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        });
                    }else {
                        holder.setVisible(R.id.control_park_lock,true);
                        holder.setText(R.id.order_token, getString(R.string.order_sign));
                        holder.setOnClickListener(R.id.order_token, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears isMoreTime and records the order so getOrderDataSuccess
                                // can fill in its amount and open settlement.
                                isMoreTime = false;
                                mCurrentUsingBean = bean;
                                mCurrentOrderId = bean.getOrder_id();
                                showProgressDialog(getString(R.string.loading));
                                mOrderPresenter.getOrderData(Constant.mCurrentUser.getUid(), mCurrentOrderId);
                            }
                        });
                    }

                } else {
                    // History rows only display fields and open OrderInfoActivity with the bean.
                    // end_time must parse as a seconds count for the date text.
                    final OrderHasBean.ScanOrderBean bean = (OrderHasBean.ScanOrderBean) o;
                    holder.setText(R.id.order_location, bean.getStall_adress());
                    holder.setText(R.id.price, "¥" + bean.getAmount());
                    holder.setText(R.id.time, DateUtil.unixTimestampToDate(Long.parseLong(bean.getEnd_time()) * 1000));
                    holder.setOnClickListener(R.id.order_info, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, OrderInfoActivity.class);
                            i.putExtra("data", bean);
                            startActivity(i);
                        }
                    });
                }
            }
        };
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    //当并且最后一个可见的item是adapter的最后一个item
                    int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        if(mData.size()>=(page+1)*10)
                        {

                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        listview.setAdapter(mAdapter);
        // Pull-to-refresh resets page to 0 and reloads. The spinner stops in getDataSuccess or
        // getDataFailed.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 0;
                getData();
            }
        });
        return mView;
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from settlement or details shows data fetched
        // again.
        super.onResume();
        showProgressDialog(getString(R.string.loading));
        getData();
    }

    /**
     * Current mode requests getUsingData and the other modes request getHasData, both with the
     * stored user's uid and token. Constant.mCurrentUser must be set before this runs, and results
     * arrive in getDataSuccess or getDataFailed.
     */
    private void getData(){
        if(isUsing){
            mOrderPresenter.getUsingData(Constant.mCurrentUser.getUid(),Constant.mCurrentUser.getToken());
        }else {
            mOrderPresenter.getHasData(Constant.mCurrentUser.getUid(),Constant.mCurrentUser.getToken());
        }
    }

    /**
     * Retry from the network-error view. The generated view binder attaches this to that view's
     * clicks.
     */
    @OnClick(R.id.error_net_rel)
    void OnNetClick(View view){
        showProgressDialog(getString(R.string.loading));
        getData();
    }

    @Override
    public void getMagnetDataSuccess(OrderMagnetAmountBean bean) {
        closeProgressDialog();
        if(mCurrentUsingBean!=null)
        {
            if ("0".equals(bean.getLeft_amount())) {

            } else {
                mCurrentUsingBean.setAmount(bean.getLeft_amount());
                Intent i = new Intent(mContext, OrderSettlementActivity.class);
                i.putExtra("data", mCurrentUsingBean);
                if(isMoreTime)
                    {
                        i.putExtra("from",3);
                    }else{
                        i.putExtra("from",2);
                    }
                startActivity(i);
            }
        }

    }

    @Override
    public void getMagnetDataFailed(String errorMsg) {
        closeProgressDialog();
    }

    @Override
    public void getDataSuccess(Object o) {
        closeProgressDialog();
        mErrorNetRel.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        if(isRefresh)
        {
            mData.clear();
        }
        if(isUsing)
        {
            OrderUsingBean bean = (OrderUsingBean)o;
            List<OrderUsingBean.ScanOrderBean> scanData = bean.getScan_order();
            for(int i=0;i<scanData.size();i++){
                scanData.get(i).setType("1");
            }
          mData.addAll(scanData);
          mData.addAll(bean.getParking_order());
        }else {
            OrderHasBean bean = (OrderHasBean)o;
            mData.addAll(bean.getScan_order());
        }
        if(mData.size()==0)
        {
            mErrorDataRel.setVisibility(View.VISIBLE);
        }else {
            mErrorDataRel.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataFailed(String errorMsg) {
        if(TextUtils.isEmpty(errorMsg)){
            mErrorNetRel.setVisibility(View.VISIBLE);
        }else {
            mErrorNetRel.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        closeProgressDialog();
    }

    @Override
    public void getOrderDataSuccess(OrderAmountBean bean) {
        closeProgressDialog();
        if(mCurrentUsingBean!=null&&bean.getState()==2)
        {
            mCurrentUsingBean.setAmount(bean.getAmount());
            Intent i = new Intent(mContext, OrderSettlementActivity.class);
            i.putExtra("data", mCurrentUsingBean);
            startActivity(i);
        }

    }

    @Override
    public void getOrderFailed(String errorMsg) {
        closeProgressDialog();
    }

    @Override
    public void downLockSuccess(BaseBean bean) {
        closeProgressDialog();
    }

    @Override
    public void downLockFailed(String errorMsg) {
        closeProgressDialog();
    }

    @Override
    public void getNewOrderDataSuccess(Object o) {
        closeProgressDialog();
    }

    @Override
    public void getNewOrderFailed(String errorMsg) {
        closeProgressDialog();
    }
    /**
     * Shared by all rows: created in convert and cancelled in onDestroy.
     */
    Timer timer =null;
    // Updates the settlement countdown; the views are chained through their tags: title -> time -> button -> can-pay flag
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
           TextView title= (TextView) msg.obj;
           TextView tv= (TextView) title.getTag();
           TextView button = (TextView) tv.getTag();
           boolean isCanPay = (Boolean)button.getTag();
            if(msg.arg1<900){
                button.setVisibility(View.GONE);
            }else {
                if (isCanPay) {
                    title.setText("已超时");
                    button.setVisibility(View.VISIBLE);
                }
            }
            tv.setText(DateUtil.getTime(msg.arg1));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(timer!=null){
            timer.cancel();
        }
    }
}
