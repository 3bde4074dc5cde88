// Stand-in for Google Play services maps, which needs the Play services app on a device.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A copy of the options' points, kept on the map until removed. */
public final class Polygon {
    private final List<Object> map;
    final List<LatLng> points;

    public Polygon(List<Object> map, PolygonOptions options) {
        this.map = map;
        points = new ArrayList<>(options.points);
    }

    public void remove() {
        map.remove(this);
    }
}
