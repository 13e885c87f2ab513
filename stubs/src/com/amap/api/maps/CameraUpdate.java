// Stand-in for the AMap map SDK's CameraUpdate (com.amap.api.maps, not on Maven Central): a
// camera change made by CameraUpdateFactory and applied by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {

    /** New centre, or null to fit bounds. */
    final LatLng target;
    final float zoom;
    /** Box to fit with padding pixels on each side, or null. */
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
