// Stand-in for the AMap map SDK's Marker (com.amap.api.maps.model, not on Maven Central): one
// marker on the map, made by AMap.addMarker. It carries an app object (setObject/getObject);
// remove() takes it off the map.
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

public class Marker {

    private final MarkerOptions options;
    private final List<Marker> owner;
    private final View mapView;
    private Object object;

    /** owner is the map's live marker list; mapView is redrawn when the marker goes. */
    public Marker(MarkerOptions options, List<Marker> owner, View mapView) {
        this.options = options;
        this.owner = owner;
        this.mapView = mapView;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public float getAnchorU() {
        return options.getAnchorU();
    }

    public float getAnchorV() {
        return options.getAnchorV();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void remove() {
        owner.remove(this);
        mapView.invalidate();
    }
}
