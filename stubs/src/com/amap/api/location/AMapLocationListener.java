// Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api.location, not on Maven
// Central). Called on the main thread with each report of AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
