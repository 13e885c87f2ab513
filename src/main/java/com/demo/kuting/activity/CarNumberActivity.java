/*
 * Lists the current user's registered plates and lets the user add or remove them through
 * MyCarPresenter. Each onResume, and each tap on the network-error panel, shows a progress dialog
 * and reloads the list. getDataSuccess replaces the contents of the shared data list, toggles the
 * add button and the empty panel, and refreshes the adapter. Long-pressing a row asks for
 * confirmation in DelCarDialog and then removes that plate; a successful removal triggers another
 * reload.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bean.CarNumberBean;
import com.demo.kuting.mvppresenter.mycar.MyCarPresenter;
import com.demo.kuting.mvpview.mycar.IMyCarView;
import com.demo.kuting.view.dialog.DelCarDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

/**
 * 车牌管理
 */
public class CarNumberActivity extends BaseToolBarActivity implements IMyCarView {

    @Bind(R.id.recycleview)
    RecyclerView recyclerView;
    @Bind(R.id.add_car_number)
    Button mAddCar;
    @Bind(R.id.error_data_rel)
    RelativeLayout mErrorDataRel;
    @Bind(R.id.error_net_rel)
    RelativeLayout mErrorNetRel;
    /**
     * Backing list shared with mAdapter. It is cleared and refilled in place, so the adapter keeps
     * reading the same list object.
     */
    ArrayList<CarNumberBean.ListBean> data;


    CommonAdapter mAdapter;
    private MyCarPresenter mMyCarPresenter = new MyCarPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        mAdapter = new CommonAdapter<CarNumberBean.ListBean>(this, R.layout.add_car_number_item, data) {
            @Override
            public void convert(ViewHolder holder, final CarNumberBean.ListBean o) {
                View leftLine = holder.getView(R.id.left_line);
                // The row's colour strip comes from the item's position in data: the first gets
                // shape_gradient, the second shape_gradient2 and the rest shape_gradient3. indexOf
                // returns the first equal item, so equal items would share that item's colour.
                if (data.indexOf(o) == 0) {
                    leftLine.setBackgroundResource(R.drawable.shape_gradient);
                } else if (data.indexOf(o) == 1) {
                    leftLine.setBackgroundResource(R.drawable.shape_gradient2);
                } else {
                    leftLine.setBackgroundResource(R.drawable.shape_gradient3);
                }
                holder.setText(R.id.item_add_car_number_value, o.getLicense());
                // Name and phone come from the current user, not from the item, so every row shows
                // the same owner details.
                holder.setText(R.id.item_add_car_name_value, Constant.mCurrentUser.getName());
                holder.setText(R.id.item_add_car_phone_value, Constant.mCurrentUser.getTelephone());
                holder.setOnLongClickListener(R.id.root, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        DelCarDialog dialog = new DelCarDialog(CarNumberActivity.this);
                        dialog.setButtonInterface(new DialogBaseInterface() {
                            @Override
                            public void sure(String type) {
                                // This progress dialog is closed by removeFailed. After
                                // removeSuccess reloads, it is closed by getDataSuccess or
                                // getDataFailed instead.
                                showProgressDialog();
                                mMyCarPresenter.removeCar(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(), o.getLicense_id());
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.show();
                        return true;
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.error_net_rel)
    void OnNetClick(View v) {
        showProgressDialog();
        mMyCarPresenter.getData(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows plates added in AddCarNumberctivity once that screen
        // finishes.
        showProgressDialog();
        mMyCarPresenter.getData(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_car_number;
    }


    @OnClick(R.id.add_car_number)
    void onAddCarClick(View v) {
        startActivity(new Intent(this, AddCarNumberctivity.class));
    }

    @Override
    public void getDataSuccess(CarNumberBean bean) {
        mErrorNetRel.setVisibility(View.GONE);
        closeProgressDialog();
        data.clear();
        // With three or more plates the add button is hidden but keeps its space (INVISIBLE). For
        // example, 3 items hide it and 2 show it again.
        if (bean.getList().size() >= 3) {
            mAddCar.setVisibility(View.INVISIBLE);
        } else {
            mAddCar.setVisibility(View.VISIBLE);
        }
        data.addAll(bean.getList());

        if (data.size() == 0) {
            mErrorDataRel.setVisibility(View.VISIBLE);
        } else {
            mErrorDataRel.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataFailed(String errorMsg) {
        // An empty error message shows the network-error retry panel, and a non-empty one hides
        // it. The progress dialog closes in both cases.
        if (TextUtils.isEmpty(errorMsg)) {
            mErrorNetRel.setVisibility(View.VISIBLE);
        } else {
            mErrorNetRel.setVisibility(View.GONE);
        }
        closeProgressDialog();
    }

    @Override
    public void removeSuccess(BaseBean bean) {
        // Refreshes the list after a removal. The progress dialog from the confirm step stays open
        // until that load ends.
        mMyCarPresenter.getData(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
    }

    @Override
    public void removeFailed(String errorMsg) {
        closeProgressDialog();
    }
}
