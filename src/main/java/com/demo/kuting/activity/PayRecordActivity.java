/*
 * Shows the current user's payment records in a list. onCreate sets up the RecyclerView with an
 * adapter over the shared data list, shows a progress dialog, and asks PayRecordPresenter for the
 * records by uid and token. A tap on the network-error panel repeats that request. The presenter
 * reports back through getDataSuccess, which replaces the list contents and toggles the no-data
 * panel, or through getDataFailed, which shows or hides the network-error panel; both close the
 * dialog.
 */
package com.demo.kuting.activity;

import android.graphics.Color;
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
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.PayRecordBean;
import com.demo.kuting.mvppresenter.payrecord.PayRecordPresenter;
import com.demo.kuting.mvpview.payrecord.IPayRecordView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

public class PayRecordActivity extends BaseToolBarActivity implements IPayRecordView {
    @Bind(R.id.recycleview)
    RecyclerView recyclerView;
    @Bind(R.id.error_data_rel)
    RelativeLayout mErrorDataRel;
    @Bind(R.id.error_net_rel)
    RelativeLayout mErrorNetRel;
    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned
     * after onCreate.
     */
    ArrayList<PayRecordBean.ListBean> data;
    private CommonAdapter mAdapter;
    private PayRecordPresenter mPayRecordPresenter = new PayRecordPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        // convert maps each record to a row. Type "1" and type "2" each get their own label and
        // icon, and any other type falls back to the balance label and icon. pay_state "1" shows
        // the amount with "-" as a spend; anything else shows it with "+" as a refund. Example:
        // type "2", pay_state "0" and amount 30 give a blue "+30" row titled 支付宝退款.
        mAdapter = new CommonAdapter<PayRecordBean.ListBean>(this, R.layout.transation_record_item, data) {
            @Override
            public void convert(ViewHolder holder, PayRecordBean.ListBean model) {
                String pay;
                if ("1".equals(model.getType())) {
                    pay = "微信";
                    holder.setImageResource(R.id.weixin_icon, R.drawable.weixin);
                } else if ("2".equals(model.getType())) {
                    pay = "支付宝";
                    holder.setImageResource(R.id.weixin_icon, R.drawable.ali);
                } else {
                    pay = "余额";
                    holder.setImageResource(R.id.weixin_icon, R.drawable.balance_pay);
                }
                String state;
                if ("1".equals(model.getPay_state())) {
                    holder.setTextColor(R.id.price, Color.parseColor("#180e3f"));
                    state = "消费";
                    holder.setText(R.id.price, "-" + model.getAmount());
                } else {
                    state = "退款";
                    holder.setTextColor(R.id.price, Color.parseColor("#1b88ff"));
                    holder.setText(R.id.price, "+" + model.getAmount());
                }
                holder.setText(R.id.wx_pay, pay + state);
                holder.setText(R.id.wx_pay_tip, model.getTime());
            }
        };
        recyclerView.setAdapter(mAdapter);
        showProgressDialog();
        mPayRecordPresenter.getData(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
    }

    @OnClick(R.id.error_net_rel)
    void OnNetClick(View view) {
        showProgressDialog();
        mPayRecordPresenter.getData(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_transaction_record;
    }

    @Override
    public void getDataSuccess(PayRecordBean bean) {
        closeProgressDialog();
        mErrorNetRel.setVisibility(View.GONE);
        // Clearing before adding replaces the old records instead of appending to them, so a retry
        // does not duplicate rows.
        data.clear();
        data.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
        // An empty list still counts as success but shows the no-data panel.
        if (bean.getList().size() == 0) {
            mErrorDataRel.setVisibility(View.VISIBLE);
        } else {
            mErrorDataRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataFailed(String msg) {
        // An empty message is treated as a network failure and shows the retry panel. A non-empty
        // message hides that panel, and the message itself is not displayed.
        if (TextUtils.isEmpty(msg)) {
            mErrorNetRel.setVisibility(View.VISIBLE);
        } else {
            mErrorNetRel.setVisibility(View.GONE);
        }
        closeProgressDialog();
    }
}
