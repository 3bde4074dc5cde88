/*
 * Runs a map screen where the user measures an area or a distance, either by touching the map or
 * by walking with location updates. The floating main button reveals the area and distance
 * options. Picking one opens a dialog that chooses between manual and walking mode, and that
 * choice sets the shared mCurrentTask and isWalking fields. In manual mode, map touch events go to
 * a ManualCalculationArea or ManualCalculationDistance handler, which is given this activity and
 * calls displayArea to refresh the top bar. In walking mode, each location fix is appended to
 * mWalkingLatLng, drawn as a polygon or polyline and measured. Location updates are started from
 * onResume, and from the walking option, once permission is held; onStop removes them.
 */
package com.ralreno.newproject.landmeasurementupdated.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentActivity;

import com.ralreno.newproject.landmeasurementupdated.R;
import com.ralreno.newproject.landmeasurementupdated.adsmanager.AdsManagerClassNew;
import com.ralreno.newproject.landmeasurementupdated.locationHandler.LatLngInterpolator;
import com.ralreno.newproject.landmeasurementupdated.locationHandler.MarkerAnimation;
import com.ralreno.newproject.landmeasurementupdated.mapUtils.CustomSupportMapFragment;
import com.ralreno.newproject.landmeasurementupdated.mapUtils.ManualCalculationArea;
import com.ralreno.newproject.landmeasurementupdated.mapUtils.ManualCalculationDistance;
import com.ralreno.newproject.landmeasurementupdated.mapUtils.RefreshListener;
import com.ralreno.newproject.landmeasurementupdated.utils.CustomMathematicsFormula;
import com.ralreno.newproject.landmeasurementupdated.utils.PackageUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Serves as its own map-ready callback, click listener for every button, and RefreshListener;
 * displayArea is the RefreshListener method the manual handlers reach through the activity passed
 * to them.
 */
public class AreaMeasureActivity extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener, RefreshListener {

    // Current location of the user memory
    private Location mCurrentLocation;
    // Google map object
    private GoogleMap mGoogleMap;

    // Custom Map Fragment for allowing on drag gesture
    CustomSupportMapFragment mMap;

    /**
     * Touch-down position from the last ACTION_DOWN; move events are forwarded to a handler only
     * when they differ from it by at least 10 px on both axes.
     */
    public float mDownX, mDownY;

    // Current measurement task: 0 none, 1 area, 2 distance
    int mCurrentTask;

    // Layouts of the measurement options
    LinearLayout mDistanceLayout, mAreaLayout;

    // Button instance
    LinearLayout mSubLayout, mBar;
    /**
     * Main floating button that shows or hides mSubLayout, and is hidden itself while the top bar
     * is shown.
     */
    ImageView mBtnMain;

    // Option and location buttons
    ImageView mBtnArea, mBtnDistance, mLocation;
    /**
     * mCross opens the end-measurement confirmation; mDelete asks the active handler to delete its
     * selected marker.
     */
    ImageView mCross, mDelete;

    // Animation Instance
    Animation mIn, mOut;

    // Strings of units
    CharSequence[] area_units = {"Meter (m)", "Hectare (ha)", "Acre (ac)", "Square Meter (m²)", "Square Kilometer (km)", "Square Feet (ft)", "Square Yard (yd)", "Square Mile (mi)", "Guntha"};
    /**
     * Index order matches mDistanceUnitPosition and the branches in displayArea: 0 m, 1 km, 2 ft,
     * 3 yd, 4 mi.
     */
    CharSequence[] distance_units = {"Meter (m)", "Kilo Meter (km)", "Feet (ft)", "Yard (yd)", "Mile (mi)"};

    // Instances of class manual calculation of area and distance
    ManualCalculationArea mArea;
    /**
     * Only the handler for the chosen manual task is created; confirmExitMeasureDialog sets both
     * back to null.
     */
    ManualCalculationDistance mDistance;

    // Dialog instance
    Dialog mDialog;

    // Computed area or distance
    Double areaDistance;

    // Fused Location Provider Client
    private FusedLocationProviderClient mFusedLocationProviderClient;

    // Current location marker
    private Marker mCurrentLocationMarker;

    // Detector of gesture pressed on google map
    public GestureDetectorCompat mDetector;

