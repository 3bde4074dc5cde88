// Stand-in for Google Play services location, which needs the Play services app on a device.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
