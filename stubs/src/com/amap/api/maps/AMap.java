// Stand-in for the AMap map SDK's AMap controller (com.amap.api.maps, not on Maven Central),
// obtained from MapView.getMap(). It keeps the camera (centre and zoom), the markers, the lines
// and the marker click listener, and MapView draws them. With the my-location layer on, the
// device position is the last fix Android's LocationManager holds (GPS first, then network).
//
// Tests: getMarkers() lists the markers on the map, and performMarkerClick(marker) fires the
// marker click exactly as a tap on the marker in MapView does.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        /** Returns true when it handled the click; false lets the map centre on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    private final MapView mView;
    private final List<Marker> mMarkers = new ArrayList<Marker>();
    private final List<Polyline> mPolylines = new ArrayList<Polyline>();
    private final UiSettings mUiSettings = new UiSettings();
    private LatLng mTarget = new LatLng(0, 0);
    private float mZoom = 10f;
    private boolean mMyLocationEnabled;
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private OnMarkerClickListener mOnMarkerClickListener;
    /** A bounds fit asked for before the map had a size; done once it has one. */
    private LatLngBounds mPendingBounds;
    private int mPendingPadding;

    AMap(MapView view) {
        mView = view;
    }

    /** The device position while the my-location layer is on; null when it is off or there is no fix. */
    public Location getMyLocation() {
        if (!mMyLocationEnabled) {
            return null;
        }
        LocationManager lm = (LocationManager) mView.getContext().getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        try {
            Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return fix;
        } catch (SecurityException e) {
            // No location permission: the layer has no position.
            return null;
        } catch (IllegalArgumentException e) {
            // The device has no such provider.
            return null;
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mView.invalidate();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        mPendingBounds = null;
        if (update.bounds != null) {
            fitBounds(update.bounds, update.padding);
        } else {
            mTarget = update.target;
            mZoom = clampZoom(update.zoom);
        }
        mView.invalidate();
    }

    /** Same as moveCamera: this plain map jumps straight to the new camera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(mTarget, mZoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers, mView);
        mMarkers.add(marker);
        mView.invalidate();
        return marker;
    }

    /** The markers on the map, oldest first, as a new list. */
    public List<Marker> getMarkers() {
        return new ArrayList<Marker>(mMarkers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, mPolylines, mView);
        mPolylines.add(line);
        mView.invalidate();
        return line;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /**
     * Fires a click on the marker: the listener runs first, and unless it returns true the camera
     * centres on the marker. Returns what the listener returned (false without a listener).
     */
    public boolean performMarkerClick(Marker marker) {
        boolean handled = mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker);
        if (!handled) {
            mTarget = marker.getPosition();
            mView.invalidate();
        }
        return handled;
    }

    List<Marker> markers() {
        return mMarkers;
    }

    List<Polyline> polylines() {
        return mPolylines;
    }

    boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    void onSizeKnown() {
        if (mPendingBounds != null) {
            LatLngBounds bounds = mPendingBounds;
            mPendingBounds = null;
            fitBounds(bounds, mPendingPadding);
        }
    }

    void restoreCamera(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    void clear() {
        mMarkers.clear();
        mPolylines.clear();
        mOnMarkerClickListener = null;
    }

    /** Screen position of a point in a width x height map: {x, y} in pixels. */
    float[] toScreen(LatLng point, int width, int height) {
        double world = 256 * Math.pow(2, mZoom);
        double x = (worldX(point.longitude) - worldX(mTarget.longitude)) * world + width / 2.0;
        double y = (worldY(point.latitude) - worldY(mTarget.latitude)) * world + height / 2.0;
        return new float[]{(float) x, (float) y};
    }

    private void fitBounds(LatLngBounds bounds, int padding) {
        double west = worldX(bounds.southwest.longitude);
        double east = worldX(bounds.northeast.longitude);
        double north = worldY(bounds.northeast.latitude);
        double south = worldY(bounds.southwest.latitude);
        mTarget = new LatLng(latitudeOf((north + south) / 2), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double spanX = (east - west) * 256;
        double spanY = (south - north) * 256;
        if (mView.getWidth() == 0 || mView.getHeight() == 0) {
            // Not laid out yet: the zoom is fitted when the map gets its size.
            mPendingBounds = bounds;
            mPendingPadding = padding;
            return;
        }
        double roomX = mView.getWidth() - 2.0 * padding;
        double roomY = mView.getHeight() - 2.0 * padding;
        if (roomX <= 0 || roomY <= 0 || (spanX <= 0 && spanY <= 0)) {
            // Padding fills the map, or a single point: keep the zoom.
            return;
        }
        double scale = Math.min(spanX > 0 ? roomX / spanX : Double.MAX_VALUE,
                spanY > 0 ? roomY / spanY : Double.MAX_VALUE);
        mZoom = clampZoom((float) (Math.log(scale) / Math.log(2)));
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Longitude as a fraction of the world width (Web Mercator). */
    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world height from the top (Web Mercator). */
    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeOf(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
