// Stand-in for the Tencent map SDK's UiSettings: keeps the switches a caller sets.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private boolean compass, scroll = true, zoom = true;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoom = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = enabled;
        zoom = enabled;
    }
}
