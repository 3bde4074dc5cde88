// Stand-in for Google Play services maps, which needs the Play services app on a device.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws nothing, but keeps what is on the map and a camera. The camera starts over 0,0 at the
 * lowest zoom of a real map and jumps where animateCamera sends it.
 */
public final class GoogleMap {
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> shapes = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;

    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view);
    }

    public float getMaxZoomLevel() {
        return 21;
    }

    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
    }

    public Marker addMarker(MarkerOptions options) {
        return add(new Marker(shapes, options));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return add(new Polygon(shapes, options));
    }

    public Polyline addPolyline(PolylineOptions options) {
        return add(new Polyline(shapes, options));
    }

    private <T> T add(T shape) {
        shapes.add(shape);
        return shape;
    }

    public void clear() {
        shapes.clear();
    }
}
