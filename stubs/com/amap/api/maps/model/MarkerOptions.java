// Stand-in for the AMap map SDK (com.amap.api.maps.model): what a marker shows and where.
package com.amap.api.maps.model;

public class MarkerOptions {

    private LatLng position;
    private boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
