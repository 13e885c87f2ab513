/*
 * Shows parks on a map around the user, starting from one park passed in the launch intent's
 * "data" extra. onCreate fills the info card from that park, may show a bind prompt, and starts an
 * AMapLocationClient. Its first good fix stops the client, centres the map and asks ParkPresenter
 * for nearby parks, whose result replaces the markers. Tapping a marker changes the selected park,
 * held in mLat, mLng and mCurrentParkId. Navigation, search and list read the map's own location
 * layer instead, so they do nothing until that layer has a fix.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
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
 * 附近停车场
 */
public class FilterActivity extends BaseToolBarActivity implements IParkView {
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

    /**
     * Taken from mMapView once in onCreate, after the map view's own onCreate has run.
     */
    AMap aMap;
    /**
     * Created in getLocation, stopped after its first good fix, and destroyed in onDestroy.
     */
    AMapLocationClient mlocationClient;
    /**
     * Holds the markers now on the map, so removeMark can take them all off before a new result is
     * drawn.
     */
    private ArrayList<Marker> mMarkerList = new ArrayList<>();
    /**
     * Destination coordinates as strings, set first from the launch park and then from each tapped
     * marker.
     */
    private String mLat;
    private String mLng;
    /**
     * The last nearby list from getDataSuccess. Search results do not change it, so
     * OnCardViewClick only finds parks from this list.
     */
    List<ParkMapBean.ListBean> mList;
    private String mCurrentParkId;
    /**
     * Set by OnCardViewClick to the list entry whose id matches mCurrentParkId, or to null if none
     * matches.
     */
    ParkMapBean.ListBean mCurrentBean;
    ParkPresenter mParkPresenter = new ParkPresenter(this);
    /**
     * Launch data. The intent must carry a MainBean under "data", because onCreate reads its park
     * without a null check.
     */
    MainBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // 必须要写
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        bean = (MainBean) getIntent().getSerializableExtra("data");
        // mLat, mLng and mCurrentParkId start at the launch park, so navigation and the card work
        // before any marker is tapped.
        mLat = bean.getPark().getLatitude();
        mLng = bean.getPark().getLongitude();
        mCurrentParkId = bean.getPark().getPark_id();
        // The card's second line holds the price per hour, and the bean's distance is formatted by
        // AbStrUtil.getDistance.
        setData(bean.getPark().getPark_name(), bean.getPark().getPrice() + "元/小时", AbStrUtil.getDistance("" + bean.getDistance()), bean.getPark().getAvailble());

