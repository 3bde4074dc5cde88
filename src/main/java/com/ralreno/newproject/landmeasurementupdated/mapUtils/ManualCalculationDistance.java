/*
 * Lets the user build a line of points on a Google map by touch, move a selected point and delete
 * it, and measures the path. Touch handlers turn screen pixels into LatLng through the map
 * projection. downEvent adds a point when no marker is within 50 px, down selects a marker within
 * 150 px, move drags it, and up redraws. Each change rebuilds every marker, mLinePoints and the
 * polyline from mDragMarkerList, then calls RefreshListener.displayArea. Scroll and zoom gestures
 * are turned off during a drag so the map stays still under the finger.
 */
package com.ralreno.newproject.landmeasurementupdated.mapUtils;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.ralreno.newproject.landmeasurementupdated.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;

public class ManualCalculationDistance {

    /**
     * This is the list of points in tap order, and the source for every redraw.
     */
    private ArrayList<DragMapMarker> mDragMarkerList;
    /**
     * This copies the points of mDragMarkerList. It is rebuilt on each redraw and read by
     * computeArea and computePerimeter.
     */
    private ArrayList<LatLng> mLinePoints;
    private GoogleMap mMap;
    private boolean isMarkerSelected;
    private RefreshListener mRefreshListener;
    private Context mMapContext;
    private BitmapDescriptor mMapMarker;
    boolean mIsUp = true;
    private Polyline mPolyline;

    /**
     * Index into mDragMarkerList of the selected point, or -1 when none is selected.
     */
    int position = -1;

