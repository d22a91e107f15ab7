// Stand-in for the AMap map SDK (com.amap.api.maps): the map's gesture and control switches.
package com.amap.api.maps;

public class UiSettings {

    private boolean scrollGesturesEnabled = true;
    private boolean zoomControlsEnabled = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
