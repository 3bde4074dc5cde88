// Stand-in for Google Play services maps, which needs the Play services app on a device.
package com.google.android.gms.maps.model;

/**
 * Keeps just position, icon, flat, draggable and anchor; the library's builder also holds title,
 * snippet, alpha and rotation.
 */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    boolean flat, draggable;
    float anchorU = 0.5f, anchorV = 1f;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
