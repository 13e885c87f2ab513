// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location, not on Maven
// Central). No location service is reached: startLocation reports, on the main thread (posted to
// the main looper), the last fix Android's LocationManager holds for the GPS provider, else the
// network provider, and repeats every option interval until stopLocation. With no fix the report
// has error code 12 and latitude/longitude 0. Tests set the fix with Robolectric's
// ShadowLocationManager.setLastKnownLocation on the application context's LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    static final int ERROR_NO_FIX = 12;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            AMapLocation location = readFix();
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
            // The listener may have stopped the client.
            if (mStarted && mOption.interval > 0) {
                mHandler.postDelayed(this, mOption.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    /** Starts (or restarts) reporting; the first report follows on the main looper. */
    public void startLocation() {
        mHandler.removeCallbacks(mReport);
        mStarted = true;
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    /** Stops and drops the listener. */
    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation readFix() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return new AMapLocation("lbs", ERROR_NO_FIX, "no location service on this device");
        }
        try {
            Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (fix == null) {
                return new AMapLocation("lbs", ERROR_NO_FIX, "no location fix: no GPS or network position is known");
            }
            return new AMapLocation(fix);
        } catch (SecurityException e) {
            return new AMapLocation("lbs", ERROR_NO_FIX, "no location permission");
        } catch (IllegalArgumentException e) {
            return new AMapLocation("lbs", ERROR_NO_FIX, "no location provider on this device");
        }
    }
}
