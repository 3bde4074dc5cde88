// Stand-in for Google Play services maps, which needs the Play services app on a device.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where a camera move ends: a target and a zoom. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
