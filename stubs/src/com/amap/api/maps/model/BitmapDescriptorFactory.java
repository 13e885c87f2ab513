// Stand-in for the AMap map SDK's BitmapDescriptorFactory (com.amap.api.maps.model, not on Maven
// Central). The drawable is loaded when the map draws the marker.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
