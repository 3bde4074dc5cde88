/*
 * Interpolates between two coordinates along the great circle joining them, for example to place a
 * point part-way between two positions. Spherical turns both points into radians, gets the central
 * angle between them with the haversine formula, and weights the two unit vectors with spherical
 * linear interpolation. It then turns the blended vector back into latitude and longitude in
 * degrees.
 */
package com.ralreno.newproject.landmeasurementupdated.locationHandler;

import com.google.android.gms.maps.model.LatLng;

/**
 * A fraction of 0 gives a, a fraction of 1 gives b, and values in between give points along the
 * shortest arc.
 */
public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class Spherical implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude);
            double toLng = Math.toRadians(to.longitude);
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);

            // Computes Spherical interpolation coefficients.
            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = Math.sin(angle);
            // When the points are almost the same, sinAngle is near zero, and the weights below
            // would divide by it. The same holds for points on opposite sides of the globe, where
            // the angle is near π. In both cases from is returned unchanged.
            if (sinAngle < 1E-6) {
                return from;
            }
            // For example, with an angle of π/2 and a fraction of 0.5, a = b = sin(π/4)/1 ≈
            // 0.7071, which gives equal weight to both ends.
            double a = Math.sin((1 - fraction) * angle) / sinAngle;
            double b = Math.sin(fraction * angle) / sinAngle;

            // Converts from polar to vector and interpolate.
            double x = a * cosFromLat * Math.cos(fromLng) + b * cosToLat * Math.cos(toLng);
            double y = a * cosFromLat * Math.sin(fromLng) + b * cosToLat * Math.sin(toLng);
            double z = a * Math.sin(fromLat) + b * Math.sin(toLat);

            // Converts interpolated vector back to polar.
            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            double lng = Math.atan2(y, x);
            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }

        /**
         * This returns the central angle in radians, from 0 to π, which the weights above need.
         */
        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            // Haversine's formula
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) +
                    Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin(dLng / 2), 2)));
        }
    }
}
