/*
 * Builds manual-area screens with up to four vertices tapped at fixed points of a zoomed map and
 * checks getDragMarkerList against a layout rebuilt from those screen points: each vertex followed
 * by the midpoint to the next, the last one closing back to the first. Tests cover added taps,
 * taps that must add nothing, a touched midpoint turning into a vertex, dragging a selected
 * vertex, deletion from two, three and four vertices, and Delete with nothing selected.
 * deleteVertex selects by tapping the matching OUTSIDE point and then presses Delete.
 */
package com.ralreno.newproject.landmeasurementupdated.mapUtils;

import android.app.Dialog;
import android.view.MotionEvent;

import com.google.android.gms.maps.model.LatLng;
import com.ralreno.newproject.landmeasurementupdated.R;
import com.ralreno.newproject.landmeasurementupdated.activities.MeasureScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The vertex and midpoint layout of a manual area, as taps, touches and Delete change it. */
@RunWith(RobolectricTestRunner.class)
public class ManualCalculationAreaTest {

    /** Four vertices of a plain quadrilateral on screen, and a tap just outside each. */
    static final int[][] VERTEX = {{60, 100}, {260, 100}, {160, 300}, {40, 300}};
    /**
     * A tap at OUTSIDE[i] lies a few pixels from VERTEX[i], selecting that vertex instead of
     * adding one.
     */
    static final int[][] OUTSIDE = {{55, 95}, {265, 95}, {160, 306}, {35, 305}};

    static MeasureScreen withVertices(int count) {
        MeasureScreen screen = new MeasureScreen(false).measure(1, false).zoomTo(51.5, -0.12, 18);
        for (int i = 0; i < count; i++) screen.tap(VERTEX[i][0], VERTEX[i][1]);
        return screen;
    }

    /** The list must be the given vertices, each followed by the midpoint to the next. */
    static void assertLayout(MeasureScreen screen, int... vertices) {
        ManualCalculationArea area = screen.area();
        List<DragMapMarker> list = area.getDragMarkerList();
        List<LatLng> expected = new ArrayList<>();
        for (int i = 0; i < vertices.length; i++) {
            LatLng vertex = screen.at(VERTEX[vertices[i]][0], VERTEX[vertices[i]][1]);
            expected.add(vertex);
            // && binds before ||: with two vertices only the first gets a midpoint, with three or
            // more every vertex does, including the closing one, and a single vertex gets none.
            // Three vertices give v0, m01, v1, m12, v2, m20, six entries.
            if (vertices.length == 2 && i == 0 || vertices.length > 2) {
                LatLng next = screen.at(VERTEX[vertices[(i + 1) % vertices.length]][0], VERTEX[vertices[(i + 1) % vertices.length]][1]);
                expected.add(area.getMidPoint(vertex, next));
            }
        }
        assertEquals(expected.size(), list.size());
        for (int i = 0; i < list.size(); i++) {
            // Odd indices must be midpoints and even ones vertices.
            assertEquals("midpoint at " + i, i % 2 == 1, list.get(i).ismidpoint);
            assertEquals(expected.get(i).latitude, list.get(i).point.latitude, 1e-12);
            assertEquals(expected.get(i).longitude, list.get(i).point.longitude, 1e-12);
        }
    }

    static void deleteVertex(MeasureScreen screen, int vertex) {
        // The tap selects the vertex, then the Delete button removes it.
        screen.tap(OUTSIDE[vertex][0], OUTSIDE[vertex][1]);
        screen.click(R.id.delete);
    }

    @Test
    public void eachTapAddsAVertexAndTheMidpointsAroundIt() {
        MeasureScreen screen = withVertices(1);
        assertLayout(screen, 0);
        screen.tap(VERTEX[1][0], VERTEX[1][1]);
        assertLayout(screen, 0, 1);
        screen.tap(VERTEX[2][0], VERTEX[2][1]);
        assertLayout(screen, 0, 1, 2);
        screen.tap(VERTEX[3][0], VERTEX[3][1]);
        assertLayout(screen, 0, 1, 2, 3);
    }

    @Test
    public void aTapInsideTheShapeOrNearAMarkerAddsNothing() {
        MeasureScreen screen = withVertices(3);
        // (160, 150) lies inside the triangle.
        screen.tap(160, 150);
        screen.tap(OUTSIDE[1][0], OUTSIDE[1][1]);
        assertLayout(screen, 0, 1, 2);
    }

