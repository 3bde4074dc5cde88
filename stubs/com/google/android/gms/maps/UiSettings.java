// Stand-in for Google Play services maps, which needs the Play services app on a device.
package com.google.android.gms.maps;

/** Keeps the gesture and toolbar switches; the stand-in map has no gestures of its own. */
public final class UiSettings {
    boolean mapToolbarEnabled = true, scrollGesturesEnabled = true, zoomGesturesEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
