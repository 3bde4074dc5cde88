// Stand-in for Google Play services maps, which needs the Play services app on a device.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Position and draggable setters write into the given MarkerOptions, which the library's Marker
 * leaves unchanged.
 */
public final class Marker {
    private static int count;
    private final List<Object> map;
    private final String id = "m" + count++;
    private final MarkerOptions options;

    public Marker(List<Object> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng latLng) {
        options.position = latLng;
    }

    public void setDraggable(boolean draggable) {
        options.draggable = draggable;
    }

    public void remove() {
        map.remove(this);
    }
}
