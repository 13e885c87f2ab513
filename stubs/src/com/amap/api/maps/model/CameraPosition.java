// Stand-in for the AMap map SDK's CameraPosition (com.amap.api.maps.model, not on Maven Central):
// the map centre and zoom level (at zoom z the whole world is 256 * 2^z pixels wide).
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