        // The bind prompt shows unless the caller passes false. Its confirm opens
        // CarNumberActivity, and cancel does nothing here.
        boolean bind = getIntent().getBooleanExtra("bind", true);
        if (bind) {
            BindDialog dialog = new BindDialog(this);
            dialog.setButtonInterface(new DialogBaseInterface() {
                @Override
                public void cancel() {

                }

                @Override
                public void sure(String type) {
                    startActivity(new Intent(FilterActivity.this, CarNumberActivity.class));
                }
            });
            dialog.show();
        }
        // Called last because its listener reads aMap and bean, and both are set above.
        getLocation();
    }


    @OnClick(R.id.navigation)
    void OnNavClick(View view) {
        // The destination is the selected park, from launch data or the last tapped marker. The
        // origin is the map's current location, so nothing opens before its first fix.
        if (mLat != null && aMap.getMyLocation() != null) {
            Intent intent = new Intent(this, NavActivity.class);
            intent.putExtra("lat", "" + aMap.getMyLocation().getLatitude());
            intent.putExtra("lng", "" + aMap.getMyLocation().getLongitude());
            intent.putExtra("tolat", mLat);
            intent.putExtra("tolng", mLng);
            startActivity(intent);
        }
    }

    @OnClick(R.id.search_edit)
    void OnSearchClick(View view) {
        // The result comes back in onActivityResult under request code 1000.
        startActivityForResult(new Intent(this, SearchHistoryActivity.class), 1000);
    }

    @OnClick(R.id.cardview)
    void OnCardViewClick(View view) {
        // Needs both the nearby list and a selected id. The scan has no break, so with duplicate
        // ids the last match wins. No match leaves mCurrentBean null and nothing opens.
        if (mList != null && !TextUtils.isEmpty(mCurrentParkId)) {
            mCurrentBean = null;
            for (int i = 0; i < mList.size(); i++) {
                if (mCurrentParkId.equals(mList.get(i).getPark_id())) {
                    mCurrentBean = mList.get(i);
                }
            }
            if (mCurrentBean != null) {
                Intent intent = new Intent(this, ParkInfoActivity.class);
                intent.putExtra("info", mCurrentBean);
                // These are the coordinates the location listener writes into this activity's own
                // intent on its first fix. Before that they are whatever the launcher supplied.
                intent.putExtra("lat", getIntent().getStringExtra("lat"));
                intent.putExtra("lng", getIntent().getStringExtra("lng"));
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes must both be 1000. Empty search text, or a search before the
        // map's first location fix, is ignored.
        if (requestCode == 1000 && resultCode == 1000 && data != null) {
            String searchContent = data.getStringExtra("data");
            if (!TextUtils.isEmpty(searchContent) && aMap.getMyLocation() != null) {
                mSearchEdit.setText(searchContent);
                // The search answer arrives in searchParkSuccess, which replaces the markers.
                mParkPresenter.searchPark("" + aMap.getMyLocation().getLatitude(), "" + aMap.getMyLocation().getLongitude(), searchContent);

            }
        }
    }

    @OnClick(R.id.back)
    void OnBackClick(View view) {
        finish();
    }

    @OnClick(R.id.list)
    void OnListClick(View view) {
        // The list is of the parks around the map's location fix, so it waits for the first one.
        if (aMap.getMyLocation() == null) {
            return;
        }
        String name = mSearchEdit.getText().toString();
        // When the search box still shows the park_map_name text, the generic park string is sent
        // as the name instead.
        if (getString(R.string.park_map_name).equals(name)) {
            name = getString(R.string.park);
        }
        Intent intent = new Intent(this, SearchParkActivity.class);
        intent.putExtra("lat", "" + aMap.getMyLocation().getLatitude());
        intent.putExtra("lng", "" + aMap.getMyLocation().getLongitude());
        intent.putExtra("name", name);
        startActivity(intent);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_type_park;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        if (mlocationClient != null) {
            // The client is stopped before it is destroyed. After a good fix it will already have
            // stopped itself.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }


    /**
     * Two location sources run here. The map's own blue-dot layer is what aMap.getMyLocation
     * reads. A separate AMapLocationClient supplies the first good fix, which loads the park data.
     */
    private void getLocation() {
        //定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(false);
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听

        AMapLocationListener listener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //定位成功回调信息，设置相关消息
                if (aMapLocation != null) {
                    // An error code of 0 marks a good fix. Failed fixes are ignored, and the
                    // client keeps polling every 2000 ms.
                    if (aMapLocation.getErrorCode() == 0) {
                        // Stopping on the first good fix means the nearby parks are fetched once
                        // for this screen.
                        mlocationClient.stopLocation();
                        // Stored in this activity's intent so that OnCardViewClick can pass the
                        // fix on to ParkInfoActivity.
                        getIntent().putExtra("lat", aMapLocation.getLatitude() + "");
                        getIntent().putExtra("lng", aMapLocation.getLongitude() + "");
                        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

                        MainBean.ParkBean b = bean.getPark();
                        // Queries around the fix, but with the launch park's id and getStatue
                        // value rather than those of the currently selected park.
                        mParkPresenter.getData(aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "", b.getPark_id(), b.getStatue(), Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken());
                    }
                }
            }
        };
        mlocationClient.setLocationListener(listener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }


    /**
     * Fills the info card. The address slot holds price text from onCreate and getDataSuccess, but
     * an empty string for search results.
     */
    private void setData(String name, String address, String distance, String availble) {
        mAddress.setText(name);
        mAddressInfo.setText(address);
        mDistance.setText(distance);
        mCarNumber.setText(availble);
    }

    @Override
    public void getDataSuccess(ParkMapBean bean) {
        // Old markers are removed first so only this result shows. mList is then replaced, and the
        // index passed to addMark lets only the first park move the camera.
        removeMark();
        mList = bean.getList();
        for (int i = 0; i < mList.size(); i++) {
            ParkMapBean.ListBean b = mList.get(i);
            addMark(b.getLatitude(), b.getLongitude(), b.getPark_name(), b.getPrice() + "元/小时", b.getDistance() + "", b.getAvailble(), b.getPark_id(), i);
        }
    }

    /**
     * A failure changes nothing, so the markers and the card keep their previous contents.
     */
    @Override
    public void getDataFailed(String errorMsg) {

    }

    private void removeMark() {
        for (int i = 0; i < mMarkerList.size(); i++) {
            Marker m = mMarkerList.get(i);
            m.remove();
        }
        mMarkerList.clear();
    }

    private void addMark(String lat, String lng, String parkName, final String address, final String distance, final String avalible, final String parkId, int i) {
        // Coordinates arrive as strings and must be numeric. Double.parseDouble throws on anything
        // else, which stops the caller's loop.
        LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // Only for the first marker: the camera fits the user's location (before the first fix, the
        // park alone) and that park with 250 px padding.
        if (i == 0) {
            LatLng startLL = aMap.getMyLocation() == null ? ll : new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
            LatLngBounds.Builder b = LatLngBounds.builder();
            b.include(startLL);
            b.include(ll);
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLngBounds(b.build(), 250));
        }
        MarkerOptions markerOption = new MarkerOptions();


        markerOption.anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.park_icon))
                .position(ll)
                .title(parkName);
        Marker m = aMap.addMarker(markerOption);
        mMarkerList.add(m);
        // The park's values are stored on the marker itself, so the click listener reads them back
        // from whichever marker was tapped, with no lookup in mList.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("address", address);
        map.put("distance", distance);
        map.put("avalible", avalible);
        map.put("parkName", parkName);
        map.put("parkId", parkId);
        m.setObject(map);

        // Each call replaces the previous listener with one that behaves the same way, so the last
        // one set serves every marker.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                HashMap<String, String> map1 = (HashMap<String, String>) marker.getObject();
                mLat = map1.get("lat");
                mLng = map1.get("lng");
                mCurrentParkId = map1.get("parkId");
                // Updating mLat, mLng and mCurrentParkId points navigation and the card at this
                // park. The distance text is formatted the same way as in onCreate.
                setData(map1.get("parkName"), map1.get("address"), AbStrUtil.getDistance(map1.get("distance")), map1.get("avalible"));
                // Returning false leaves the click unconsumed, so the map still applies its
                // default marker handling.
                return false;
            }
        });
    }

    @Override
    public void searchParkSuccess(SearchParkBean bean) {
        List<SearchParkBean.ListBean> list = bean.getList();
        // Markers are removed before the emptiness check, so an empty result clears the map and
        // shows NothingDialog. Search results carry no price, so an empty string goes in the
        // address slot.
        removeMark();
        if (list == null || list.size() == 0) {
            NothingDialog dialog = new NothingDialog(this);
            dialog.show();
        } else {
            for (int i = 0; i < list.size(); i++) {
                SearchParkBean.ListBean b = list.get(i);
                addMark(b.getLatitude(), b.getLongitude(), b.getPark_name(), "", b.getDistance() + "", b.getAvailble(), b.getPark_id(), i);
            }
        }
    }

    /**
     * A failed search keeps whatever markers are already on the map.
     */
    @Override
    public void searchParkFailed(String errorMsg) {

    }

    @Override
    public void searchTypeParkSuccess(SearchParkTypeBean bean) {

    }

    @Override
    public void searchTypeParkFailed(String errorMsg) {

    }

}
