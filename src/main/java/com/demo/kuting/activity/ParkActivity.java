/*
 * Shows a map of parking lots around the user, starting from the park passed in under "data", and
 * lets the user pick a park, filter by type, search by name and open navigation or details.
 * onCreate fills the info panel from that park and starts location. The first successful fix asks
 * ParkPresenter for nearby parks, and the presenter's success callbacks replace all markers
 * through removeMark and addMark. Clicking a marker changes the selected park (mLat, mLng,
 * mCurrentParkId) that the navigation and card clicks read. The map view is sent the activity's
 * create, resume, pause and destroy calls.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.MainBean;
import com.demo.kuting.bean.ParkMapBean;
import com.demo.kuting.bean.SearchParkBean;
import com.demo.kuting.bean.SearchParkTypeBean;
import com.demo.kuting.mvppresenter.park.ParkPresenter;
import com.demo.kuting.mvpview.park.IParkView;
import com.demo.kuting.util.AbStrUtil;
import com.demo.kuting.view.dialog.BindDialog;
import com.demo.kuting.view.dialog.NothingDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类型停车场
 */

public class ParkActivity extends BaseToolBarActivity implements IParkView {
    /**
     * The view fields are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.map)
    MapView mMapView;
    @Bind(R.id.address)
    TextView mAddress;
    @Bind(R.id.address_info)
    TextView mAddressInfo;
    @Bind(R.id.park_map_car_value)
    TextView mCarNumber;
    @Bind(R.id.park_map_distance_value)
    TextView mDistance;
    @Bind(R.id.search_edit)
    TextView mSearchEdit;
    @Bind(R.id.filter_rel)
    RelativeLayout mFilterRel;
    @Bind(R.id.park_info_rel)
    RelativeLayout mParkInfoRel;
    @Bind(R.id.business_check)
    CheckBox mBusinessCheck;
    @Bind(R.id.video_check)
    CheckBox mVideoCheck;
    @Bind(R.id.geo_check)
    CheckBox mGeoCheck;
    /**
     * Created in getLocation and stopped and destroyed in onDestroy.
     */
    AMapLocationClient mlocationClient;
    AMap aMap;
    /**
     * Coordinates of the selected park as strings: first from the park in the intent, then from
     * the last clicked marker.
     */
    private String mLat;
    private String mLng;
    ParkPresenter mParkPresenter;
    /**
     * Every marker on the map, kept so removeMark can take all of them off before a new result set
     * is drawn.
     */
    private ArrayList<Marker> mMarkerList = new ArrayList<>();
    private String mCurrentParkId;
    /**
     * Only the nearby-parks result is stored here; the two search results are drawn as markers but
     * do not update this list.
     */
    List<ParkMapBean.ListBean> mList;
    ParkMapBean.ListBean mCurrentBean;
    MainBean bean;

    /**
     * The presenter is built in the constructor, so it exists before onCreate and before any
     * result callback can arrive.
     */
    public ParkActivity() {
        mParkPresenter = new ParkPresenter(this);
    }

    @OnClick(R.id.navigation)
    void OnNavClick(View v) {
        // mLat is only null when the park passed in has no latitude; the start point is read from
        // the map's live location fix, so nothing opens before the first fix.
        if (mLat != null && aMap.getMyLocation() != null) {
            Intent i = new Intent(this, NavActivity.class);
            i.putExtra("lat", "" + aMap.getMyLocation().getLatitude());
            i.putExtra("lng", "" + aMap.getMyLocation().getLongitude());
            i.putExtra("tolat", mLat);
            i.putExtra("tolng", mLng);
            startActivity(i);
        }
    }

    @OnCheckedChanged(R.id.business_check)
    void onBusinessChecked(boolean isCheck) {
        // Unchecking the other two boxes calls their handlers with false, which do nothing, so
        // only the box just checked starts a search; unchecking a box starts none.
        if (isCheck) {
            mVideoCheck.setChecked(false);
            mGeoCheck.setChecked(false);
            // The type code and the current search text go to the presenter; the result comes back
            // through searchTypeParkSuccess.
            mParkPresenter.searchTypePark("1", mSearchEdit.getText().toString());
        }
    }

    @OnCheckedChanged(R.id.video_check)
    void onVideoChecked(boolean isCheck) {
        if (isCheck) {
            mBusinessCheck.setChecked(false);
            mGeoCheck.setChecked(false);
            mParkPresenter.searchTypePark("4", mSearchEdit.getText().toString());
        }
    }

    @OnCheckedChanged(R.id.geo_check)
    void onGeoChecked(boolean isCheck) {
        if (isCheck) {
            mVideoCheck.setChecked(false);
            mBusinessCheck.setChecked(false);
            mParkPresenter.searchTypePark("2", mSearchEdit.getText().toString());

        }
    }

    @OnClick(R.id.search_edit)
    void OnSearchClick(View v) {
        // Request code 1000 is matched in onActivityResult, which expects the chosen text under
        // "data".
        startActivityForResult(new Intent(this, SearchHistoryActivity.class), 1000);
    }

