// Stand-in for the AMap map SDK's UiSettings (com.amap.api.maps, not on Maven Central). This
// plain map draws no on-map buttons, so the setting is only kept.
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
