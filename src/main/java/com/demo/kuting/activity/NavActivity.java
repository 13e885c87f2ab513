/*
 * Shows the origin and the park on an AMap map, joined by a straight line, with the straight-line
 * distance between them. onCreate parses four coordinate extras, adds both markers and the line,
 * fits the camera and fills the distance text. The lifecycle overrides pass each callback on to
 * the MapView.
 */
package com.demo.kuting.activity;

import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.util.AbStrUtil;

/**
 * Shows the way from the origin ("lat"/"lng") to the park ("tolat"/"tolng"): both points on the
 * map, a straight line between them and the straight-line distance.
 */
public class NavActivity extends BaseToolBarActivity {

    /**
     * Kept as a field so that each lifecycle override forwards its call to the same map view.
     */
    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        AMap aMap = mMapView.getMap();

        // Each extra is a decimal string. A missing one hands parseDouble a null and throws
        // NullPointerException, and text that is not a number throws NumberFormatException.
        double lat = Double.parseDouble(getIntent().getStringExtra("lat"));
        double lng = Double.parseDouble(getIntent().getStringExtra("lng"));
        double toLat = Double.parseDouble(getIntent().getStringExtra("tolat"));
        double toLng = Double.parseDouble(getIntent().getStringExtra("tolng"));
        LatLng from = new LatLng(lat, lng);
        LatLng to = new LatLng(toLat, toLng);

        aMap.addMarker(new MarkerOptions().position(from).title("我的位置"));
        aMap.addMarker(new MarkerOptions().position(to).title("停车场"));
        aMap.addPolyline(new PolylineOptions().add(from, to));
        // Fits both points into view with 100 px of padding, however far apart they are.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                new LatLngBounds.Builder().include(from).include(to).build(), 100));

        float[] results = new float[1];
        // Writes the distance in metres into results[0]. The cast below drops the fraction, so
        // 1234.7 m becomes "1234" before AbStrUtil formats it.
        Location.distanceBetween(lat, lng, toLat, toLng, results);
        TextView distance = (TextView) findViewById(R.id.distance);
        distance.setText(AbStrUtil.getDistance("" + (int) results[0]));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_nav;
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