    @OnClick(R.id.cardview)
    void OnCardViewClick(View v) {
        // The loop does not break, so if the same id appears twice the last match wins. A park
        // that is not in mList (found only by a search) opens nothing.
        if (mList != null && !TextUtils.isEmpty(mCurrentParkId)) {
            // Reset first so that a park id missing from mList leaves it null instead of keeping
            // the previous selection.
            mCurrentBean = null;
            for (int i = 0; i < mList.size(); i++) {
                if (mCurrentParkId.equals(mList.get(i).getPark_id())) {
                    mCurrentBean = mList.get(i);
                }
            }
            if (mCurrentBean != null) {
                Intent i = new Intent(this, ParkInfoActivity.class);
                i.putExtra("info", mCurrentBean);
                // These are the user's coordinates that the location callback wrote into this
                // activity's own intent; before the first fix they are whatever the caller passed,
                // possibly null.
                i.putExtra("lat", getIntent().getStringExtra("lat"));
                i.putExtra("lng", getIntent().getStringExtra("lng"));
                startActivity(i);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1000. A search with no location fix
        // yet is dropped without changing the search text.
        if (requestCode == 1000 && resultCode == 1000) {
            if (data != null) {
                String search = data.getStringExtra("data");
                if (!TextUtils.isEmpty(search) && aMap.getMyLocation() != null) {
                    mSearchEdit.setText(search);
                    mParkPresenter.searchPark("" + aMap.getMyLocation().getLatitude(), "" + aMap.getMyLocation().getLongitude(), search);

                }
            }

        }
    }

    @OnClick(R.id.filter)
    void onFilter(View v) {
        // isShown is true only when the panel and all its ancestors are visible, so each click
        // swaps which of the two panels is shown.
        if (mParkInfoRel.isShown()) {
            mFilterRel.setVisibility(View.VISIBLE);
            mParkInfoRel.setVisibility(View.GONE);

        } else {
            mFilterRel.setVisibility(View.GONE);
            mParkInfoRel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back)
    void OnBackClick(View v) {
        finish();
    }

    @OnClick(R.id.list)
    void OnListClick(View v) {
        // The list is of the parks around the map's location fix, so it waits for the first one.
        if (aMap.getMyLocation() == null) {
            return;
        }
        String name = mSearchEdit.getText().toString();
        // When the search box still holds the default map title, the list screen gets the generic
        // park name instead.
        if (getString(R.string.park_map_name).equals(name)) {
            name = getString(R.string.park);
        }
        Intent i = new Intent(this, SearchParkActivity.class);
        i.putExtra("lat", "" + aMap.getMyLocation().getLatitude());
        i.putExtra("lng", "" + aMap.getMyLocation().getLongitude());
        i.putExtra("name", name);
        startActivity(i);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_type_park;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call inflates getLayoutResource's layout, so ButterKnife.bind must come after
        // it, and mMapView.onCreate needs the bound view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The caller must supply a MainBean under "data"; bean and its park are used without null
        // checks here and later in the location callback.
        bean = (MainBean) getIntent().getSerializableExtra("data");
        mLat = bean.getPark().getLatitude();
        mLng = bean.getPark().getLongitude();
        mCurrentParkId = bean.getPark().getPark_id();
        // The second panel line shows the price, for example a price of 5 gives "5元/小时", and the
        // distance is formatted by AbStrUtil.getDistance.
        setData(bean.getPark().getPark_name(), bean.getPark().getPrice() + "元/小时", AbStrUtil.getDistance("" + bean.getDistance()), bean.getPark().getAvailble());
        // A missing "bind" extra counts as true, so the dialog shows unless the caller passes
        // false. Confirming it opens CarNumberActivity.
        boolean bind = getIntent().getBooleanExtra("bind", true);
        if (bind) {
            BindDialog dialog = new BindDialog(this);
            dialog.setButtonInterface(new DialogBaseInterface() {
                @Override
                public void sure(String type) {
                    startActivity(new Intent(ParkActivity.this, CarNumberActivity.class));
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show();
        }
        getLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after super; the null check covers a location client that
        // getLocation never created.
        mMapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    private void getLocation() {
        // The style only controls the blue location dot drawn by the map itself;
        // aMap.getMyLocation, used by several handlers, reads that layer's fix, which is separate
        // from mlocationClient.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000);
//设置定位蓝点的显示模式
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);

        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(true);
        //隐藏默认定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // This client supplies the fix that loads nearby parks, independent of the map's own
        // location layer.
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        AMapLocationListener listener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        // Updates stop after the first successful fix, so the nearby parks load
                        // once per launch and do not follow the user.
                        mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                        // The fix is kept in the activity's own intent so OnCardViewClick can pass
                        // it on to ParkInfoActivity.
                        getIntent().putExtra("lat", "" + aMapLocation.getLatitude());
                        getIntent().putExtra("lng", "" + aMapLocation.getLongitude());
                        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                        MainBean.ParkBean b = bean.getPark();
                        // The request also carries the park's id and status from the intent's bean
                        // and the current user's uid and token; Constant.mCurrentUser must be set.
                        mParkPresenter.getData("" + aMapLocation.getLatitude(), "" + aMapLocation.getLongitude(), b.getPark_id(), b.getStatue(), Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
                    }
                }
            }
        };
        mlocationClient.setLocationListener(listener);
//设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位，首次定位成功后在回调中停止
        mlocationClient.startLocation();
    }

    private void setData(String name, String address, String distance, String availble) {
        mAddress.setText(name);
        mAddressInfo.setText(address);
        mDistance.setText(distance);
        mCarNumber.setText(availble);
    }

    @Override
    public void getDataSuccess(ParkMapBean bean) {
        // Old markers are removed before mList changes so nearby-park markers never mix with an
        // earlier result set.
        removeMark();
        mList = bean.getList();
        for (int i = 0; i < mList.size(); i++) {
            ParkMapBean.ListBean b = mList.get(i);
            addMark(b.getLatitude(), b.getLongitude(), b.getPark_name(), b.getPrice() + "元/小时", "" + b.getDistance(), b.getAvailble(), b.getPark_id(), i);
        }


    }

    @Override
    public void getDataFailed(String errorMsg) {

    }

    /**
     * 删除所有的mark
     */
    private void removeMark() {
        // Each marker is removed from the map before the list is cleared, otherwise cleared
        // markers would stay drawn with no reference left.
        for (int i = 0; i < mMarkerList.size(); i++) {
            mMarkerList.get(i).remove();
        }
        mMarkerList.clear();
    }

    /**
     * 添加marker
     *
     * @param lat      维度
     * @param lng      经度
     * @param parkName 地点名称
     * @param distance 距离
     * @param avalible 可预约数量
     */
    private void addMark(String lat, String lng, String parkName, String address, String distance, String avalible, String parkId, int i) {
        // lat and lng must be numeric strings; Double.parseDouble throws on null or anything else.
        LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // The camera is framed only once per result set, on the first marker: a bounds box around
        // the user's position (before the first fix, the park alone) and that park, with 250 px
        // padding.
        if (i == 0) {
            LatLng startLL = aMap.getMyLocation() == null ? ll : new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
            LatLngBounds.Builder builder = LatLngBounds.builder();
            builder.include(startLL);
            builder.include(ll);
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 250));
        }
        MarkerOptions marker = new MarkerOptions();
        // Anchor 0.5, 0.5 centres the icon on the point instead of placing its bottom centre
        // there.
        marker.anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.park_icon)).position(ll).title(parkName);
        Marker m = aMap.addMarker(marker);
        mMarkerList.add(m);
        // The marker's fields are stored as strings on the marker itself so the click listener can
        // rebuild the panel without looking the park up in mList.
        HashMap<String, String> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("address", address);
        map.put("distance", distance);
        map.put("avalible", avalible);
        map.put("parkName", parkName);
        map.put("parkId", parkId);
        m.setObject(map);

