/*
 * Robolectric tests of the helpers the measurements rest on. The unit test gives
 * CustomMathematicsFormula one unit's worth of metres or square metres and expects that unit back.
 * The interpolation test checks LatLngInterpolator.Spherical at known points. The layout and
 * reject tests pin screen qualifiers so pixel results are fixed. The maps test reads the started
 * Intent through Robolectric's shadow.
 */
package com.ralreno.newproject.landmeasurementupdated.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.LatLng;
import com.ralreno.newproject.landmeasurementupdated.locationHandler.LatLngInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The rules the measurements rest on: unit factors, the marker's path and layout scaling. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** The factors are float-precise: within 1e-4 of the units' definitions. */
    @Test
    public void unitFactorsMatchTheUnits() {
        // The km, hectare and km² factors are powers of ten, so they are held to 1e-12: 2500 m
        // gives 2.5 km.
        assertEquals(2.5, CustomMathematicsFormula.getMetertoKm(2500), 1e-12);
        // Each input is one unit written in metres or square metres, so each call should return 1.
        assertEquals(1, CustomMathematicsFormula.getMetertoMile(1609.344), 1e-4);
        assertEquals(1, CustomMathematicsFormula.getMetertoYard(0.9144), 1e-4);
        assertEquals(1, CustomMathematicsFormula.getMetertoFeet(0.3048), 1e-4);
        assertEquals(2.5, CustomMathematicsFormula.getMeter2toHacter(25000), 1e-12);
        assertEquals(1, CustomMathematicsFormula.getMeter2toAcer(4046.8564), 1e-4);
        assertEquals(3.5, CustomMathematicsFormula.getMeter2toKiloMeter2(3500000), 1e-12);
        assertEquals(1, CustomMathematicsFormula.getMeter2toMile2(2589988.11), 1e-4);
        assertEquals(1, CustomMathematicsFormula.getMeter2toYard2(0.83612736), 1e-4);
        assertEquals(1, CustomMathematicsFormula.getMeter2toFeet2(0.09290304), 1e-4);
        assertEquals(1, CustomMathematicsFormula.getMetertoGuntha(101.17141), 1e-4);
    }

    @Test
    public void sphericalInterpolationFollowsTheGreatCircle() {
        LatLngInterpolator path = new LatLngInterpolator.Spherical();
        LatLng from = new LatLng(0, 0), to = new LatLng(0, 90);
        // Halfway along the equator from 0 to 90 degrees of longitude is 45, and the latitude
        // stays 0.
        assertEquals(45, path.interpolate(0.5f, from, to).longitude, 1e-9);
        assertEquals(0, path.interpolate(0.5f, from, to).latitude, 1e-9);
        assertEquals(90, path.interpolate(1, from, to).longitude, 1e-9);
        // Halfway up a meridian from the equator to the pole is latitude 45.
        assertEquals(45, path.interpolate(0.5f, new LatLng(0, 0), new LatLng(90, 0)).latitude, 1e-9);
        // When both ends are equal, the interpolator returns the from object itself.
        assertSame(from, path.interpolate(0.5f, from, new LatLng(0, 0)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void layoutSizesScaleFromA1080By1920Screen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // mdpi is one pixel per dp, so the screen is 360 by 640 px, a third of 1080 by 1920; 540
        // by 960 thus scales to 180 by 320.
        RelativeLayout.LayoutParams relative = PackageUtils.getParam(activity, 540, 960);
        assertEquals(180, relative.width);
        assertEquals(320, relative.height);
        LinearLayout.LayoutParams linear = PackageUtils.getParamL(activity, 108, 192);
        assertEquals(36, linear.width);
        assertEquals(64, linear.height);
        assertEquals(320, PackageUtils.getParamsquare(activity, 960).width);
        assertEquals(320, PackageUtils.getParamsquare(activity, 960).height);
    }

    @Test
    public void aPlaceOpensInAMapsAppAtItsCoordinates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageUtils.openlocationinMap(activity, new LatLng(51.5, -0.12), "Field");
        // The point appears twice in the URI, as the geo location and, with the name in brackets,
        // as the query.
        assertEquals("geo:51.5,-0.12?q=51.5,-0.12(Field)", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void rejectIsFiftyDpAndTheStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageUtils utils = new PackageUtils(activity);
        utils.reject(activity);
        Resources resources = activity.getResources();
        int statusBar = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        // xhdpi is two pixels per dp, so 50 dp is 100 px; the total is both returned and saved
        // under px_to_reject.
        assertEquals(100 + statusBar, utils.getPxToReject());
        assertEquals(100 + statusBar, activity.getSharedPreferences("settings", 0).getInt("px_to_reject", 0));
    }
}
