/*
 * Home screen of the app: it restores a saved user and cached banner ads from shared preferences
 * on creation, then on each resume and each swipe-to-refresh gets a single location from the AMap
 * client and hands latitude, longitude and user id to MainPresenter. Results come back through the
 * IMainView callbacks, which fill the distance, park count, banner and order strip or, for tool
 * buttons, open a web page. The strip's text, visibility and click action depend on the user in
 * Constant.mCurrentUser, any pending orders and whether a car number is bound, tracked in
 * mNeedBind. Most buttons send a logged-out user to LoginRegistActivity first.
 */
package com.demo.kuting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.CarNumberBean;
import com.demo.kuting.bean.MainBean;
import com.demo.kuting.bean.ToolsBean;
import com.demo.kuting.bean.UserBean;
import com.demo.kuting.mvppresenter.main.MainPresenter;
import com.demo.kuting.mvpview.main.IMainView;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.util.AbStrUtil;
import com.demo.kuting.util.JsonUtil;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.view.banner.ArticleCycleView;
import com.demo.kuting.zxing.activity.CaptureActivity;

import java.util.List;

/**
 * Implements IMainView so MainPresenter, built with this activity in onCreate, can deliver its
 * results back here.
 */
public class MainActivity extends BaseToolBarActivity implements IMainView {

