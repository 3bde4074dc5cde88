/*
 * Wraps one AreaMeasureActivity under Robolectric: the constructor sets the permission and the GPS
 * provider, builds the activity and waits for the map, so later calls can use map. Clicks, taps
 * and drags are dispatched to views or the map view, and the main looper is idled after each, so
 * the caller's next assertion sees their effect. Private activity fields and GoogleMap's shape
 * list are read by reflection; mMap, mArea and mDistance are read directly, as the helper shares
 * the activity's package.
 */
package com.ralreno.newproject.landmeasurementupdated.activities;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ralreno.newproject.landmeasurementupdated.R;
import com.ralreno.newproject.landmeasurementupdated.mapUtils.ManualCalculationArea;
import com.ralreno.newproject.landmeasurementupdated.mapUtils.ManualCalculationDistance;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the measuring screen driven as a user drives it. */
public class MeasureScreen {
    public final ActivityController<AreaMeasureActivity> controller;
    public final AreaMeasureActivity activity;
    /**
     * Null until getMapAsync's callback runs during the constructor's second idle.
     */
    public GoogleMap map;

    public MeasureScreen(boolean locationAllowed) {
        Application app = RuntimeEnvironment.getApplication();
        // The grant happens before the activity is built, so its first start already holds the
        // permission.
        if (locationAllowed) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The GPS provider is enabled so that locations simulated in fix are delivered.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller = Robolectric.buildActivity(AreaMeasureActivity.class).setup();
        activity = controller.get();
        idle();
        // The map arrives asynchronously, so the idle after this request is needed before map is
        // set.
        activity.mMap.getMapAsync(googleMap -> map = googleMap);
        idle();
    }

    /** Opens Area (1) or Distance (2) from the main button and picks manual or walking. */
    public MeasureScreen measure(int which, boolean walking) {
        click(R.id.btn_main);
        // Any value other than 1 picks distance.
        click(which == 1 ? R.id.layout_area : R.id.layout_distance);
        // The chooser dialog opened by the option decides between walking and manual measuring.
        ShadowDialog.getLatestDialog().findViewById(walking ? R.id.img_walking : R.id.img_manually).performClick();
        idle();
        return this;
    }

    public void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public View mapView() {
        return activity.mMap.getView();
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up all carry the current uptime as both down time and event time, with no
        // meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        mapView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A single tap, confirmed once the double-tap time has passed. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // 500 ms passes Android's 300 ms double-tap timeout, so the map takes the touch as one tap
        // and not the first half of a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A touch that goes down at one point, moves to another and lifts there. */
    public void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        // A single move event carries the whole jump from start to end.
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** As a user's pinch would: the map over a place at a zoom. */
    public MeasureScreen zoomTo(double latitude, double longitude, float zoom) {
        // No idle here; the camera settles before the caller's next tap or fix idles the looper.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        return this;
    }

    public Marker locationMarker() throws ReflectiveOperationException {
        return locationMarker(activity);
    }

    public static Marker locationMarker(AreaMeasureActivity activity) throws ReflectiveOperationException {
        // The marker field is private, so it is read by reflection.
        Field field = AreaMeasureActivity.class.getDeclaredField("mCurrentLocationMarker");
        field.setAccessible(true);
        return (Marker) field.get(activity);
    }

    /** Whether the marker is on the map now, as a user would see it. */
    public boolean onMap(Marker marker) throws ReflectiveOperationException {
        // Reads GoogleMap's private "shapes" list; a removed marker is expected to be absent from
        // it.
        Field field = GoogleMap.class.getDeclaredField("shapes");
        field.setAccessible(true);
        return ((java.util.List<?>) field.get(map)).contains(marker);
    }

    /**
     * Uses the current projection, so it must be called after zoomTo to match the points the taps
     * hit.
     */
    public LatLng at(int x, int y) {
        return map.getProjection().fromScreenLocation(new Point(x, y));
    }

    /** A GPS fix, at the 3 s the app asks for after the one before. */
    public void fix(double latitude, double longitude) {
        // The clock moves 3 s before the fix, and both time stamps are set from the clocks, so the
        // fix counts as current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    public String bar() {
        return ((TextView) activity.findViewById(R.id.tv_area_display)).getText().toString();
    }

    public ManualCalculationArea area() {
        return activity.mArea;
    }

    public ManualCalculationDistance distance() {
        return activity.mDistance;
    }

    /**
     * Runs every task already due on the main looper without moving the clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