    // Selected unit for distance and area measurement
    int mDistanceUnitPosition = 0, mAreaUnitPosition = 0;

    // Variable for storing latlng while walking on map
    public ArrayList<LatLng> mWalkingLatLng = new ArrayList<>();

    // Polyline instance
    Polyline polyline = null;

    // Variable to for allowing walking outdoor
    boolean isWalking = false;

    // Polygon options instance
    PolygonOptions polygonOptions = new PolygonOptions();

    /**
     * Flag allowing map camera to animate to user current location for first time only.
     */
    private boolean mFirstTimeFlag = true;

    // Receives location updates
    private final LocationCallback mLocationCallback = new LocationCallback() {
        // Runs on the main looper for each batch of fixes, so it can update the map and views
        // directly.
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // A result without a last location is ignored, and mCurrentLocation keeps its previous
            // value.
            if (locationResult.getLastLocation() == null) return;
            mCurrentLocation = locationResult.getLastLocation();

            // Creating animation to initial marker
            if (mFirstTimeFlag && mGoogleMap != null) {
                // The flag is cleared only once the camera has actually moved, so if the map is
                // not ready yet the next fix tries again.
                animateCamera(mCurrentLocation);
                mFirstTimeFlag = false;
            }

            // Display marker to current location, once the map is ready
            if (mGoogleMap != null) {
                // The first call adds the marker; later calls animate it to the new position.
                showMarker(mCurrentLocation);
            }

            /**
             *  calling a function to get updated location for walking while taking measurement
             *  Note: won't work manual taking area and distance
             */
            calculationWalking(mCurrentLocation);
        }
    };

    /**
     * Wires the map fragment, touch routing, animations and views, then asks for location
     * permission if neither fine nor coarse is granted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_measure);

        // Initializing the custom mapFragment
        mMap = (CustomSupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Initializing map ready callback
        mMap.getMapAsync(this);

        // Every touch on the map fragment arrives here; only manual measurement reacts to it, and
        // walking mode ignores all of it except the option-menu collapse on down.
        mMap.setOnDragListener(event -> {
            try {
                // The gesture detector sees every event first so that confirmed single taps reach
                // MapGestureListener, in addition to the down/move/up routing below.
                mDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Kept as the reference point for the 10 px move threshold.
                    mDownX = event.getX();
                    mDownY = event.getY();
                    mSubLayout.setVisibility(View.GONE);
                    mBtnMain.setImageResource(R.drawable.floating_action_normal);

                    // A touch in manual mode switches the screen to the top bar with delete and
                    // exit buttons before the handler sees the down event.
                    if (mCurrentTask == 2 && !isWalking) {
                        mSubLayout.setVisibility(View.GONE);
                        mBtnMain.setImageResource(R.drawable.floating_action_normal);
                        showMainFunctions(true);
                        mDistance.down(event);
                    } else if (mCurrentTask == 1 && !isWalking) {
                        mSubLayout.setVisibility(View.GONE);
                        mBtnMain.setImageResource(R.drawable.floating_action_normal);
                        showMainFunctions(true);
                        mArea.down(event);
                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Both axes must pass the threshold; for example, a drag of 15 px horizontally
                    // and 3 px vertically is not forwarded, while 12 px by 11 px is.
                    if (Math.abs(mDownX - event.getX()) >= 10 && Math.abs(mDownY - event.getY()) >= 10) {
                        if (mCurrentTask == 2 && !isWalking) {
                            mDistance.move(event);
                        } else if (mCurrentTask == 1 && !isWalking) {
                            mArea.move(event);
                        }
                    }
                } else {
                    // Every action other than down and move, such as up or cancel, ends the
                    // gesture; the distance handler's up takes no event while the area handler's
                    // does.
                    if (mCurrentTask == 2 && !isWalking) {
                        mDistance.up();
                    } else if (mCurrentTask == 1 && !isWalking) {
                        mArea.up(event);
                    }
                }

            } catch (Exception e) {
            }
        });

        // Initializing animation object
        mIn = AnimationUtils.loadAnimation(AreaMeasureActivity.this, R.anim.animation_show);
        mOut = AnimationUtils.loadAnimation(AreaMeasureActivity.this, R.anim.animation_hide);

        // Must run before any touch or click, because the drag listener and onClick use the views
        // it looks up.
        initView();
        // Created after the drag listener is registered; the listener reads mDetector only when an
        // event arrives.
        mDetector = new GestureDetectorCompat(this, new MapGestureListener());

        // Asks once; onResume runs again after the answer and starts the updates.
        if (!hasLocationPermission()) {
            // Only fine location is requested, although hasLocationPermission also accepts coarse;
            // request code 1 is not read elsewhere in this class.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

    }

    /**
     * Custom class to handle gesture for google map respective to polygon handlers and delete of it
     */
    class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Fires only after the double-tap timeout passes without a second tap, and forwards the
         * tap to the handler of the current task, if it exists.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            if (mCurrentTask == 1 && mArea != null) {
                mArea.downEvent(motionEvent);
            } else if (mCurrentTask == 2 && mDistance != null) {
                mDistance.downEvent(motionEvent);
            }
            // Returning true marks the tap as handled whether or not a handler received it.
            return true;
        }
    }

    /**
     * Shows a dialog to choose the area unit
     */
    public void areaUnitDialog() {
        // Opens a single-choice list with the current unit pre-checked; picking a row applies it
        // at once, without a confirm button.
        AlertDialog.Builder builder = new AlertDialog.Builder(AreaMeasureActivity.this);
        builder.setSingleChoiceItems(area_units, mAreaUnitPosition, (dialog, pos) -> {
            // Each case stores the row position unchanged, so the stored value is always an index
            // into area_units, 0 to 8.
            switch (pos) {
                case 0:
                    mAreaUnitPosition = 0;
                    break;
                case 1:
                    mAreaUnitPosition = 1;
                    break;
                case 2:
                    mAreaUnitPosition = 2;
                    break;
                case 3:
                    mAreaUnitPosition = 3;
                    break;
                case 4:
                    mAreaUnitPosition = 4;
                    break;
                case 5:
                    mAreaUnitPosition = 5;
                    break;
                case 6:
                    mAreaUnitPosition = 6;
                    break;
                case 7:
                    mAreaUnitPosition = 7;
                    break;
                case 8:
                    mAreaUnitPosition = 8;
                    break;
            }
            // Redraws the top bar in the new unit; in manual mode displayArea also recomputes the
            // value from the handler.
            displayArea(); // Displays area and layout functions
            // mDialog is the dialog returned by show below, which is assigned before any row can
            // be clicked.
            mDialog.dismiss();
        });
        builder.setNegativeButton("Cancel", null);
        builder.setTitle("Choose units");
        mDialog = builder.show();
    }

    /**
     * Shows a dialog to choose the distance unit
     */
    public void distanceUnitDialog() {
        // Same flow as the area dialog, over the five distance units.
        AlertDialog.Builder builder = new AlertDialog.Builder(AreaMeasureActivity.this);
        builder.setSingleChoiceItems(distance_units, mDistanceUnitPosition, (dialog, pos) -> {
            // Positions 0 to 4 map straight to mDistanceUnitPosition, the index used by the
            // distance display branches.
            switch (pos) {
                case 0:
                    mDistanceUnitPosition = 0;
                    break;
                case 1:
                    mDistanceUnitPosition = 1;
                    break;
                case 2:
                    mDistanceUnitPosition = 2;
                    break;
                case 3:
                    mDistanceUnitPosition = 3;
                    break;
                case 4:
                    mDistanceUnitPosition = 4;
                    break;
            }
            displayArea(); // Displays area and layout functions
            mDialog.dismiss();
        });
        builder.setNegativeButton("Cancel", null);
        builder.setTitle("Choose units");
        mDialog = builder.show();
    }

    /**
     * Asks before ending the current measurement; on confirmation the screen returns to the option
     * buttons with no task active.
     */
    public void confirmExitMeasureDialog() { // confirm exit from measurement

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage("Are you to end measurement?");
        alertBuilder.setPositiveButton("YES", (dialog, which) -> {
            // Hides the top bar and brings back the main button and the option layout.
            showMainFunctions(false);
            // Ending a measurement drops both handlers, the walk and everything drawn on the map,
            // including the current location marker, which the next fix adds again.
            mCurrentTask = 0;
            mArea = null;
            mDistance = null;
            isWalking = false;
            mWalkingLatLng.clear();
            polygonOptions = new PolygonOptions();
            polyline = null;
            mCurrentLocationMarker = null;
            if (mGoogleMap != null) {
                // Clearing removes every marker, polygon and polyline, including walked shapes and
                // the handlers' drawings, which is why the references above are reset first.
                mGoogleMap.clear();
            }
            dialog.dismiss();

        });
        alertBuilder.setNegativeButton("NO", (dialog, which) -> dialog.dismiss());
        Dialog dialog = alertBuilder.create();
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // On screens at least 720 px wide the dialog gets a fixed 320 dp width; otherwise it spans
        // the screen with a small side margin.
        if (PackageUtils.getScreenWidth() >= 720) {
            lp.width = PackageUtils.dpToPx(320);
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // horizontalMargin is a fraction of the screen width, so 8 dp in pixels is divided by
            // the width; for example 16 px on a 600 px screen gives about 0.027.
            lp.horizontalMargin = (float) PackageUtils.dpToPx(8) / PackageUtils.getScreenWidth();
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited copy of the window attributes is applied after show, when the dialog window
        // already exists.
        dialog.getWindow().setAttributes(lp);
    }


    /**
     * Initializing view of the activity
     */

    public void initView() {
        // Initializing main floating button
        mBtnMain = findViewById(R.id.btn_main);
        // Initializing current location button
        mLocation = findViewById(R.id.location);
        // Initializing button measuring distance
        mBtnDistance = findViewById(R.id.img_distance);
        // Initializing button measuring area
        mBtnArea = findViewById(R.id.img_area);
        // Initializing option layout
        mSubLayout = findViewById(R.id.subbuttons);
        // Initializing distance layout option
        mDistanceLayout = findViewById(R.id.layout_distance);
        // Initializing main tab layout
        mBar = findViewById(R.id.bar);
        // Initializing delete button can be seen on point selector
        mDelete = findViewById(R.id.delete);
        // Top bar cross reference
        mCross = findViewById(R.id.delete_all);
        // Initializing area layout option
        mAreaLayout = findViewById(R.id.layout_area);
        //initializing main values of the layout

        RelativeLayout.LayoutParams param;
        // The bar gets its size from PackageUtils.getParam, no margins, and is centred
        // horizontally in its RelativeLayout parent.
        param = PackageUtils.getParam(AreaMeasureActivity.this, 762, 127);
        param.setMargins(0, 0, 0, 0);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mBar.setLayoutParams(param);

        // Each control is sized through PackageUtils; the two option icons use getParamL, the
        // others use getParam.
        mBtnMain.setLayoutParams(PackageUtils.getParam(AreaMeasureActivity.this, 192, 192));
        mDelete.setLayoutParams(PackageUtils.getParam(AreaMeasureActivity.this, 100, 100));
        mCross.setLayoutParams(PackageUtils.getParam(AreaMeasureActivity.this, 100, 100));
        mBtnDistance.setLayoutParams(PackageUtils.getParamL(AreaMeasureActivity.this, 128, 128));
        mBtnArea.setLayoutParams(PackageUtils.getParamL(AreaMeasureActivity.this, 128, 128));
        mLocation.setLayoutParams(PackageUtils.getParam(AreaMeasureActivity.this, 108, 110));

        // Every button shares onClick, which tells them apart by view id.
        mBtnMain.setOnClickListener(this);
        mDistanceLayout.setOnClickListener(this);
        mAreaLayout.setOnClickListener(this);
        mLocation.setOnClickListener(this);
        mBar.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mCross.setOnClickListener(this);

        FrameLayout frameLayout = findViewById(R.id.ad_frame);
        // Loads a banner ad into the ad frame through the shared ads manager instance.
        AdsManagerClassNew.getInstance().showAdmobBanner(this, frameLayout);

    }

    /**
     * Until this runs mGoogleMap is null, and the location callback skips the camera and marker
     * steps.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        //noinspection ConstantConditions
        mGoogleMap = googleMap;
        // Turns off the map toolbar that otherwise appears when a marker is tapped.
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
    }


    /**
     * Animate map camera to the given location
     */

    private void animateCamera(Location location) {
        // Converts the platform Location into the LatLng the map camera needs.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Zooms four levels below the map's maximum; for example, a maximum of 21 gives a zoom of
        // 17.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, mGoogleMap.getMaxZoomLevel() - 4));
    }

    /**
     * Display marker to the map current location
     */
    private void showMarker(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // A null marker means none is on the map yet, including after confirmExitMeasureDialog
        // cleared the map, so a new one is added.
        if (mCurrentLocationMarker == null)
            mCurrentLocationMarker = mGoogleMap.addMarker(new
                    MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker()).position(latLng));
        else
            MarkerAnimation.animateMarkerToGB(mCurrentLocationMarker, latLng, new
                    LatLngInterpolator.Spherical());
    }


    /**
     * Does nothing outside walking mode; in walking mode each fix becomes a new vertex of the
     * walked shape.
     */
    public void calculationWalking(Location location) {   // calculates on walking
        if (isWalking) {
            // The walked list grows with every fix while walking and is emptied only when a
            // measurement is ended.
            mWalkingLatLng.add(new LatLng(location.getLatitude(), location.getLongitude()));
            switch (mCurrentTask) {
                case 1:
                    // Each fix adds the point to the shared polygonOptions and draws a new polygon
                    // from all points so far; earlier polygons stay on the map until it is
                    // cleared.
                    polygonOptions.fillColor(Color.RED);
                    polygonOptions.add(new LatLng(location.getLatitude(), location.getLongitude()));
                    mGoogleMap.addPolygon(polygonOptions);
                    walkingCalculateArea();
                    break;
                case 2:
                    // The distance path is rebuilt from the full walked list on every fix.
                    PolylineOptions options = new PolylineOptions();
                    options.addAll(mWalkingLatLng);
                    options.color(getResources().getColor(R.color.colorPrimaryDark));
                    options.width(10);
                    // The previous polyline is removed before the new one is added, so only one
                    // walking path is shown at a time.
                    if (polyline != null) {
                        polyline.remove();
                        polyline = mGoogleMap.addPolyline(options);
                    } else polyline = mGoogleMap.addPolyline(options);
                    // Recomputes and displays the total walked length after the path is redrawn.
                    walkingDistanceCalculation();
                    break;
            }
        }
    }


    /**
     * Shows the top bar with delete buttons and hides the option buttons, or the reverse
     */

    private void showMainFunctions(boolean show) {
        // true shows the top bar with exit and delete buttons and hides the main button and
        // options; false does the reverse.
        if (show) {
            mBar.setVisibility(View.VISIBLE);
            mCross.setVisibility(View.VISIBLE);
            mDelete.setVisibility(View.VISIBLE);
            mSubLayout.setVisibility(View.GONE);
            mBtnMain.setVisibility(View.GONE);
        } else {
            mBar.setVisibility(View.GONE);
            mCross.setVisibility(View.GONE);
            mDelete.setVisibility(View.GONE);
            mSubLayout.setVisibility(View.VISIBLE);
            mBtnMain.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Measures the walked outline as a closed spherical polygon in square metres; with fewer than
     * three points SphericalUtil returns 0.
     */
    public void walkingCalculateArea() { // area calculation on walking mode
        // areaDistance keeps the area of the whole walked list, which displayArea shows after a
        // unit change.
        areaDistance = SphericalUtil.computeArea(mWalkingLatLng);

        // Branch indices match area_units; indices 0 and 3 both show square metres, and each
        // branch recomputes the area before converting it through CustomMathematicsFormula.
        if (mAreaUnitPosition == 0) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s m", new DecimalFormat("##.##").format(SphericalUtil.computeArea(mWalkingLatLng))));
        } else if (mAreaUnitPosition == 1) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s ha", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toHacter(SphericalUtil.computeArea(mWalkingLatLng)))));
        } else if (mAreaUnitPosition == 2) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s ac", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toAcer(SphericalUtil.computeArea(mWalkingLatLng)))));
        } else if (mAreaUnitPosition == 3) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s m", new DecimalFormat("##.##").format(SphericalUtil.computeArea(mWalkingLatLng))));
        } else if (mAreaUnitPosition == 4) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s km", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toKiloMeter2(SphericalUtil.computeArea(mWalkingLatLng)))));
        } else if (mAreaUnitPosition == 5) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s ft", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toFeet2(SphericalUtil.computeArea(mWalkingLatLng)))));
        } else if (mAreaUnitPosition == 6) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s yd", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toYard2(SphericalUtil.computeArea(mWalkingLatLng)))));
        } else if (mAreaUnitPosition == 7) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s mi", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toMile2(SphericalUtil.computeArea(mWalkingLatLng)))));
        } else if (mAreaUnitPosition == 8) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s gn", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMetertoGuntha(SphericalUtil.computeArea(mWalkingLatLng)))));
        }
    }


    /**
     * Sums great-circle lengths of consecutive walked points; for example, legs of 40 m and 30 m
     * over three points give 70 m.
     */
    public void walkingDistanceCalculation() {
        double distance = 0.0;
        // With zero or one point the loop runs no times, so the distance stays 0.0.
        for (int i = 0; i < mWalkingLatLng.size() - 1; i++) {
            distance = distance + SphericalUtil.computeDistanceBetween(mWalkingLatLng.get(i), mWalkingLatLng.get(i + 1));
        }
        // Stored in metres so that a later unit change in displayArea can convert it without
        // recomputing.
        areaDistance = distance;
        // Branch indices follow distance_units: metres, then kilometres, feet, yards and miles.
        if (mDistanceUnitPosition == 0) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Distance: %s m", new DecimalFormat("##.##").format(distance)));
        } else if (mDistanceUnitPosition == 1) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Distance: %s km", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMetertoKm(distance))));
        } else if (mDistanceUnitPosition == 2) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Distance: %s ft", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMetertoFeet(distance))));
        } else if (mDistanceUnitPosition == 3) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Distance: %s yd", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMetertoYard(distance))));
        } else if (mDistanceUnitPosition == 4) {
            ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Distance: %s mi", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMetertoMile(distance))));
        }
    }

    /**
     * Called by the unit dialogs and by the manual handlers through RefreshListener; it writes
     * nothing when no task is active.
     */
    @Override
    public void displayArea() { // To display the area or distance on the top bar layout in the selected unit
        if (mCurrentTask == 1) {
            if (!isWalking) {
                // Manual mode asks the handler for a fresh value; walking mode reuses the area
                // stored by walkingCalculateArea, which is in square metres.
                areaDistance = mArea.computeArea();
            }
            // Same index-to-unit mapping as walkingCalculateArea, but it converts the stored value
            // instead of recomputing it.
            if (mAreaUnitPosition == 0) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s m", new DecimalFormat("##.##").format(areaDistance)));
            } else if (mAreaUnitPosition == 1) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s ha", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toHacter(areaDistance))));
            } else if (mAreaUnitPosition == 2) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s ac", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toAcer(areaDistance))));
            } else if (mAreaUnitPosition == 3) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s m", new DecimalFormat("##.##").format(areaDistance)));
            } else if (mAreaUnitPosition == 4) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s km", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toKiloMeter2(areaDistance))));
            } else if (mAreaUnitPosition == 5) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s ft", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toFeet2(areaDistance))));
            } else if (mAreaUnitPosition == 6) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s yd", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toYard2(areaDistance))));
            } else if (mAreaUnitPosition == 7) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s mi", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMeter2toMile2(areaDistance))));
            } else if (mAreaUnitPosition == 8) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Area: %s gn", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMetertoGuntha(areaDistance))));
            }
        } else if (mCurrentTask == 2) {
            if (!isWalking) {
                // The distance handler also reports its measured length through computeArea; the
                // branches below treat the value as metres.
                areaDistance = mDistance.computeArea();
            }
            // Converts the metre value into the chosen distance unit with two decimal places at
            // most.
            if (mDistanceUnitPosition == 0) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Distance: %s m", new DecimalFormat("##.##").format(areaDistance)));
            } else if (mDistanceUnitPosition == 1) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Distance: %s km", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMetertoKm(areaDistance))));
            } else if (mDistanceUnitPosition == 2) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Distance: %s ft", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMetertoFeet(areaDistance))));
            } else if (mDistanceUnitPosition == 3) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Distance: %s yd", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMetertoYard(areaDistance))));
            } else if (mDistanceUnitPosition == 4) {
                ((TextView) findViewById(R.id.tv_area_display)).setText(String.format("Distance: %s mi", new DecimalFormat("##.##").format(CustomMathematicsFormula.getMetertoMile(areaDistance))));
            }
        }
    }


    // Requests location updates every 3 seconds when location permission is granted
    private void startCurrentLocationUpdates() {
        // Asks for high-accuracy fixes about every 3000 ms; the request is built before the
        // permission check but used only after it.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(3000);
        // Without fine or coarse permission nothing is requested, so no fixes and no walking
        // points arrive.
        if (!hasLocationPermission()) {
            return;
        }
        // Results are delivered on the main looper, so the callback can touch views and the map
        // directly. Without Play services there is no client and no updates.
        if (mFusedLocationProviderClient != null) {
            // The client is null when Play services were unavailable at the last onResume, or
            // after onDestroy.
            mFusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.getMainLooper());
        }
    }


    // Either fine or coarse location permission is enough.
    private boolean hasLocationPermission() {
        // Either grant makes this return true.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if google play service is installed or not on device
     */
    private boolean isGooglePlayServicesAvailable() {
        // Play services must report SUCCESS before the fused location client is used.
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            // The toast appears only for user-resolvable errors, but any non-success status
            // returns false.
            if (googleApiAvailability.isUserResolvableError(status)) {
                Toast.makeText(this, "Please Install google play services to use this application", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    // Custom Dialog to assist user to delete points on the map
    public void askForSelectPointerDialog() {
        // Shown when delete is pressed while no marker is selected, to explain how to select a
        // point.
        final Dialog dialog = new Dialog(AreaMeasureActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the custom layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // set the content view of the custom dialog
        dialog.setContentView(R.layout.dialog_helptotap);
        // Dialog parts are sized through PackageUtils.getParaml from fixed number pairs.
        dialog.findViewById(R.id.dialog_main).setLayoutParams(PackageUtils.getParaml(AreaMeasureActivity.this, 977, 609));
        dialog.findViewById(R.id.help_image).setLayoutParams(PackageUtils.getParaml(AreaMeasureActivity.this, 264, 293));
        ImageView imgBtn = dialog.findViewById(R.id.btndone);
        imgBtn.setLayoutParams(PackageUtils.getParaml(AreaMeasureActivity.this, 316, 100));
        // The done button only closes the dialog.
        imgBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> { });
        // show dialog on screen
        dialog.show();
    }

    // To operate the buttons placed in the screen
    @Override
    public void onClick(View view) {
        // Dispatches every button by view id; ids without a case are ignored.
        switch (view.getId()) {
            case R.id.delete:
                if (mCurrentTask == 1 && mArea != null) {
                    // A false return means the handler had nothing to delete, so the help dialog
                    // is shown instead.
                    boolean isThereMarkerForDeletion = mArea.deleteMarkerByUser();
                    if (!isThereMarkerForDeletion)
                        askForSelectPointerDialog();
                } else if (mCurrentTask == 2 && mDistance != null) {
                    boolean isThereMarkerForDeletion = mDistance.deleteMarkerByUser();
                    if (!isThereMarkerForDeletion)
                        askForSelectPointerDialog();
                }
                break;

            case R.id.delete_all:
                // Ending always goes through a confirmation dialog.
                confirmExitMeasureDialog();
                break;

            case R.id.bar:
                // The unit dialog depends on the active task; with no task, tapping the bar does
                // nothing.
                if (mCurrentTask == 1) {
                    areaUnitDialog();
                } else if (mCurrentTask == 2) {
                    distanceUnitDialog();
                }
                break;

            case R.id.layout_distance:
                // Distance is task 2 and area is task 1, the values stored in mCurrentTask.
                showMeasurementOptions(2);
                break;
            case R.id.layout_area:
                showMeasurementOptions(1);
                break;
            case R.id.location:
                // Before the first fix, or before a last known location arrives, there is nowhere
                // to move the camera.
                if (mCurrentLocation != null)
                    animateCamera(mCurrentLocation);
                else
                    Toast.makeText(this, "Please Wait", Toast.LENGTH_SHORT).show();
                break;

            case R.id.btn_main:
                // Toggles the option layout, animating both options out or in and swapping the
                // main button icon.
                if (mSubLayout.getVisibility() == View.VISIBLE) {
                    mDistanceLayout.startAnimation(mOut);
                    mAreaLayout.startAnimation(mOut);
                    mBtnMain.setImageResource(R.drawable.floating_action_normal);
                    mSubLayout.setVisibility(View.GONE);
                } else {
                    mSubLayout.setVisibility(View.VISIBLE);
                    mBtnMain.setImageResource(R.drawable.floating_action_selector);
                    mDistanceLayout.startAnimation(mIn);
                    mAreaLayout.startAnimation(mIn);
                }
                break;
        }
    }

    /**
     * which is the task to start, 1 for area or 2 for distance, and it is stored only when a mode
     * is picked.
     */
    public void showMeasurementOptions(int which) { // custom dialog shows manual and walking measurement options
        Dialog dialog = new Dialog(AreaMeasureActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // set the content view of the dialog
        dialog.setContentView(R.layout.dialog_measurement_options);
        dialog.findViewById(R.id.main_layout).setLayoutParams(PackageUtils.getParaml(AreaMeasureActivity.this, 814, 424));
        LinearLayout.LayoutParams param = PackageUtils.getParaml(AreaMeasureActivity.this, 250, 260);
        dialog.findViewById(R.id.img_manually).setLayoutParams(param);
        dialog.findViewById(R.id.img_walking).setLayoutParams(param);
        dialog.findViewById(R.id.img_manually).setOnClickListener(v -> {
            // Manual mode creates a fresh handler for the chosen task each time; the top bar
            // appears on the first map touch rather than here.
            isWalking = false;
            mCurrentTask = which;
            mSubLayout.setVisibility(View.GONE);
            mBtnMain.setImageResource(R.drawable.floating_action_normal);

            switch (mCurrentTask) {
                case 1:
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area");
                    // The handler receives the map, the activity and this activity as its refresh
                    // listener; mGoogleMap is null if the map is not ready yet.
                    mArea = new ManualCalculationArea(mGoogleMap, AreaMeasureActivity.this, this);
                    break;
                case 2:
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Distance");
                    mDistance = new ManualCalculationDistance(mGoogleMap, AreaMeasureActivity.this, this);
                    break;
            }
            // The dialog closes only after a mode is picked.
            dialog.dismiss();
        });

        dialog.findViewById(R.id.img_walking).setOnClickListener(v -> {
            // areaDistance is a boxed Double that starts as null, and displayArea formats it when
            // the unit changes. It has to be set to 0.0 before walking starts, or a unit change
            // before the first location update would throw.
            areaDistance = 0.0;
            // Walking mode shows the top bar at once, since map touches are ignored while
            // isWalking is true.
            mCurrentTask = which;
            isWalking = true;
            mSubLayout.setVisibility(View.GONE);
            mBtnMain.setImageResource(R.drawable.floating_action_normal);
            showMainFunctions(true);
            // Starts the 3-second updates if permission is held; fixes then feed
            // calculationWalking.
            startCurrentLocationUpdates();
            dialog.dismiss();
        });

        // show dialog on screen
        dialog.show();
    }


    /**
     * Updates stop whenever the screen is no longer visible, and walking points are not collected
     * until onResume restarts them.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mFusedLocationProviderClient != null) {
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the client and map makes the null checks elsewhere skip their work after
        // destruction.
        mFusedLocationProviderClient = null;
        mGoogleMap = null;
    }


    @Override
    protected void onResume() {
        // Runs on first start and on every return, including after the permission answer.
        super.onResume();
        if (isGooglePlayServicesAvailable()) {
            // A new fused client is obtained on each resume that finds Play services.
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            if (!hasLocationPermission()) {
                return;
            }
            // The last known location only seeds mCurrentLocation so the location button works
            // early; it moves neither the camera nor the marker.
            mFusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    mCurrentLocation = location;
                }
            });
            // Location updates are requested even when no measurement is running, to keep the
            // current-location marker current.
            startCurrentLocationUpdates();
        }
    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour, which finishes the activity without asking to end a
        // measurement.
        super.onBackPressed();
    }
}
