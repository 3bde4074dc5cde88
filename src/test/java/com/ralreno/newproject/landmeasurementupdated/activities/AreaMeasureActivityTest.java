/*
 * Drives AreaMeasureActivity through the MeasureScreen helper, one fresh screen per test, with or
 * without the location permission. Tests click buttons, tap the map, send GPS fixes and pick
 * dialog items, then check the bar text, marker positions and view visibility. Expected numbers
 * come from SphericalUtil applied to the same points the taps map to, formatted with the same
 * two-decimal pattern. The static helpers open the unit list or the end dialog, make the choice
 * and idle the main looper, so the screen has updated before the next assertion.
 */
package com.ralreno.newproject.landmeasurementupdated.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.SphericalUtil;
import com.ralreno.newproject.landmeasurementupdated.R;
import com.ralreno.newproject.landmeasurementupdated.mapUtils.MapWrapperLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test a job of the measuring screen, driven as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class AreaMeasureActivityTest {

    /**
     * The pattern keeps at most two decimals and drops trailing zeros, with no grouping: 1234.5
     * gives "1234.5" and 0.126 gives "0.13".
     */
    static String format(double value) {
        return new DecimalFormat("##.##").format(value);
    }

    /**
     * A click on the bar opens the unit list; count checks how many units it offers (9 for area, 5
     * for distance) before position picks one.
     */
    static void chooseUnit(MeasureScreen screen, int position, int count) {
        screen.click(R.id.bar);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list size is checked first so a wrong position fails here with a clear count, not
        // later with an unexpected unit.
        assertEquals(count, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, position, position);
        MeasureScreen.idle();
    }

    /**
     * button is an AlertDialog button constant, BUTTON_POSITIVE or BUTTON_NEGATIVE, pressed on the
     * dialog opened by the cross.
     */
    static void endMeasurement(MeasureScreen screen, int button) {
        screen.click(R.id.delete_all);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // 8 dp of a 320 dp screen
        assertEquals(0.025f, dialog.getWindow().getAttributes().horizontalMargin, 1e-6);
        assertEquals("Are you to end measurement?", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        MeasureScreen.idle();
    }

    @Test
    public void opensOnTheMapWithTheButtonsAndTheBannerSlot() {
        // false leaves the permission ungranted, so the start screen is checked without any
        // location.
        MeasureScreen screen = new MeasureScreen(false);
        assertTrue(screen.mapView() instanceof MapWrapperLayout);
        assertNotNull(screen.map);
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.btn_main).getVisibility());
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.location).getVisibility());
        // The bar stays hidden until a measurement is started.
        assertEquals(View.GONE, screen.activity.findViewById(R.id.bar).getVisibility());
        assertTrue(((FrameLayout) screen.activity.findViewById(R.id.ad_frame)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void asksForLocationAndPlacesTheMarkerOnceAllowed() throws Exception {
        MeasureScreen screen = new MeasureScreen(false);
        // Without the permission the activity's first request asks for fine location only.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, shadowOf(screen.activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(screen.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Pausing and resuming after the grant makes the activity pass through onResume again with
        // the permission held; the fix that follows is then expected to place the marker.
        screen.controller.pause().resume();
        screen.fix(51.5, -0.12);
        assertEquals(51.5, screen.locationMarker().getPosition().latitude, 1e-12);

        // A fix that Play services hands on before the map is ready, then one after
        AreaMeasureActivity early = Robolectric.buildActivity(AreaMeasureActivity.class).create().start().resume().get();
        // The callback field is private and LocationResult's one-Location constructor is not
        // public, so both are reached by reflection.
        Field callback = AreaMeasureActivity.class.getDeclaredField("mLocationCallback");
        callback.setAccessible(true);
        Constructor<LocationResult> result = LocationResult.class.getDeclaredConstructor(Location.class);
        result.setAccessible(true);
        ((LocationCallback) callback.get(early)).onLocationResult(result.newInstance(new Location(LocationManager.GPS_PROVIDER)));
        MeasureScreen.idle();
        ((LocationCallback) callback.get(early)).onLocationResult(result.newInstance(new Location(LocationManager.GPS_PROVIDER)));
        // After the idle the map is ready, and the second result must create the location marker.
        assertNotNull(MeasureScreen.locationMarker(early));
    }

    @Test
    public void mainButtonShowsAndHidesTheOptions() {
        MeasureScreen screen = new MeasureScreen(false);
        View options = screen.activity.findViewById(R.id.subbuttons);
        // The first click shows the options and the selected drawable, the second hides them and
        // restores the normal drawable.
        screen.click(R.id.btn_main);
        assertEquals(View.VISIBLE, options.getVisibility());
        // An animation set on the area option shows that the options appear animated, not just
        // made visible.
        assertNotNull(screen.activity.findViewById(R.id.layout_area).getAnimation());
        assertEquals(R.drawable.floating_action_selector, shadowOf(((android.widget.ImageView) screen.activity.findViewById(R.id.btn_main)).getDrawable()).getCreatedFromResId());
        screen.click(R.id.btn_main);
        assertEquals(View.GONE, options.getVisibility());
        assertEquals(R.drawable.floating_action_normal, shadowOf(((android.widget.ImageView) screen.activity.findViewById(R.id.btn_main)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void distanceOpensTheManuallyOrWalkingDialog() {
        MeasureScreen screen = new MeasureScreen(false);
        screen.click(R.id.btn_main);
        // The distance option sits among the hidden options, so the main button is clicked first.
        screen.click(R.id.layout_distance);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.img_manually));
        assertNotNull(dialog.findViewById(R.id.img_walking));
    }

    @Test
    public void manualAreaAddsTappedVerticesAndShowsTheArea() {
        // Zoom 18 over a fixed place makes each screen point convert to a stable LatLng, which
        // at() reproduces for the expected values.
        MeasureScreen screen = new MeasureScreen(false).measure(1, false).zoomTo(51.5, -0.12, 18);
        screen.tap(60, 100);
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.bar).getVisibility());
        screen.tap(260, 100);
        screen.tap(160, 300);
        List<LatLng> vertices = Arrays.asList(screen.at(60, 100), screen.at(260, 100), screen.at(160, 300));
        // The third vertex is at index 4 because every vertex is followed by its midpoint: vertex,
        // midpoint, vertex, midpoint, vertex.
        assertEquals(vertices.get(2).latitude, screen.area().getDragMarkerList().get(4).point.latitude, 1e-9);
        // The regex keeps only the number between "Area: " and " m", which is then compared with
        // the spherical area to 0.01.
        double shown = Double.parseDouble(screen.bar().replaceAll("Area: (.*) m", "$1"));
        assertEquals(SphericalUtil.computeArea(vertices), shown, 0.01);
    }

    @Test
    public void manualDistanceShowsTheLengthOfTheTappedLine() {
        MeasureScreen screen = new MeasureScreen(false).measure(2, false).zoomTo(51.5, -0.12, 18);
        screen.tap(60, 100);
        screen.tap(260, 300);
        // With two points the shown distance equals the straight distance between them.
        assertEquals("Distance: " + format(SphericalUtil.computeDistanceBetween(screen.at(60, 100), screen.at(260, 300))) + " m", screen.bar());
    }

    @Test
    public void theUnitListShowsTheValueInEachUnit() {
        MeasureScreen screen = new MeasureScreen(false).measure(1, false).zoomTo(51.5, -0.12, 18);
        screen.tap(60, 100);
        screen.tap(260, 100);
        screen.tap(160, 300);
        double area = screen.area().computeArea();
        // Suffixes in list order; the same suffix "m" appears at index 0 and 3.
        String[] areaUnits = {"m", "ha", "ac", "m", "km", "ft", "yd", "mi", "gn"};
        // The factors are written with all their digits so that rounding to two decimals lands on
        // the same text as the bar.
        double[] areas = {area, area / 10000, area * 0.00024711000151000917, area, area / 1000000,
                area * 10.763999938964844, area * 1.1959999799728394, area * 3.86102159e-07, area / 101.17140960693359};
        // Counting down makes each pick follow a different unit, and the last pick returns to
        // index 0.
        for (int unit = 8; unit >= 0; unit--) {
            chooseUnit(screen, unit, 9);
            assertEquals("Area: " + format(areas[unit]) + " " + areaUnits[unit], screen.bar());
        }

        screen = new MeasureScreen(false).measure(2, false).zoomTo(51.5, -0.12, 18);
        screen.tap(60, 100);
        screen.tap(260, 300);
        // The expected values start from the app's own computed value, so this loop checks only
        // the unit conversion and formatting.
        double distance = screen.distance().computeArea();
        String[] distanceUnits = {"m", "km", "ft", "yd", "mi"};
        double[] distances = {distance, distance / 1000, distance * 3.2808001041412354, distance * 1.0936000347137451, distance * 0.0006213699816726148};
        for (int unit = 4; unit >= 0; unit--) {
            chooseUnit(screen, unit, 5);
            assertEquals("Distance: " + format(distances[unit]) + " " + distanceUnits[unit], screen.bar());
        }
    }

    @Test
    public void walkingAreaAddsEachFixAndKeepsItAcrossAUnitChange() {
        // true grants the permission, and walking mode adds each GPS fix as a vertex.
        MeasureScreen screen = new MeasureScreen(true).measure(1, true);
        List<LatLng> walked = Arrays.asList(new LatLng(51.5, -0.12), new LatLng(51.501, -0.12), new LatLng(51.501, -0.118));
        // fix advances the clock 3 s before each point, so every point is taken as a new fix.
        for (LatLng point : walked) screen.fix(point.latitude, point.longitude);
        double area = SphericalUtil.computeArea(walked);
        assertEquals("Area: " + format(area) + " m", screen.bar());
        // After the unit change the same area must show converted, not reset.
        chooseUnit(screen, 2, 9);
        assertEquals("Area: " + format(area * 0.00024711000151000917) + " ac", screen.bar());
    }

    @Test
    public void walkingDistanceAddsEachFixAndKeepsItAcrossAUnitChange() {
        MeasureScreen screen = new MeasureScreen(true).measure(2, true);
        List<LatLng> walked = Arrays.asList(new LatLng(51.5, -0.12), new LatLng(51.501, -0.12), new LatLng(51.501, -0.118));
        for (LatLng point : walked) screen.fix(point.latitude, point.longitude);
        // computeLength sums both legs along the walked path, not the straight line from first to
        // last point.
        double distance = SphericalUtil.computeLength(walked);
        assertEquals("Distance: " + format(distance) + " m", screen.bar());
        chooseUnit(screen, 1, 5);
        assertEquals("Distance: " + format(distance / 1000) + " km", screen.bar());
    }

    @Test
    public void theCrossEndsTheMeasurementOnlyOnYes() {
        MeasureScreen screen = new MeasureScreen(false).measure(1, false);
        screen.tap(60, 100);
        // The negative button keeps the shape and the bar.
        endMeasurement(screen, AlertDialog.BUTTON_NEGATIVE);
        assertNotNull(screen.area());
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.bar).getVisibility());
        // The positive button drops the shape, hides the bar and brings back the main button.
        endMeasurement(screen, AlertDialog.BUTTON_POSITIVE);
        assertNull(screen.area());
        assertEquals(View.GONE, screen.activity.findViewById(R.id.bar).getVisibility());
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.btn_main).getVisibility());
    }

    @Test
    public void endingAWalkStartsTheNextOneAfresh() throws Exception {
        MeasureScreen screen = new MeasureScreen(true).measure(2, true);
        screen.fix(51.5, -0.12);
        screen.fix(51.501, -0.12);
        Marker first = screen.locationMarker();
        endMeasurement(screen, AlertDialog.BUTTON_POSITIVE);
        // This fix arrives with no measurement running, so it must not count toward the next walk.
        screen.fix(51.6, -0.12);
        screen.measure(2, true);
        screen.fix(51.6, -0.12);
        screen.fix(51.601, -0.12);
        // Only the two fixes of the new walk make up the distance; nothing from the ended walk
        // remains.
        assertEquals("Distance: " + format(SphericalUtil.computeDistanceBetween(new LatLng(51.6, -0.12), new LatLng(51.601, -0.12))) + " m", screen.bar());
        assertNotNull(screen.locationMarker());
        // The ended walk's marker is replaced, not reused.
        assertNotSame(first, screen.locationMarker());
    }

    @Test
    public void theLocationButtonMovesTheMapToTheUserWhomTheMarkerFollows() throws Exception {
        MeasureScreen screen = new MeasureScreen(true);
        screen.click(R.id.location);
        // Before any fix the location button only shows the wait toast.
        assertEquals("Please Wait", ShadowToast.getTextOfLatestToast());
        screen.fix(51.5, -0.12);
        // Moving far away and out to zoom 2 makes the next centring visible as a camera move.
        screen.zoomTo(0, 0, 2);
        screen.click(R.id.location);
        // The user's point must land at the centre of the map view.
        Point centre = screen.map.getProjection().toScreenLocation(new LatLng(51.5, -0.12));
        assertEquals(screen.mapView().getWidth() / 2, centre.x);
        assertEquals(screen.mapView().getHeight() / 2, centre.y);

        // The marker must move gradually: half a second after the fix it has not reached the new
        // latitude, and three seconds later it sits exactly on it.
        screen.fix(51.502, -0.121);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.locationMarker().getPosition().latitude < 51.502);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(51.502, screen.locationMarker().getPosition().latitude, 1e-12);
        assertEquals(-0.121, screen.locationMarker().getPosition().longitude, 1e-12);
    }

    /**
     * Replaces the Play services check so it reports SERVICE_MISSING for any context.
     */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowMissingPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    @Test
    @Config(shadows = ShadowMissingPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
    public void withoutPlayServicesAToastAndNoLocation() {
        MeasureScreen screen = new MeasureScreen(true);
        assertEquals("Please Install google play services to use this application", ShadowToast.getTextOfLatestToast());
        // Without Play services the fix must not reach the screen, so the location button still
        // only asks to wait.
        screen.fix(51.5, -0.12);
        screen.click(R.id.location);
        assertEquals("Please Wait", ShadowToast.getTextOfLatestToast());
        // A walking measurement still opens, shown by the visible bar.
        screen.measure(2, true);
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.bar).getVisibility());
    }
}
