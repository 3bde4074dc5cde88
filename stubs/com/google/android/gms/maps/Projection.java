// Stand-in for Google Play services maps, which needs the Play services app on a device.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

/**
 * Converts between the map view's pixels and LatLng with Web Mercator: the camera target sits at
 * the centre of the view and the world is 256 * 2^zoom pixels wide.
 */
public final class Projection {
    private final LatLng target;
    private final double worldSize;
    private final int centreX, centreY;

    Projection(LatLng target, float zoom, View view) {
        this.target = target;
        worldSize = 256 * Math.pow(2, zoom);
        centreX = view == null ? 0 : view.getWidth() / 2;
        centreY = view == null ? 0 : view.getHeight() / 2;
    }

    private double worldX(LatLng latLng) {
        return (latLng.longitude + 180) / 360 * worldSize;
    }

    private double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(worldX(latLng) - worldX(target) + centreX),
                (int) Math.round(worldY(latLng) - worldY(target) + centreY));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - centreX + worldX(target);
        double y = point.y - centreY + worldY(target);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(latitude, x / worldSize * 360 - 180);
    }
}
