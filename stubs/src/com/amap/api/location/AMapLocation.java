// Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location, not on Maven
// Central). A position report: an android.location.Location plus an error code, 0 when the
// report holds a fix. A failed report has latitude and longitude 0.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
