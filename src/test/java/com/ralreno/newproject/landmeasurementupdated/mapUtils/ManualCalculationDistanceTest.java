/*
 * Tests how a manual distance on a MeasureScreen reacts to input, under Robolectric. Each test
 * starts from withTwoPoints, which taps two points 200 px apart on both axes. It then checks the
 * marker list, a point's coordinates against screen.at for the same pixel, and the bar text.
 */
package com.ralreno.newproject.landmeasurementupdated.mapUtils;

import com.google.maps.android.SphericalUtil;
import com.ralreno.newproject.landmeasurementupdated.R;
import com.ralreno.newproject.landmeasurementupdated.activities.MeasureScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The points of a manual distance, as taps, touches and Delete change them. */
@RunWith(RobolectricTestRunner.class)
public class ManualCalculationDistanceTest {

    static MeasureScreen withTwoPoints() {
        MeasureScreen screen = new MeasureScreen(false).measure(2, false).zoomTo(51.5, -0.12, 18);
        screen.tap(60, 100);
        screen.tap(260, 300);
        return screen;
    }

    @Test
    public void aTapNearAMarkerAddsNoPoint() {
        MeasureScreen screen = withTwoPoints();
        // This tap is 30 px from the first point on each axis, and the count staying at 2 shows it
        // falls within that marker's reach.
        screen.tap(90, 130);
        assertEquals(2, screen.distance().getDragMarkerList().size());
    }

    @Test
    public void aTouchedPointIsSelectedAndDeleted() {
        MeasureScreen screen = withTwoPoints();
        // This touch is 10 px from the first point, so it selects that point; Delete then leaves
        // only the point at 260,300, and a single point measures 0 m.
        screen.tap(70, 110);
        screen.click(R.id.delete);
        assertEquals(1, screen.distance().getDragMarkerList().size());
        assertEquals(screen.at(260, 300).latitude, screen.distance().getDragMarkerList().get(0).point.latitude, 1e-12);
        assertEquals("Distance: 0 m", screen.bar());
    }

    @Test
    public void aDraggedPointMovesAndTheDistanceFollows() throws Exception {
        MeasureScreen screen = withTwoPoints();
        screen.drag(60, 100, 80, 120);
        for (DragMapMarker point : screen.distance().getDragMarkerList()) assertTrue(screen.onMap(point.marker));
        assertEquals(screen.at(80, 120).longitude, screen.distance().getDragMarkerList().get(0).point.longitude, 1e-12);
        // The expected text is the great-circle distance between the moved point and the untouched
        // one, formatted by "##.##" to at most two decimals.
        double distance = SphericalUtil.computeDistanceBetween(screen.at(80, 120), screen.at(260, 300));
        assertEquals("Distance: " + new DecimalFormat("##.##").format(distance) + " m", screen.bar());
    }
}
