/*
 * Holds one user point, its drawn map marker (null when not drawn) and a midpoint flag.
 */
package com.ralreno.newproject.landmeasurementupdated.mapUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class DragMapMarker {

    public Marker marker = null;
    public LatLng point;
    public boolean ismidpoint = false;

}
