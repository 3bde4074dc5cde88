/*
 * Lets the user outline a piece of land on a Google map by touch and measures its area. One list
 * holds the outline in alternating order: vertex, midpoint, vertex, and so on, ending with a
 * closing midpoint between the last vertex and the first, e.g. [P0, M01, P1, M12, P2, M20]. A tap
 * outside the polygon appends a vertex. A touch on a midpoint turns it into a vertex. A touch on
 * the selected vertex drags it, and deleteMarkerByUser removes it. After each change the map
 * markers and the polygon are rebuilt from the list, and the listener is told to show the area
 * again. The touch handlers share the selection index and the drag flags and coordinates.
 */
package com.ralreno.newproject.landmeasurementupdated.mapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.MotionEvent;

import com.ralreno.newproject.landmeasurementupdated.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;

public class ManualCalculationArea {


    /**
     * Half-width, in screen pixels, of the box around the last drag point in checkMarkerExistNear:
     * x within ±42 of lastx and y from lasty to lasty+168.
     */
    int hitRadius = 42;
    /**
     * Outline entries in alternating vertex/midpoint order, so vertices sit at even indices and
     * the closing midpoint is last. Sizes 0, 1 and 3 hold 0, 1 and 2 vertices, and n ≥ 3 vertices
     * take 2n entries.
     */
    ArrayList<DragMapMarker> dragMarkerList = new ArrayList<>();
    GoogleMap mMap;
    Context mapContext;
    boolean isMarkerSelected = false;
    /**
     * Set only in downEvent when a drag starts on the selected marker. It is cleared by
     * checkMarkerExistNear, and while true resetPolygon draws the selected vertex with the large
     * icon.
     */
    boolean isdragging = false;
    boolean isup = true;
    /**
     * Screen point of the dragged marker's anchor, first taken from the marker and then from each
     * dragMarker step.
     */
    int lastx = 0;
    int lasty = 0;
    /**
     * Distance of a touch from the last drag point, recorded when the touch lands in the drag hit
     * box.
     */
    int offset_x = 0;
    int offset_y = 0;
    /**
     * True while the current gesture started on the selected marker; dragMarker moves the marker
     * only when this and isdragging are both set.
     */
    boolean ontouchmarker = false;

    /**
     * Index into dragMarkerList of the selected entry, or -1 for none. Any change to the list
     * shifts it, so the code that inserts or removes entries updates or clears it.
     */
    int position = -1;

    Polygon polygon;

    /**
     * Points of the last drawn polygon, midpoints included, rebuilt by addPolygon and resetPolygon
     * and read by the containment test and computeArea.
     */
    ArrayList<LatLng> polygonPoints = new ArrayList<>();

    /**
     * Told to show the area again after every redraw of a non-empty outline.
     */
    RefreshListener refreshListener;


    /**
     * The list starts empty, so the outline is built only through touches or setEditData.
     */
    public ManualCalculationArea(GoogleMap googleMap, RefreshListener refreshListener, Context mapContext) {

        mMap = googleMap;
        dragMarkerList.clear();
        position = -1;
        isMarkerSelected = false;
        this.refreshListener = refreshListener;
        this.mapContext = mapContext;
    }

    /**
     * Handles a touch-down that may land on a midpoint. If the selected entry is a midpoint, it
     * becomes a vertex, and new midpoints are inserted on both sides so the alternating order
     * holds.
     */
    public void down(MotionEvent event) {
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());
        // Only updates ontouchmarker and the drag offsets, and only while dragging; it does not
        // change position.
        SelectMarkerExistNear(new Point(x, y), x, y);

