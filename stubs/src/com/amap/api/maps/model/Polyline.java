// Stand-in for the AMap map SDK's Polyline (com.amap.api.maps.model, not on Maven Central): one
// line on the map, made by AMap.addPolyline; remove() takes it off the map.
package com.amap.api.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final PolylineOptions options;
    private final List<Polyline> owner;
    private final View mapView;

    /** owner is the map's live line list; mapView is redrawn when the line goes. */
    public Polyline(PolylineOptions options, List<Polyline> owner, View mapView) {
        this.options = options;
        this.owner = owner;
        this.mapView = mapView;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<LatLng>(options.getPoints());
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }

    public void remove() {
        owner.remove(this);
        mapView.invalidate();
    }
}
