// Stand-in for the AMap map SDK's MapView (com.amap.api.maps, not on Maven Central). A plain map
// renderer: no tiles, only a light background with the lines, the markers (their drawable, with
// the anchor on the position) and, while the my-location layer is on, a blue dot at the device
// position, all placed by Web Mercator around the AMap camera. A tap on a marker fires
// AMap.performMarkerClick. The activity passes its lifecycle in: onCreate restores the camera
// that onSaveInstanceState stored, and onDestroy empties the map.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {

    private static final String KEY_LAT = "com.amap.api.maps.MapView.lat";
    private static final String KEY_LNG = "com.amap.api.maps.MapView.lng";
    private static final String KEY_ZOOM = "com.amap.api.maps.MapView.zoom";

    private final SparseArray<Drawable> mIcons = new SparseArray<Drawable>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap mMap;
    private float mDownX;
    private float mDownY;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setClickable(true);
        mMap = new AMap(this);
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            mMap.restoreCamera(new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG)),
                    savedInstanceState.getFloat(KEY_ZOOM));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mMap.getCameraPosition();
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LNG, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    /** Redraws, so the position dot shows the latest fix. */
    public void onResume() {
        invalidate();
    }

    /** Nothing runs in the background, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
        mIcons.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            mMap.onSizeKnown();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Only a flat background is painted here; unlike the AMap SDK, whose MapView draws map
        // tiles under the lines and markers, this stub shows no streets, land or water.
        canvas.drawColor(Color.parseColor("#EEF0F2"));

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline line : mMap.polylines()) {
            List<LatLng> points = line.getPoints();
            if (points.size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float[] p = mMap.toScreen(points.get(i), w, h);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            mPaint.setColor(line.getColor());
            mPaint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, mPaint);
        }

        mPaint.setStyle(Paint.Style.FILL);
        for (Marker marker : mMap.markers()) {
            float[] box = markerBox(marker, w, h);
            Drawable icon = icon(marker);
            if (icon != null) {
                icon.setBounds((int) box[0], (int) box[1], (int) box[2], (int) box[3]);
                icon.draw(canvas);
            } else {
                mPaint.setColor(Color.parseColor("#E53935"));
                canvas.drawCircle((box[0] + box[2]) / 2, (box[1] + box[3]) / 2, (box[2] - box[0]) / 2, mPaint);
            }
        }

        if (mMap.isMyLocationEnabled()) {
            Location fix = mMap.getMyLocation();
            if (fix != null) {
                float[] p = mMap.toScreen(new LatLng(fix.getLatitude(), fix.getLongitude()), w, h);
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(p[0], p[1], dp(9), mPaint);
                mPaint.setColor(Color.parseColor("#1B88FF"));
                canvas.drawCircle(p[0], p[1], dp(7), mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap on a marker is acted on; in this stub dragging or pinching never moves the
        // camera, unlike the AMap SDK, whose map pans and zooms under these gestures by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    Marker hit = markerAt(event.getX(), event.getY());
                    if (hit != null) {
                        mMap.performMarkerClick(hit);
                        return true;
                    }
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The topmost (latest added) marker whose icon covers (x, y), or null. */
    private Marker markerAt(float x, float y) {
        List<Marker> markers = mMap.markers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            float[] box = markerBox(markers.get(i), getWidth(), getHeight());
            if (x >= box[0] && x <= box[2] && y >= box[1] && y <= box[3]) {
                return markers.get(i);
            }
        }
        return null;
    }

    /** The icon's {left, top, right, bottom} on screen. */
    private float[] markerBox(Marker marker, int w, int h) {
        float[] p = mMap.toScreen(marker.getPosition(), w, h);
        Drawable icon = icon(marker);
        int iw = icon != null && icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : dp(32);
        int ih = icon != null && icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : dp(32);
        float left = p[0] - marker.getAnchorU() * iw;
        float top = p[1] - marker.getAnchorV() * ih;
        return new float[]{left, top, left + iw, top + ih};
    }

    private Drawable icon(Marker marker) {
        if (marker.getIcon() == null) {
            return null;
        }
        int resId = marker.getIcon().getResId();
        Drawable icon = mIcons.get(resId);
        if (icon == null) {
            icon = ContextCompat.getDrawable(getContext(), resId);
            mIcons.put(resId, icon);
        }
        return icon;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