        // The map holds one marker listener, so each call replaces the previous one; every copy
        // reads only the clicked marker's stored map, so they all behave alike.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                mFilterRel.setVisibility(View.GONE);
                mParkInfoRel.setVisibility(View.VISIBLE);
                HashMap<String, String> map = (HashMap<String, String>) marker.getObject();
                mLat = map.get("lat");
                mLng = map.get("lng");
                mCurrentParkId = map.get("parkId");
                setData(map.get("parkName"), map.get("address"), AbStrUtil.getDistance(map.get("distance")), map.get("avalible"));
                // Returning false does not consume the click, so the map still applies its default
                // marker handling.
                return false;
            }
        });
    }


    @Override
    public void searchParkSuccess(SearchParkBean bean) {
        List<SearchParkBean.ListBean> list = bean.getList();
        removeMark();
        // An empty or missing list clears the map and shows NothingDialog; mList keeps the nearby
        // parks, so a card click still only finds those.
        if (list == null || list.size() == 0) {
            NothingDialog dialog = new NothingDialog(this);
            dialog.show();
        } else {
            for (int i = 0; i < list.size(); i++) {
                SearchParkBean.ListBean b = list.get(i);
                // Search results carry no address, so the panel's second line is blank after such
                // a marker is clicked.
                addMark(b.getLatitude(), b.getLongitude(), b.getPark_name(), "", "" + b.getDistance(), b.getAvailble(), b.getPark_id(), i);
            }
        }

    }

    @Override
    public void searchParkFailed(String errorMsg) {

    }

    @Override
    public void searchTypeParkSuccess(SearchParkTypeBean bean) {
        List<SearchParkTypeBean.ListBean> list = bean.getList();
        removeMark();
        if (list == null || list.size() == 0) {
            NothingDialog dialog = new NothingDialog(this);
            dialog.show();
        } else {
            for (int i = 0; i < list.size(); i++) {
                SearchParkTypeBean.ListBean b = list.get(i);
                // Type results carry no distance or availability, so those two fields stay empty,
                // and the numeric id is turned into the string parkId.
                addMark(b.getLatitude(), b.getLongitude(), b.getName(), b.getAddress(), "", "", b.getId() + "", i);
            }
        }
    }

    @Override
    public void searchTypeParkFailed(String errorMsg) {

    }
}