        // Index 0 is always a vertex, so position - 1 below is a vertex whenever the touched entry
        // is a midpoint.
        if (position != -1 && dragMarkerList.get(position).ismidpoint) {
            // For the closing midpoint, a new midpoint goes in before it, it becomes the last
            // vertex, and a new closing midpoint to index 0 is appended. As below, position moves
            // up by one with the touched entry.
            if (position == dragMarkerList.size() - 1) {
                DragMapMarker newMidMarker = new DragMapMarker();
                newMidMarker.point = getMidPoint(dragMarkerList.get(dragMarkerList.size() - 2).point, dragMarkerList.get(dragMarkerList.size() - 1).point);
                newMidMarker.ismidpoint = true;
                dragMarkerList.add(dragMarkerList.size() - 1, newMidMarker);
                dragMarkerList.get(++position).ismidpoint = false;

                DragMapMarker newPointMarker = new DragMapMarker();
                newPointMarker.point = getMidPoint(dragMarkerList.get(dragMarkerList.size() - 1).point, dragMarkerList.get(0).point);
                newPointMarker.ismidpoint = true;
                dragMarkerList.add(newPointMarker);

                resetPolygon();
            } else {
                // Example with [P0, M01, P1, M12, P2, M20] and position 1: M0 = mid(P0, M01) is
                // inserted at index 1, and position becomes 2 on the old M01, which is now a
                // vertex.
                DragMapMarker newMidMarker = new DragMapMarker();
                newMidMarker.point = getMidPoint(dragMarkerList.get(position - 1).point, dragMarkerList.get(position).point);
                newMidMarker.ismidpoint = true;
                dragMarkerList.add(position, newMidMarker);
                // Clearing the flag here turns the touched midpoint into a vertex at the spot it
                // already had.
                dragMarkerList.get(++position).ismidpoint = false;

                DragMapMarker newPointMarker = new DragMapMarker();
                // The new midpoint lies between the promoted vertex and the next vertex. The
                // example gives [P0, M0, M01, M1, P1, M12, P2, M20], with index 2 now a vertex.
                newPointMarker.point = getMidPoint(dragMarkerList.get(position).point, dragMarkerList.get(position + 1).point);
                newPointMarker.ismidpoint = true;
                dragMarkerList.add(position + 1, newPointMarker);
                resetPolygon();
            }
        }
    }

    /**
     * Handles a touch-down on the map. It may add a vertex, and it may start a drag of the
     * selected marker, in that order.
     */
    public void downEvent(MotionEvent event) {
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());

        // Converts the touch to map coordinates with the map's current projection, so the point
        // lands where the finger is on the screen.
        LatLng latLng = mMap.getProjection().fromScreenLocation(new Point(x, y));

        Point pt = new Point(x, y);

        // Geodesic containment test against the drawn polygon; taps inside the outline never add a
        // vertex.
        if (!PolyUtil.containsLocation(latLng, polygonPoints, true)) {
            // Besides testing, this call may select the nearest marker or clear the selection and
            // redraw, so it runs even when no point gets added.
            if (!checkMarkerExistNear(pt)) {
                if (!isdragging) {
                    int tempSize = dragMarkerList.size();
                    // With one vertex [P0], the tap gives [P0, M01, P1]. No closing midpoint is
                    // added until there are three vertices.
                    if (tempSize == 1) {
                        DragMapMarker newMidMarker = new DragMapMarker();
                        newMidMarker.point = getMidPoint(dragMarkerList.get(tempSize - 1).point, latLng);
                        newMidMarker.ismidpoint = true;
                        dragMarkerList.add(newMidMarker);

                        DragMapMarker newPointMarker = new DragMapMarker();
                        newPointMarker.point = latLng;
                        newPointMarker.ismidpoint = false;
                        dragMarkerList.add(newPointMarker);

                    } else if (tempSize <= 0) {
                        // An empty list gets just the first vertex and no midpoint.
                        DragMapMarker newPointMarker = new DragMapMarker();
                        newPointMarker.point = latLng;
                        newPointMarker.ismidpoint = false;
                        dragMarkerList.add(newPointMarker);
                    } else {
                        // Remove mid Point from Last if exist
                        if (dragMarkerList.get(tempSize - 1).ismidpoint) {
                            if (dragMarkerList.get(tempSize - 1).marker != null) {
                                dragMarkerList.get(tempSize - 1).marker.remove();
                            }
                            // Removing the closing midpoint lets the new vertex go in after the
                            // current last vertex. The next steps add a fresh closing midpoint.
                            dragMarkerList.remove(tempSize - 1);
                            tempSize = dragMarkerList.size();
                        }

                        // Add new mid Point after add new drow point by user
                        DragMapMarker newMidMarker = new DragMapMarker();
                        // Example: [P0, M01, P1, M12, P2, M20] loses M20, then gains M23, P3 and
                        // M30, giving 8 entries.
                        newMidMarker.point = getMidPoint(dragMarkerList.get(tempSize - 1).point, latLng);
                        newMidMarker.ismidpoint = true;
                        dragMarkerList.add(newMidMarker);

                        // Add User Selected point at last
                        DragMapMarker newPointMarker = new DragMapMarker();
                        newPointMarker.point = latLng;
                        newPointMarker.ismidpoint = false;
                        dragMarkerList.add(newPointMarker);

                        // Add Mid Point between first and last point
                        tempSize = dragMarkerList.size();
                        // The closing midpoint joins the new last vertex to P0; with two vertices
                        // before the tap, this turns [P0, M01, P1] into a six-entry triangle.
                        DragMapMarker newPointMarker2 = new DragMapMarker();
                        newPointMarker2.point = getMidPoint(dragMarkerList.get(tempSize - 1).point, dragMarkerList.get(0).point);
                        newPointMarker2.ismidpoint = true;
                        dragMarkerList.add(newPointMarker2);
                    }
                    // Rebuilds every marker and the polygon from the updated list.
                    addPolygon();
                }
            }
        }

        // Start dragging when the touch hits the selected marker
        if (position != -1) {
            // Midpoints hidden in lists of three or fewer entries have no marker, so selecting one
            // cannot start a drag.
            if (dragMarkerList.get(position).marker != null) {
                Point markerPoint = mMap.getProjection().toScreenLocation(dragMarkerList.get(position).marker.getPosition());
                // Uses a 100-pixel box here, wider than the 50-pixel box used to select a marker,
                // so a touch near the selected marker still counts.
                if (pointHitsPoint(pt, markerPoint, 100)) {
                    if (event.getPointerCount() < 2) {
                        if (!isdragging) {
                            Log.i("  Down point ", "" + pt.x);
                            // Starts the drag from the marker's own screen point, not from the
                            // finger, so dragMarker and the hit boxes work from the icon position.
                            lastx = markerPoint.x;
                            lasty = markerPoint.y;
                            isdragging = true;
                            ontouchmarker = true;
                            // Redraws with isdragging set, so a selected vertex now shows the
                            // large selected icon.
                            resetPolygon();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when the touch should not add a vertex. It selects the first marker within a
     * 50-pixel box, or keeps a touch inside the drag box. Otherwise it clears the selection and
     * drag state and redraws. It returns false only when no drag was active.
     */
    private boolean checkMarkerExistNear(Point point) {
        for (int j = 0; j < dragMarkerList.size(); j++) {
            if (dragMarkerList.get(j).marker != null) {
                // Checks the list in order and takes the first marker whose box holds the touch,
                // so where markers overlap the lower index wins.
                if (pointHitsPoint(point, mMap.getProjection().toScreenLocation(dragMarkerList.get(j).marker.getPosition()), 50)) {
                    position = j;
                    isMarkerSelected = true;
                    return true;
                }
            }
        }
        // During a drag, a touch up to 42 px to either side and up to 168 px below the last drag
        // point keeps the drag going without changing the selection.
        if (isdragging) {
            if ((lastx - hitRadius < point.x) && (lastx + hitRadius > point.x) && (lasty < point.y) && (lasty + hitRadius * 4 > point.y)) {
                offset_x = point.x - lastx;
                offset_y = point.y - lasty;
                return true;
            }
        } else {
            // No marker was hit and no drag is active, so the selection is dropped and the caller
            // may add a vertex.
            position = -1;
            isdragging = false;
            ontouchmarker = false;
            isMarkerSelected = false;
            resetPolygon();
            return false;
        }
        // A drag was active but the touch missed its box. The drag ends, yet true is returned so
        // this same touch adds no vertex.
        position = -1;
        isdragging = false;
        ontouchmarker = false;
        isMarkerSelected = false;
        resetPolygon();
        return true;
    }

    /**
     * Maps a map Marker back to its list index by comparing marker ids. Markers are recreated on
     * every redraw, so only a marker from the latest redraw can match. If nothing matches,
     * position keeps its old value, while the flag is always set.
     */
    public void setMarkerSelected(Marker marker, boolean ismarkerselected) {
        isMarkerSelected = ismarkerselected;
        if (marker != null) {
            for (int m = 0; m < dragMarkerList.size(); m++) {
                if (dragMarkerList.get(m).marker != null) {
                    if (dragMarkerList.get(m).marker.getId().equalsIgnoreCase(marker.getId())) {
                        position = m;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Moves the selected entry when one is selected; otherwise it gives map scrolling and zooming
     * back.
     */
    public void move(MotionEvent event) {
        if (isMarkerSelected && position != -1) {
            dragMarker(event);
        } else {
            setMapSettings(true);
        }
    }

    /**
     * Moves the selected entry to the finger and recomputes the midpoints on each side of it. It
     * acts only when the drag started on the marker; otherwise map gestures are turned back on.
     */
    public void dragMarker(MotionEvent event) {
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());
        if (dragMarkerList.get(position).marker != null) {
            if (isdragging && ontouchmarker) {
                // Turns off map scrolling and zooming so the gesture moves the marker and not the
                // camera.
                setMapSettings(false);
                // Places the marker's anchor 50 px left of and 100 px above the finger. The
                // selected icon is anchored at its top centre and hangs below that point, so the
                // finger stays on the icon.
                Point pt = new Point(x - 50, y - 100);
                dragMarkerList.get(position).marker.setPosition(mMap.getProjection().fromScreenLocation(pt));
                lastx = pt.x;
                lasty = pt.y;

                // Takes the point back from the marker, so the list and the drawn marker hold the
                // same position.
                dragMarkerList.get(position).point = dragMarkerList.get(position).marker.getPosition();
                int size = dragMarkerList.size();
                // Three or more vertices: the neighbours of vertex i are i-2 and i+2, or the other
                // end of the list for the first and last vertex.
                if (size > 3) {
                    // Dragging P0 updates the closing midpoint, between P0 and the last vertex at
                    // size-2, and the midpoint at index 1, between P0 and P1 at index 2.
                    if (position == 0) {
                        LatLng new_position = getMidPoint(dragMarkerList.get(0).point, dragMarkerList.get(size - 2).point);
                        dragMarkerList.get(size - 1).point = new_position;
                        if (dragMarkerList.get(size - 1).marker != null) {
                            dragMarkerList.get(size - 1).marker.setPosition(new_position);
                        }

                        LatLng new_position2 = getMidPoint(dragMarkerList.get(0).point, dragMarkerList.get(position + 2).point);
                        dragMarkerList.get(position + 1).point = new_position2;
                        if (dragMarkerList.get(position + 1).marker != null) {
                            dragMarkerList.get(position + 1).marker.setPosition(new_position2);
                        }
                    } else if (position == size - 2) {
                        // Dragging the last vertex updates the closing midpoint toward P0 and the
                        // midpoint before it, toward vertex position-2.
                        LatLng new_position = getMidPoint(dragMarkerList.get(position).point, dragMarkerList.get(0).point);
                        dragMarkerList.get(size - 1).point = new_position;
                        if (dragMarkerList.get(size - 1).marker != null) {
                            dragMarkerList.get(size - 1).marker.setPosition(new_position);
                        }

                        LatLng new_position2 = getMidPoint(dragMarkerList.get(position - 2).point, dragMarkerList.get(position).point);
                        dragMarkerList.get(position - 1).point = new_position2;
                        if (dragMarkerList.get(position - 1).marker != null) {
                            dragMarkerList.get(position - 1).marker.setPosition(new_position2);
                        }
                    } else {
                        // Example with size 6 and position 2: M01 = mid(P0, P1) and M12 = mid(P1,
                        // P2).
                        LatLng new_position = getMidPoint(dragMarkerList.get(position - 2).point, dragMarkerList.get(position).point);
                        dragMarkerList.get(position - 1).point = new_position;
                        if (dragMarkerList.get(position - 1).marker != null) {
                            dragMarkerList.get(position - 1).marker.setPosition(new_position);
                        }

                        if (size > 3) {
                            LatLng new_position2 = getMidPoint(dragMarkerList.get(position).point, dragMarkerList.get(position + 2).point);
                            dragMarkerList.get(position + 1).point = new_position2;
                            if (dragMarkerList.get(position + 1).marker != null) {
                                dragMarkerList.get(position + 1).marker.setPosition(new_position2);
                            }
                        }
                    }
                } else if (size > 1) {
                    // Two vertices [P0, M01, P1]: the only midpoint, at size-2, is recomputed
                    // between the two ends.
                    if (position == 0) {
                        LatLng new_position = getMidPoint(dragMarkerList.get(0).point, dragMarkerList.get(size - 1).point);
                        dragMarkerList.get(size - 2).point = new_position;
                        if (dragMarkerList.get(size - 2).marker != null) {
                            dragMarkerList.get(size - 2).marker.setPosition(new_position);
                        }
                    } else {
                        LatLng new_position = getMidPoint(dragMarkerList.get(size - 1).point, dragMarkerList.get(0).point);
                        dragMarkerList.get(size - 2).point = new_position;
                        if (dragMarkerList.get(size - 2).marker != null) {
                            dragMarkerList.get(size - 2).marker.setPosition(new_position);
                        }
                    }
                }
                // Rebuilds the markers and the polygon so the outline follows the finger on each
                // move.
                resetPolygon();
            } else {
                // A move that did not start on the marker hands the gesture back to the map.
                setMapSettings(true);
            }
        }
    }

    /**
     * Redraws from the list without the selected-icon case: every marker is removed and recreated,
     * and the polygon is replaced.
     */
    private void addPolygon() {
        // Both the points and the markers are rebuilt from scratch, so the list is the only
        // lasting state.
        polygonPoints.clear();
        removeMarker();
        int tempSize = dragMarkerList.size();
        if (tempSize > 0) {
            for (int i = 0; i < tempSize; i++) {
                polygonPoints.add(dragMarkerList.get(i).point);

                // With three or fewer entries the midpoints stay in the polygon's points but get
                // no marker, so they cannot be touched.
                if (tempSize <= 3 && dragMarkerList.get(i).ismidpoint) {
                } else {
                    if (dragMarkerList.get(i).ismidpoint) {
                        dragMarkerList.get(i).marker = mMap.addMarker(new MarkerOptions()
                                .position(dragMarkerList.get(i).point)
                                .flat(true)
                                .draggable(false)
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) mapContext.getResources().getDrawable(R.drawable.midpoint_marker)).getBitmap(), 29, 29, false))));
                    } else {
                        dragMarkerList.get(i).marker = mMap.addMarker(new MarkerOptions()
                                .position(dragMarkerList.get(i).point)
                                .flat(true)
                                .draggable(false)
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) mapContext.getResources().getDrawable(R.drawable.point_marker)).getBitmap(), 49, 49, false))));
                    }
                }

            }
            // The polygon includes the midpoints as points, which keeps each edge passing through
            // its midpoint.
            PolygonOptions options = new PolygonOptions();
            options.addAll(polygonPoints);
            options.fillColor(mapContext.getResources().getColor(R.color.colorPrimaryDark));
            options.strokeColor(mapContext.getResources().getColor(R.color.colorPrimaryDark));
            options.strokeWidth(10);

            // The old polygon is removed first so only one outline is ever on the map.
            if (polygon != null) {
                polygon.remove();
                polygon = mMap.addPolygon(options);
            } else {
                polygon = mMap.addPolygon(options);
            }

            // Called only when the list is non-empty, so clearing every point does not trigger a
            // refresh.
            refreshListener.displayArea();
        }

    }

    /**
     * Takes every entry's marker off the map and nulls the field, so later checks skip entries
     * until the next redraw creates their markers again.
     */
    private void removeMarker() {
        for (int i = 0; i < dragMarkerList.size(); i++) {
            if (dragMarkerList.get(i).marker != null) {
                dragMarkerList.get(i).marker.remove();
                dragMarkerList.get(i).marker = null;
            }
        }
    }

    /**
     * Same rebuild as addPolygon, except that while a drag is active the selected vertex is drawn
     * with the larger selected icon.
     */
    private void resetPolygon() {
        polygonPoints.clear();
        removeMarker();
        int tempSize = dragMarkerList.size();
        if (tempSize > 0) {
            for (int i = 0; i < tempSize; i++) {
                polygonPoints.add(dragMarkerList.get(i).point);

                if (tempSize <= 3 && dragMarkerList.get(i).ismidpoint) {
                } else {
                    if (dragMarkerList.get(i).ismidpoint) {
                        dragMarkerList.get(i).marker = mMap.addMarker(new MarkerOptions()
                                .position(dragMarkerList.get(i).point)
                                .flat(true)
                                .draggable(false)
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) mapContext.getResources().getDrawable(R.drawable.midpoint_marker)).getBitmap(), 29, 29, false))));
                    } else {
                        // The selected icon is used only for a vertex at position during a drag; a
                        // selected midpoint keeps the small midpoint icon.
                        if (position == i && isdragging) {
                            // Anchored at its top centre (0.5, 0.0), so the 72×94 icon hangs below
                            // the point. The hit boxes for the dragged marker reach below the
                            // marker point for this reason.
                            dragMarkerList.get(position).marker = mMap.addMarker(new MarkerOptions()
                                    .position(dragMarkerList.get(i).point)
                                    .flat(true)
                                    .draggable(false)
                                    .anchor(0.5f, 0.0f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) mapContext.getResources().getDrawable(R.drawable.marker_selected)).getBitmap(), 72, 94, false))));
                        } else {
                            dragMarkerList.get(i).marker = mMap.addMarker(new MarkerOptions()
                                    .position(dragMarkerList.get(i).point)
                                    .flat(true)
                                    .draggable(false)
                                    .anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) mapContext.getResources().getDrawable(R.drawable.point_marker)).getBitmap(), 49, 49, false))));
                        }

                    }
                }

            }
            PolygonOptions options = new PolygonOptions();
            options.addAll(polygonPoints);
            options.fillColor(mapContext.getResources().getColor(R.color.colorPrimaryDark));
            options.strokeColor(mapContext.getResources().getColor(R.color.colorPrimaryDark));
            options.strokeWidth(10);
            if (polygon != null) {
                polygon.remove();
                polygon = mMap.addPolygon(options);
            } else {
                polygon = mMap.addPolygon(options);
            }

            // Called after every redraw, so the shown area follows each drag step.
            refreshListener.displayArea();
        }
    }

    /**
     * While dragging, checks whether a new touch lands on the selected marker's icon: within 50 px
     * to either side and up to 400 px below its point. It sets ontouchmarker from that, and on a
     * hit it records the offsets from the last drag point.
     */
    private void SelectMarkerExistNear(Point point, int x, int y) {
        if (isdragging) {
            Log.i(" offset drag", " " + point.x + " l " + lastx);
            if (position != -1) {
                if (dragMarkerList.get(position).marker != null) {
                    // Uses the four-argument hit test, whose vertical range lies below the marker
                    // point to match the top-anchored selected icon.
                    if (pointHitsPoint(point, mMap.getProjection().toScreenLocation(dragMarkerList.get(position).marker.getPosition()), 50, 100)) {
                        ontouchmarker = true;
                        Log.i(" offset ", " " + point.x + " l " + lastx);
                        offset_x = point.x - lastx;
                        offset_y = point.y - lasty;
                    } else {
                        ontouchmarker = false;
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when nothing has been drawn. Otherwise it returns the spherical area in square
     * metres of the last drawn outline.
     */
    public double computeArea() {
        if (polygonPoints.size() > 0) {
            // The midpoints are in the path too. Each one made by getMidPoint lies on the
            // great-circle arc between its neighbours, so it does not change the area.
            return SphericalUtil.computeArea(polygonPoints);
        }
        return 0.0;
    }

    public double computePerimeter() {
        return 0.0;
    }

    /**
     * Turns the map's scroll and zoom gestures on or off together.
     */
    private void setMapSettings(boolean enabled) {
        mMap.getUiSettings().setScrollGesturesEnabled(enabled);
        mMap.getUiSettings().setZoomGesturesEnabled(enabled);
    }

    /**
     * Returns the great-circle midpoint: both points become unit vectors, the vectors are
     * averaged, and the average is turned back into latitude and longitude. Example: (0, 0) and
     * (0, 90) average to (0.5, 0.5, 0), which gives latitude 0 and longitude 45.
     */
    public LatLng getMidPoint(LatLng ll1, LatLng ll2) {

        double lat1 = ll1.latitude;
        double lon1 = ll1.longitude;
        double lat2 = ll2.latitude;
        double lon2 = ll2.longitude;

        //convert to radians
        lat1 = Math.toRadians(lat1);
        lat2 = Math.toRadians(lat2);
        lon1 = Math.toRadians(lon1);
        lon2 = Math.toRadians(lon2);

        // average of both points as unit vectors
        double x = ((Math.cos(lat1) * Math.cos(lon1)) + (Math.cos(lat2) * Math.cos(lon2))) / 2.0;
        // The average is not normalised; atan2 only needs the direction, so its shorter length
        // does not matter.
        double y = ((Math.cos(lat1) * Math.sin(lon1)) + (Math.cos(lat2) * Math.sin(lon2))) / 2.0;
        double z = (Math.sin(lat1) + Math.sin(lat2)) / 2.0;
        // For antipodal points the average is the zero vector, and atan2(0, 0) makes the result
        // (0, 0).
        double lon3 = Math.atan2(y, x);
        double lat3 = Math.atan2(z, Math.sqrt((x * x) + (y * y)));

        //return out values in degrees
        lon3 = Math.toDegrees(lon3);
        lat3 = Math.toDegrees(lat3);
        return new LatLng(lat3, lon3);
    }

    /**
     * Tests a point against a box set by a reference point: within ±hitH/1.8 horizontally, and
     * strictly between hitT and hitB below it. For example, hitH = 72 allows ±40 px.
     */
    public static boolean isMarkerTouched(Point pt1, Point topPoint, int hitH, int hitB, int hitT) {
        return (pt1.x - topPoint.x < hitH / 1.8 && pt1.x - topPoint.x > -hitH / 1.8 && pt1.y - topPoint.y < hitB && pt1.y - topPoint.y > hitT);
    }

    /**
     * Open square box test: with a radius of 50, a touch 49 px away on both axes hits, and one 50
     * px away does not.
     */
    public static boolean pointHitsPoint(Point point1, Point point2, int hitRadius) {
        return (point1.x < point2.x + hitRadius && point1.x > point2.x - hitRadius && point1.y < point2.y + hitRadius && point1.y > point2.y - hitRadius);
    }

    /**
     * The box spans ±hitHorizontal in x, but in y it runs only below point1, from point1.y to
     * point1.y + 4·hitVertical. With 50 and 100 that is ±50 px wide and 400 px deep.
     */
    public static boolean pointHitsPoint(Point point, Point point1, int hitHorizontal, int hitVertical) {
        return (point.x < point1.x + hitHorizontal && point.x > point1.x - hitHorizontal && point.y < point1.y + hitVertical * 4 && point.y > point1.y);
    }

    /**
     * Returns the live list itself, so any change a caller makes changes this outline directly.
     */
    public ArrayList<DragMapMarker> getDragMarkerList() {
        return dragMarkerList;
    }

    /**
     * Loads a saved outline, which must already be in the alternating vertex/midpoint order. The
     * list is replaced, not shared, and the map is drawn at once. Markers still set on the given
     * entries are removed by the redraw.
     */
    public void setEditData(ArrayList<DragMapMarker> editDragMarkerList) {
        dragMarkerList.clear();
        dragMarkerList.addAll(editDragMarkerList);
        addPolygon();
    }

    /**
     * Deletes the selected entry and keeps the alternating order. It returns true once the list
     * has been changed and redrawn. It returns false with no selection or an empty list.
     */
    public boolean deleteMarkerByUser() {
        if (position != -1) {
            int tempSize = dragMarkerList.size();

            // Clears the selection and leaves the list as it is when the list is empty or position
            // is beyond its size.
            if (tempSize <= 0 || position > tempSize) {
                position = -1;
                return false;
            }

            // Two vertices or fewer: after the selected entry goes, every midpoint is dropped.
            // Example: [P0, M01, P1] with P1 deleted becomes [P0].
            if (tempSize <= 3) {
                if (dragMarkerList.get(position).marker != null) {
                    dragMarkerList.get(position).marker.remove();
                }
                dragMarkerList.remove(position);
                // Removing at i moves the next entry into i, and the loop then goes past it. This
                // is enough here because at most one midpoint is left.
                for (int i = 0; i < dragMarkerList.size(); i++) {
                    if (dragMarkerList.get(i).ismidpoint) {
                        if (dragMarkerList.get(i).marker != null) {
                            dragMarkerList.get(i).marker.remove();
                        }
                        dragMarkerList.remove(i);
                    }
                }

            } else if (tempSize <= 6) {
                // Last Point Selected Case
                if (position == tempSize - 2) {
                    // Remove Last Mid point
                    if (dragMarkerList.get(tempSize - 1).marker != null) {
                        // Example [P0, M01, P1, M12, P2, M20] with P2 deleted: indices 5, 4 and 3
                        // are removed from the highest down, so the lower indices stay valid,
                        // leaving [P0, M01, P1].
                        dragMarkerList.get(tempSize - 1).marker.remove();
                    }
                    dragMarkerList.remove(tempSize - 1);
                    // Remove Selected Point
                    if (dragMarkerList.get(position).marker != null) {
                        dragMarkerList.get(position).marker.remove();
                    }
                    dragMarkerList.remove(position);
                    // Remove Mid Point before Selected Point
                    if (dragMarkerList.get(position - 1).marker != null) {
                        dragMarkerList.get(position - 1).marker.remove();
                    }
                    dragMarkerList.remove(position - 1);

                } else if (position == 0) {
                    // Remove Last Mid point
                    if (dragMarkerList.get(tempSize - 1).marker != null) {
                        // Example with P0 deleted: indices 5, 1 and 0 are removed, leaving [P1,
                        // M12, P2], whose midpoint is still correct.
                        dragMarkerList.get(tempSize - 1).marker.remove();
                    }
                    dragMarkerList.remove(tempSize - 1);
                    // Remove Mid Point after Selected Point
                    if (dragMarkerList.get(position + 1).marker != null) {
                        dragMarkerList.get(position + 1).marker.remove();
                    }
                    dragMarkerList.remove(position + 1);
                    // Remove Selected Point
                    if (dragMarkerList.get(position).marker != null) {
                        dragMarkerList.get(position).marker.remove();
                    }
                    dragMarkerList.remove(position);
                } else {
                    try {
                        // Remove Mid Point after Selected Point
                        if (dragMarkerList.get(position + 1).marker != null) {
                            // Example with P1 deleted: M12 and P1 go, then M20, leaving [P0, M01,
                            // P2], and index 1 is moved to mid(P0, P2).
                            dragMarkerList.get(position + 1).marker.remove();
                        }
                        dragMarkerList.remove(position + 1);
                        // Remove Selected Point
                        if (dragMarkerList.get(position).marker != null) {
                            dragMarkerList.get(position).marker.remove();
                        }
                        dragMarkerList.remove(position);
                        // Remove the closing Mid Point; the one before the Selected Point now
                        // joins the two vertices left, e.g. [P0, M02, P2]
                        if (dragMarkerList.get(dragMarkerList.size() - 1).marker != null) {
                            dragMarkerList.get(dragMarkerList.size() - 1).marker.remove();
                        }
                        dragMarkerList.remove(dragMarkerList.size() - 1);
                        dragMarkerList.get(position - 1).point = getMidPoint(dragMarkerList.get(0).point, dragMarkerList.get(position).point);
                    } catch (Exception e) {
                    }
                }

            } else {
                // Last Point Selected Case
                if (position == tempSize - 2) {
                    // Example [P0, M01, P1, M12, P2, M23, P3, M30] with P3 deleted: M23 becomes
                    // mid(P2, P0) and serves as the new closing midpoint once P3 and M30 are
                    // removed.
                    LatLng new_position2 = getMidPoint(dragMarkerList.get(position - 2).point, dragMarkerList.get(0).point);
                    dragMarkerList.get(position - 1).point = new_position2;
                    if (dragMarkerList.get(position - 1).marker != null) {
                        dragMarkerList.get(position - 1).marker.setPosition(new_position2);
                    }
                    if (dragMarkerList.get(position + 1).marker != null) {
                        dragMarkerList.get(position + 1).marker.remove();
                    }
                    dragMarkerList.remove(position + 1);

                    if (dragMarkerList.get(position).marker != null) {
                        dragMarkerList.get(position).marker.remove();
                    }
                    dragMarkerList.remove(position);

                } else if (position == 0) {
                    // Example with P0 deleted: the closing midpoint becomes mid(P3, P1), then M01
                    // and P0 are removed. P1 is now first, so the list starts with a vertex and
                    // ends with the joining midpoint.
                    LatLng new_position2 = getMidPoint(dragMarkerList.get(tempSize - 2).point, dragMarkerList.get(position + 2).point);
                    dragMarkerList.get(tempSize - 1).point = new_position2;
                    if (dragMarkerList.get(tempSize - 1).marker != null) {
                        dragMarkerList.get(tempSize - 1).marker.setPosition(new_position2);
                    }
                    if (dragMarkerList.get(position + 1).marker != null) {
                        dragMarkerList.get(position + 1).marker.remove();
                    }
                    dragMarkerList.remove(position + 1);

                    if (dragMarkerList.get(position).marker != null) {
                        dragMarkerList.get(position).marker.remove();
                    }
                    dragMarkerList.remove(position);
                } else {
                    try {
                        // A middle vertex is deleted: the midpoint before it moves to the middle
                        // of its outer neighbours, then the midpoint after it and the vertex
                        // itself are removed. Example: P1 gives [P0, M02, P2, M23, P3, M30].
                        LatLng new_position2 = getMidPoint(dragMarkerList.get(position - 2).point, dragMarkerList.get(position + 2).point);
                        dragMarkerList.get(position - 1).point = new_position2;
                        if (dragMarkerList.get(position - 1).marker != null) {
                            dragMarkerList.get(position - 1).marker.setPosition(new_position2);
                        }
                        if (dragMarkerList.get(position + 1).marker != null) {
                            dragMarkerList.get(position + 1).marker.remove();
                        }
                        dragMarkerList.remove(position + 1);

                        if (dragMarkerList.get(position).marker != null) {
                            dragMarkerList.get(position).marker.remove();
                        }
                        dragMarkerList.remove(position);
                    } catch (Exception e) {
                        Log.e("AAA", "Length issue");
                    }
                }
            }
            // Indices have changed, so the selection is dropped before the redraw.
            position = -1;
            resetPolygon();
            return true;
        } else {
            position = -1;
            return false;
        }
    }

    /**
     * Redraws on finger lift. isdragging is left set, so the selected icon stays until a later
     * touch clears the drag in checkMarkerExistNear.
     */
    public void up(MotionEvent event) {
        isup = true;
        resetPolygon();
    }

    /**
     * Six entries is the size of a three-vertex outline in the alternating order, the smallest
     * that closes into a polygon.
     */
    public boolean hasEnoughPoints() {
        if (dragMarkerList.size() >= 6) {
            return true;
        }
        return false;
    }

    public boolean isMarkerSelected() {
        return isMarkerSelected;
    }

    /**
     * Returns false when no index is set, when the list is empty, or when position is greater than
     * its size.
     */
    public boolean hasSelection() {
        if (position != -1) {
            int tempSize = dragMarkerList.size();
            if (tempSize <= 0 || position > tempSize) {
                return false;
            }
            return true;
        } else {
            position = -1;
        }

        return false;
    }
}