    @Bind(R.id.indicator_default_circle2)
    ArticleCycleView indicator_default_circle2;
    @Bind(R.id.near_station)
    TextView nearStation;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.order_num)
    RelativeLayout orderNum;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.order_text)
    TextView orderText;
    @Bind(R.id.mask_root)
    RelativeLayout mMaskRoot;
    @Bind(R.id.mask_card)
    CardView mMaskCard;

    /**
     * Last location as decimal strings, written by the location listener just before they are sent
     * to getData.
     */
    private String lat,lng;
    private MainPresenter mMainPresenter;
    /**
     * Starts true, turns false when getOrderSuccess sees pending orders or getDataSuccess finds a
     * bound car number, and is passed to ParkActivity as the bind extra.
     */
    boolean mNeedBind = true;//是否需要绑定车辆
    /**
     * Null until the first successful load; onGoParkClick refuses to start parking while it is
     * null.
     */
    private MainBean mBean;//主页数据bean

    /**
     * Created lazily on the first startLocation call and reused afterwards; onDestroy stops and
     * releases it.
     */
    AMapLocationClient mLocClient;
    AMapLocationListener mAMapLocationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before the refresh listener or onResume can trigger a request,
        // since both paths call into it.
        mMainPresenter = new MainPresenter(this);
        ButterKnife.bind(this);

        // A stored user is parsed into the shared Constant.mCurrentUser so every login check in
        // this activity sees it, and the strip shows the bind prompt until loaded data refines it.
        String user = AbSharedUtil.getString(this,"user");
        if(!TextUtils.isEmpty(user)) {
            Constant.mCurrentUser = JsonUtil.toObject(user,UserBean.class);
            orderText.setText(getString(R.string.main_order_unbind));
            mNeedBind = true;
            orderNum.setVisibility(View.VISIBLE);
        }

        // Cached ads from the last getOrderSuccess let the banner show before the network answers;
        // an empty or missing value skips this.
        String ad = AbSharedUtil.getString(this,"ad");
        if(!TextUtils.isEmpty(ad)) {
            List<MainBean.AdBean> imageUrlList = JSON.parseArray(ad, MainBean.AdBean.class);
            indicator_default_circle2.setImageResources(imageUrlList);
            indicator_default_circle2.startImageCycle();
        }

        // Pulling down restarts location; the spinner is stopped in getOrderSuccess or
        // getOrderFailed.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startLocation();
            }
        });
    }

    @OnClick(R.id.head)
    void onHeadClick(View v) {
        //点击跳转我的
        startActivity(new Intent(this,UserActivity.class));
    }

    /**
     * Default handler for the order strip; after getOrderSuccess has run it is reached through the
     * listener installed there when there are no pending orders.
     */
    @OnClick(R.id.order_num)
    void onOrderNumClick(View v) {
        if(Constant.mCurrentUser == null)//未登录
            startActivity(new Intent(this,LoginRegistActivity.class));
        else {
            //已登录
            startActivity(new Intent(this,CarNumberActivity.class));
        }
    }

    @OnClick(R.id.reserved_parking)
    void onReservedClick(View v) {
        ToastUtil.showToast(this,R.string.testing);
    }

    @OnClick(R.id.reverse_vehicle_search)
    void onReverseSearchClick(View v) {
        ToastUtil.showToast(this,R.string.testing);
    }

    @OnClick(R.id.bus)
    void onBusClick(View v) {
        ToastUtil.showToast(this,R.string.testing);
    }

    @OnClick(R.id.bike)
    void onBikeClick(View v) {
        ToastUtil.showToast(this,R.string.testing);
    }

    /**
     * Each tool button sends its own code string to getTools and shows a progress dialog that
     * getToolsSuccess or getToolsFailed closes.
     */
    @OnClick(R.id.charging_pile)
    void onCharging_pileClick(View v) {
        showProgressDialog();
        mMainPresenter.getTools("7");
    }

    @OnClick(R.id.traffic)
    void onTrafficClick(View v) {
        showProgressDialog();
        mMainPresenter.getTools("1");
    }

    @OnClick(R.id.tmc)
    void onTmcClick(View v) {
        showProgressDialog();
        mMainPresenter.getTools("2");
    }

    @OnClick(R.id.violation_inquiry)
    void onViolation_inquiryClick(View v) {
        showProgressDialog();
        mMainPresenter.getTools("3");
    }

    @OnClick(R.id.inquiry)
    void onInquiryClick(View v) {
        showProgressDialog();
        mMainPresenter.getTools("4");
    }

    @OnClick(R.id.Illegal_treatment)
    void onIllegaltreatmentClick(View v) {
        showProgressDialog();
        mMainPresenter.getTools("5");
    }

    @OnClick(R.id.accident_news)
    void onAccident_newsClick(View v) {
        showProgressDialog();
        mMainPresenter.getTools("6");
    }

    @OnClick(R.id.wallet)
    void onWalletClick(View v) {
        if(Constant.mCurrentUser == null)//未登录
            startActivity(new Intent(this,LoginRegistActivity.class));
        else {
            //已登录，进入我的钱包
            Intent i = new Intent(this,WalletActivity.class);
            startActivity(i);
        }
    }

    @OnClick(R.id.lock_code)
    void onQRClick(View v) {
        if(Constant.mCurrentUser == null)//未登录
            startActivity(new Intent(this,LoginRegistActivity.class));
        else {
            //已登录，进入扫描二维码
            Intent i = new Intent(this,CaptureActivity.class);
            i.putExtra("main",true);
            startActivity(i);
        }
    }

    @OnClick(R.id.my_park)
    void onLockClick(View v) {
        if(Constant.mCurrentUser == null)//未登录
            startActivity(new Intent(this,LoginRegistActivity.class));
        else {
            //已登录，进入锁控制界面
            startActivity(new Intent(this,MyParkLockActivity.class));
        }
    }

    @OnClick(R.id.wrong_time_parking)
    void onWrongTimeParkClick(View v) {
        ToastUtil.showToast(this,R.string.testing);
    }

    @OnClick(R.id.pay)
    void onPayClick(View v) {
        if(Constant.mCurrentUser == null)//未登录
            startActivity(new Intent(this,LoginRegistActivity.class));
        else {
            //已登录，进入停车缴费界面
            startActivity(new Intent(this,PayActivity.class));
        }
    }

    @OnClick(R.id.order)
    void onOrderClick(View v) {
        if(Constant.mCurrentUser == null)//未登录
            startActivity(new Intent(this,LoginRegistActivity.class));
        else {
            //已登录，进入订单界面
            startActivity(new Intent(this,OrderActivity.class));
        }
    }

    @OnClick(R.id.go_park)
    void onGoParkClick(View v) {
        if(Constant.mCurrentUser == null)//未登录
            startActivity(new Intent(this,LoginRegistActivity.class));
        else {
            //已登录，泊车
            if(mBean == null) {
                ToastUtil.showToast(this,R.string.net_error);
                return;
            }
            Intent i = new Intent(this,ParkActivity.class);
            // Distance goes as a string, so a distance of 350 becomes "350"; the whole MainBean
            // also travels as data, which putExtra accepts only for Serializable or Parcelable
            // types.
            i.putExtra("distance",""+mBean.getPark().getDistance());
            i.putExtra("name",mBean.getPark().getPark_name());
            i.putExtra("data",mBean);
            i.putExtra("bind", mNeedBind);
            startActivity(i);
        }
    }

    /**
     * Besides returning the layout id, prepares the window: makes the first content child fit
     * system windows, turns the navigation bar translucent on API 19 and up and the status bar
     * transparent on API 21 and up.
     */
    @Override
    protected int getLayoutResource() {
        //得到contentView
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
        // Null when no content has been set yet, in which case only the window flags apply.
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parentView.setFitsSystemWindows(true);
        }
        //4.4以上导航栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parentView.setFitsSystemWindows(true);
        }
        //5.0以上状态栏颜色设为透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_main;
    }

    /**
     * Fills the header from a data load: stops the refresh spinner, shows distance and park count,
     * sets up the order strip, then caches and restarts the banner.
     */
    @Override
    public void getOrderSuccess(MainBean bean) {
        mBean = bean;
        mSwipeRefreshLayout.setRefreshing(false);
        nearStation.setText(AbStrUtil.getDistance(""+bean.getDistance()));
        count.setText(""+bean.getPark_num());
        // A pending order takes over the strip: while it lasts, its tap opens OrderActivity directly
        // instead of the login or car-plate handler bound to order_num.
        if(bean.getOrder_num() != 0) {//有未完成订单
            mNeedBind = false;
            orderNum.setVisibility(View.VISIBLE);
            orderText.setText(getString(R.string.main_order_count,bean.getOrder_num()));
            orderNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this,OrderActivity.class));
                }
            });
        } else {//无未完成订单
            // Puts back the default handler in case an earlier load installed the pending-order
            // listener above.
            orderNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOrderNumClick(view);
                }
            });
            // Logged in with no pending orders: the strip's final state waits on the car-number
            // lookup, which getDataSuccess, taking a CarNumberBean, then applies.
            if(Constant.mCurrentUser != null)//已登录
                mMainPresenter.getCarNumber(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
            else {
                orderText.setText(getString(R.string.go_login));
                orderNum.setVisibility(View.VISIBLE);
            }
        }

        // Saved as JSON under ad so onCreate can show the same banner on the next launch.
        AbSharedUtil.putString(this,"ad",JSON.toJSONString(bean.getAd()).toString());
        indicator_default_circle2.setImageResources(bean.getAd());
        indicator_default_circle2.startImageCycle();
    }

    @Override
    public void getOrderFailed(String error) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Decides the strip from the bound car numbers: an empty list clears the shared
     * Constant.mCarNumberBean and shows the bind prompt, while any entry stores the bean there and
     * hides the strip.
     */
    @Override
    public void getDataSuccess(CarNumberBean bean) {
        closeProgressDialog();
        if(bean.getList().size() == 0) {//尚未绑定电子车牌
            Constant.mCarNumberBean = null;
            orderText.setText(getString(R.string.main_order_unbind));
            mNeedBind = true;
            orderNum.setVisibility(View.VISIBLE);
        } else {//已绑定电子车牌
            mNeedBind = false;
            Constant.mCarNumberBean = bean;
            orderNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataFailed(String errorMsg) {
        closeProgressDialog();
    }

    @Override
    public void getToolsSuccess(ToolsBean bean) {
        closeProgressDialog();
        // An empty url means the tool has no page yet, so the testing toast is shown; otherwise
        // WebActivity opens it.
        if(TextUtils.isEmpty(bean.getUrl()))
            ToastUtil.showToast(this,R.string.testing);
        else {
            Intent i = new Intent(this,WebActivity.class);
            i.putExtra("url", bean.getUrl());
            startActivity(i);
        }
    }

    @Override
    public void getToolsFailed(String errorMsg) {
        closeProgressDialog();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Later calls reuse the existing client and only restart it, keeping the listener and
        // options set the first time.
        if(mLocClient != null)
            mLocClient.startLocation();
        else {
            mLocClient = new AMapLocationClient(this);
            //声明mLocationOption对象
            AMapLocationClientOption mLocationOption = null;
            // Ignores null results and nonzero error codes, leaving the client running so the next
            // attempt about 2000 ms later can succeed.
            mAMapLocationListener = new AMapLocationListener(){
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        // Stops after the first good fix, so each start makes a single data
                        // request even though the interval is 2000 ms.
                        mLocClient.stopLocation();
                        lat = ""+aMapLocation.getLatitude();//获取纬度
                        lng = ""+aMapLocation.getLongitude();//获取经度
                        String uid = "";
                        if(Constant.mCurrentUser != null)
                            uid = Constant.mCurrentUser.getUid();
                        // A logged-out user sends an empty uid, for example getData("31.2",
                        // "121.4", "").
                        mMainPresenter.getData(lat, lng, uid);
                    }
                }
            };
            //设置定位监听
            mLocClient.setLocationListener(mAMapLocationListener);
            // Options are applied after the listener is set and before the start call, so the
            // first attempt already uses high accuracy.
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            mLocClient.setLocationOption(mLocationOption);
            //启动定位
            mLocClient.startLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PERMISSION_GRANTED : Constant value: 0 (0x00000000)
        int locationPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only the coarse-location grant is checked; when it is missing, all four permissions are
        // requested at once with request code 1.
        if(locationPermission != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE},1);// 1 可以随便写。
        }
        // Runs on every resume, so returning from another screen reloads the home data; the
        // permission dialog does not block, so this may run before the user answers it.
        startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if(mLocClient != null) {
            // Stops before releasing so no further location reaches the listener, which uses this
            // activity's presenter and views.
            mLocClient.stopLocation();
            mLocClient.onDestroy();
        }
    }
}
