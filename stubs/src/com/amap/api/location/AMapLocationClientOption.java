// Stand-in for the AMap location SDK's AMapLocationClientOption (com.amap.api.location, not on
// Maven Central): how AMapLocationClient reports. It keeps reporting every interval milliseconds
// (2000 unless set) until stopped.
package com.amap.api.location;

public class AMapLocationClientOption {

    /** Hight_Accuracy (sic) takes a GPS fix first and falls back to the network fix. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