    public ManualCalculationDistance(GoogleMap mMap, RefreshListener mRefreshListener, Context mMapContext) {
        mDragMarkerList = new ArrayList<>();
        mLinePoints = new ArrayList<>();
        isMarkerSelected = false;
        this.mMap = mMap;
        mDragMarkerList.clear();
        position = -1;
        isMarkerSelected = false;
        this.mRefreshListener = mRefreshListener;
        this.mMapContext = mMapContext;
        // The selected-point icon is loaded once here and reused on every redraw in resetPolygon.
        mMapMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_selected);

    }

    public static boolean isMarkerTouched(Point pt, Point marker, int markerWidth, int HEIGHT_TOUCH, int Y_OFFSET) {
        // 1.8 is a double, so the bounds are fractional. With markerWidth 90, pt.x must lie
        // strictly within 50 px of marker.x. The y offset must lie strictly between Y_OFFSET and
        // HEIGHT_TOUCH.
        return ((pt.x - marker.x) < markerWidth / 1.8)
                && ((pt.x - marker.x) > -markerWidth / 1.8)
                && ((pt.y - marker.y) < HEIGHT_TOUCH)
                && ((pt.y - marker.y) > Y_OFFSET);
    }

    public static boolean pointHitsPoint(Point pt1, Point pt2, int margin) {
        // All bounds are strict. With margin 50 and pt2 at (100,100), (149,100) hits but (150,100)
        // does not.
        return pt1.x < (pt2.x + margin)
                && pt1.x > (pt2.x - margin)
                && pt1.y < (pt2.y + margin)
                && pt1.y > (pt2.y - margin);
    }

    public void down(MotionEvent down) {
        Point pt = new Point(Math.round(down.getX()), Math.round(down.getY()));
        SelectMarkerExistNear(pt);
    }

    public void downEvent(MotionEvent event) {
        //creating point from x and y co-ordinates interger value
        Point pt = new Point(Math.round(event.getX()), Math.round(event.getY()));
        LatLng gpt = mMap.getProjection().fromScreenLocation(pt);
        // Entries whose marker is null are skipped by this check, so they never block a new point.
        if (!checkMarkerExistNear(pt)) {   //if clicked point is not near an existing marker
            DragMapMarker item = new DragMapMarker();
            item.point = gpt;
            item.ismidpoint = false;
            mDragMarkerList.add(item);
            addPolygon();
        }
    }

    private boolean checkMarkerExistNear(Point pt) {
        for (int i = 0; i < mDragMarkerList.size(); i++) {
            if (mDragMarkerList.get(i).marker != null && pointHitsPoint(pt, mMap.getProjection().
                    toScreenLocation(mDragMarkerList.get(i).marker.getPosition()), 50)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only isMarkerSelected changes when marker is null or matches no marker id; position keeps
     * its old value.
     */
    public void setMarkerSelected(Marker marker, boolean selected) {
        isMarkerSelected = selected;
        if (marker != null) {
            for (int i = 0; i < mDragMarkerList.size(); i++) {
                if (mDragMarkerList.get(i).marker != null && mDragMarkerList.get(i).marker.getId().equalsIgnoreCase(marker.getId())) {
                    position = i;
                    break;
                }
            }
        }
    }

    public void move(MotionEvent event) {
        // isMarkerSelected can stay true after a missed down, because SelectMarkerExistNear then
        // resets only position. The position check stops a drag in that case.
        if (isMarkerSelected && position != -1) {
            dragMarker(event);
        } else {
            setMapSettings(true);
        }
    }

    /**
     * The caller must make sure position is a valid index. move does this by checking for -1.
     */
    public void dragMarker(MotionEvent event) {

        Point pt = new Point(Math.round(event.getX()), Math.round(event.getY()));

        LatLng gPt = mMap.getProjection().fromScreenLocation(pt);

        if (mDragMarkerList.get(position).marker != null) {
            // The drag only follows a single finger that stays within 50 px of the marker's
            // current screen position. A fast jump or a second finger gives the gestures back to
            // the map.
            if (pointHitsPoint(pt, mMap.getProjection().toScreenLocation(mDragMarkerList.get(position).marker.getPosition()), 50)
                    && (event.getPointerCount() < 2)) {
                mIsUp = false;
                setMapSettings(false);
                mDragMarkerList.get(position).marker.setPosition(gPt);
                // The point is read back from the marker, so mDragMarkerList and the map agree
                // before the redraw.
                mDragMarkerList.get(position).point = mDragMarkerList.get(position).marker.getPosition();
                // This runs on every qualifying move event, so the line and the measurements
                // update live during the drag.
                resetPolygon();
            } else
                setMapSettings(true);
        }
    }

    public void addPolygon() {

        // Every marker is removed and re-added, and mLinePoints is rebuilt in list order, so the
        // line follows tap order. With an empty list nothing is drawn and displayArea isn't
        // called.
        mLinePoints.clear();
        removeMarker();


        int pointsCount = mDragMarkerList.size();

        if (pointsCount > 0) {
            for (int i = 0; i < pointsCount; i++) {
                LatLng point = mDragMarkerList.get(i).point;
                mDragMarkerList.get(i).marker = mMap.addMarker(
                        new MarkerOptions()
                                .position(point).flat(true).draggable(false)
                                .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.point_marker)));

                mLinePoints.add(point);
            }
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.addAll(mLinePoints);
            polylineOptions.color(mMapContext.getResources().getColor(R.color.colorPrimaryDark));
            polylineOptions.width(10.0f);
            if (mPolyline != null) {
                mPolyline.remove();
                mPolyline = mMap.addPolyline(polylineOptions);
            } else {
                mPolyline = mMap.addPolyline(polylineOptions);
            }
            // Called after mLinePoints is rebuilt, so the listener's measurements see the new
            // points.
            mRefreshListener.displayArea();
        }
    }

    public void removeMarker() {
        // Setting marker to null lets the null checks elsewhere skip points that are not drawn.
        for (int i = 0; i < mDragMarkerList.size(); i++) {
            if (mDragMarkerList.get(i).marker != null) {
                mDragMarkerList.get(i).marker.remove();
                mDragMarkerList.get(i).marker = null;
            }
        }
    }

    /**
     * Rebuilds mLinePoints, the markers and the polyline; the selected point's marker has the
     * selected icon anchored at its top edge.
     */
    private void resetPolygon() {

        mLinePoints.clear();
        removeMarker();

        int pointsCount = mDragMarkerList.size();

        // On an empty list the markers are still removed, but displayArea is not called.
        if (pointsCount > 0) {

            for (int i = 0; i < pointsCount; i++) {

                mLinePoints.add(mDragMarkerList.get(i).point);

                // removeMarker has dropped every marker, so each point's marker is added again.
                if (position == i) {
                    Log.d("positionmarker" + i, "yes");
                    mDragMarkerList.get(position).marker = mMap.addMarker(new MarkerOptions()
                            .position(mDragMarkerList.get(i).point).draggable(true).flat(true).draggable(false)
                            .anchor(0.5f, 0.0f).icon(mMapMarker));
                    mDragMarkerList.get(position).marker.setDraggable(true);
                } else {
                    Log.d("positionmarker" + i, "yes");
                    mDragMarkerList.get(i).marker = mMap.addMarker(new MarkerOptions()
                            .position(mDragMarkerList.get(i).point).flat(true).draggable(false)
                            .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.point_marker)));
                    mDragMarkerList.get(i).marker.setDraggable(true);
                }

            }
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.addAll(mLinePoints);
            polylineOptions.color(mMapContext.getResources().getColor(R.color.colorPrimaryDark));
            polylineOptions.width(10.0f);
            if (mPolyline != null) {
                mPolyline.remove();
                mPolyline = mMap.addPolyline(polylineOptions);
            } else {
                mPolyline = mMap.addPolyline(polylineOptions);
            }
            mRefreshListener.displayArea();
        }
    }

    public double computeArea() {

        if (mLinePoints.size() <= 0)
            return 0.00;

        double total = 0.0;

        // This sums the great-circle distances between neighbouring points, in metres, without
        // closing the loop. For points A, B and C it gives d(A,B) + d(B,C). A single point gives
        // 0.
        for (int i = 0; i < mLinePoints.size() - 1; i++) {
            total = total + SphericalUtil.computeDistanceBetween(mLinePoints.get(i), mLinePoints.get(i + 1));

        }
        return total;
    }

    public double computePerimeter() {
        if (mLinePoints.size() > 0)
            return SphericalUtil.computeLength(mLinePoints);

        return 0.0;
    }

    //for selecting marker for draging
    private void SelectMarkerExistNear(Point pt) {
        for (int i = 0; i < mDragMarkerList.size(); i++) {
            // The 150 px margin is wider than the 50 px used to add or drag points. The first
            // matching point in list order wins.
            if (mDragMarkerList.get(i).marker != null && pointHitsPoint(pt, mMap.getProjection().
                    toScreenLocation(mDragMarkerList.get(i).marker.getPosition()), 150)) {
                position = i;
                isMarkerSelected = true;
                return;
            }
        }
        // A miss clears position but leaves isMarkerSelected as it was.
        position = -1;
    }

    private void setMapSettings(boolean enabled) {
        mMap.getUiSettings().setScrollGesturesEnabled(enabled);
        mMap.getUiSettings().setZoomGesturesEnabled(enabled);
    }

    public ArrayList<DragMapMarker> getDragMarkerList() {
        // This returns the live list, so a caller's changes affect later redraws.
        return mDragMarkerList;
    }

    /**
     * Replaces the markers with the given ones and redraws them on the map.
     */
    public void setEditData(ArrayList<DragMapMarker> dragMarker) {
        // Clearing comes first, so passing the list from getDragMarkerList empties it before the copy.
        mDragMarkerList.clear();
        // The given entries are added as they are. addPolygon then removes any markers they carry
        // and draws new ones.
        mDragMarkerList.addAll(dragMarker);
        addPolygon();
    }

    public boolean deleteMarkerByUser() {
        if (position == -1) {
            return false;
        }
        if (mDragMarkerList.get(position).marker != null) {
            mDragMarkerList.get(position).marker.remove();
        }
        // resetPolygon runs while position still holds the old index. For example, deleting index
        // 1 of [A,B,C] redraws C with the selected icon before position is cleared. Deleting the
        // last entry leaves no index equal to position.
        mDragMarkerList.remove(position);
        resetPolygon();
        position = -1;
        return true;
    }

    public void up() {
        // position is kept, so the redraw still shows the selected point with its selected icon.
        mIsUp = true;
        resetPolygon();
    }

    public boolean hasEnoughPoints() {
        // Two entries are the fewest that form a segment.
        return mDragMarkerList.size() >= 2;

    }
}