    @Test
    public void aTouchedMidpointBecomesAVertexBetweenTwoNewMidpoints() {
        MeasureScreen screen = withVertices(3);
        // Index 1 is the midpoint of the top edge, near screen (160, 100).
        LatLng middle = screen.area().getDragMarkerList().get(1).point;
        screen.tap(160, 95);
        // Touching the selected midpoint turns it into vertex index 2 with new midpoints at 1 and
        // 3, growing the list from 6 to 8.
        screen.touch(MotionEvent.ACTION_DOWN, 160, 120);
        List<DragMapMarker> list = screen.area().getDragMarkerList();
        assertEquals(8, list.size());
        assertFalse(list.get(2).ismidpoint);
        assertEquals(middle.latitude, list.get(2).point.latitude, 1e-12);
        assertTrue(list.get(1).ismidpoint && list.get(3).ismidpoint);

        screen = withVertices(3);
        // Index 5 is the closing midpoint between the third and first vertices, near screen (110,
        // 200).
        LatLng closing = screen.area().getDragMarkerList().get(5).point;
        screen.tap(100, 205);
        screen.touch(MotionEvent.ACTION_DOWN, 110, 225);
        list = screen.area().getDragMarkerList();
        assertEquals(8, list.size());
        assertFalse(list.get(6).ismidpoint);
        assertEquals(closing.longitude, list.get(6).point.longitude, 1e-12);
        assertTrue(list.get(5).ismidpoint && list.get(7).ismidpoint);
        // After the move the new vertex is expected at screen (90, 155), and both midpoints beside
        // it follow it.
        screen.touch(MotionEvent.ACTION_MOVE, 140, 255);
        LatLng moved = screen.at(90, 155);
        assertEquals(moved.latitude, list.get(6).point.latitude, 1e-12);
        assertEquals(screen.area().getMidPoint(list.get(4).point, moved).latitude, list.get(5).point.latitude, 1e-12);
        assertEquals(screen.area().getMidPoint(moved, list.get(0).point).latitude, list.get(7).point.latitude, 1e-12);
    }

    @Test
    public void aSelectedVertexIsDraggedWithItsMidpoints() {
        MeasureScreen screen = withVertices(3);
        screen.tap(OUTSIDE[1][0], OUTSIDE[1][1]);
        // After the drag the selected vertex is expected at screen (240, 50), and both midpoints
        // beside it follow it.
        screen.drag(260, 120, 290, 150);
        List<DragMapMarker> list = screen.area().getDragMarkerList();
        LatLng moved = screen.at(240, 50);
        assertEquals(moved.latitude, list.get(2).point.latitude, 1e-12);
        assertEquals(moved.longitude, list.get(2).point.longitude, 1e-12);
        assertEquals(screen.area().getMidPoint(list.get(0).point, moved).latitude, list.get(1).point.latitude, 1e-12);
        assertEquals(screen.area().getMidPoint(moved, list.get(4).point).latitude, list.get(3).point.latitude, 1e-12);
    }

    @Test
    public void deletingFromTwoVerticesLeavesTheOther() {
        MeasureScreen screen = withVertices(2);
        deleteVertex(screen, 1);
        assertLayout(screen, 0);
        screen = withVertices(2);
        deleteVertex(screen, 0);
        assertLayout(screen, 1);
    }

    @Test
    public void deletingFromThreeVerticesLeavesTwoJoinedByOneMidpoint() {
        // left[v] lists the vertices that remain after deleting vertex v.
        int[][] left = {{1, 2}, {0, 2}, {0, 1}};
        for (int vertex = 0; vertex < 3; vertex++) {
            MeasureScreen screen = withVertices(3);
            deleteVertex(screen, vertex);
            assertLayout(screen, left[vertex]);
        }
    }

    @Test
    public void deletingFromFourVerticesClosesTheRingAgain() {
        int[][] left = {{1, 2, 3}, {0, 2, 3}, {0, 1, 2}};
        // Deleting vertex 0, 1 or 3 must leave a closed ring of three with three midpoints.
        int[] deleted = {0, 1, 3};
        for (int i = 0; i < 3; i++) {
            MeasureScreen screen = withVertices(4);
            deleteVertex(screen, deleted[i]);
            assertLayout(screen, left[i]);
        }
    }

    @Test
    public void deleteWithNothingSelectedOpensTheHelp() {
        MeasureScreen screen = withVertices(3);
        // With no vertex selected, Delete opens the help dialog; closing it must leave the shape
        // unchanged.
        screen.click(R.id.delete);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.btndone).performClick();
        assertFalse(help.isShowing());
        assertLayout(screen, 0, 1, 2);
    }
}
