// Stand-in for the AMap map SDK's MyLocationStyle (com.amap.api.maps.model, not on Maven
// Central): how the map shows the device position once AMap.setMyLocationEnabled(true).
// LOCATION_TYPE_SHOW (0) shows the position dot without moving the camera, which is the only way
// this stand-in shows it.
package com.amap.api.maps.model;

public class MyLocationStyle {

    public static final int LOCATION_TYPE_SHOW = 0;

    private long interval = 2000;
    private int myLocationType = LOCATION_TYPE_SHOW;

    /** Milliseconds between position updates. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }
}
