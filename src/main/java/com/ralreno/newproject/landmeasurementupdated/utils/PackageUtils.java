/*
 * Android helpers fall into two groups. Static methods show toasts, check network or GPS state,
 * open coordinates in a map app, and build layout params scaled from a 1080 by 1920 design grid to
 * the display's pixels. Instance methods measure the scaled size of a drawable and compute a pixel
 * offset, keeping results in fields that the getters read back. reject also saves its result to
 * shared preferences.
 */
package com.ralreno.newproject.landmeasurementupdated.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralreno.newproject.landmeasurementupdated.R;
import com.google.android.gms.maps.model.LatLng;

public class PackageUtils {

    /**
     * imgSize sets xdpi, ydpi and ydpi2. reject sets orientation, screenX and screenY. Every field
     * is an int and starts at 0.
     */
    private int orientation, kurX =0, kurY=0, ydpi2=0, ydpi=0, screenX=0, screenY =0;
    private int xdpi=0;
    /**
     * reject sets this to 50dp converted to pixels plus the status bar height.
     */
    int pxToReject;

    /**
     * The context argument is ignored, and every field stays 0 until imgSize or reject runs on
     * this instance.
     */
    public PackageUtils(Context context) {
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void Toast(Context context, String message){
        Toast.makeText(context, message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Any non-null active network counts as connected, even one still connecting, and a toast
     * appears when there is none. The return value comes from a second call to
     * getActiveNetworkInfo, not from the connected variable.
     */
    public static boolean isNetworkConnected(Context context){

        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = connectivityManager.getActiveNetworkInfo() != null;
        if (!connected){

            Toast(context,"Need Internet Connection");
        }

        return connectivityManager.getActiveNetworkInfo()!=null;

    }

    /**
     * Returns true only when the GPS provider is enabled. Otherwise it shows a dialog that cannot
     * be dismissed by back or outside taps and returns false at once, without waiting for the
     * answer. The context must be an Activity with an AppCompat theme for the dialog to show.
     */
    public static Boolean getPermissionLocProvider(final Context context){

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Boolean completed = false;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){

            completed = true;

        }else{

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);


            // Yes opens the system location settings screen, and No only cancels the dialog.
            alertDialogBuilder.setMessage("Enable Gps").setCancelable(false).setPositiveButton("Yes", (dialogInterface, i) -> context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))).setNegativeButton("No", (dialogInterface, i) -> dialogInterface.cancel());

            AlertDialog alert = alertDialogBuilder.create();
            alert.show();

        }

        return completed;

    }

    public static void openlocationinMap (Context context, LatLng latLng, String Address){

        // The URI centers on the point and queries the same coordinates, with Address as the label
        // in parentheses, for example geo:12.5,77.25?q=12.5,77.25(Home). No new-task flag is set,
        // so the context should be an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latLng.latitude + "," + latLng.longitude + "?q=" + latLng.latitude + "," + latLng.longitude + "(" + Address + ")"));
        context.startActivity(intent);


    }

    public static RelativeLayout.LayoutParams getParam(Context mContext,int w,int h){

        RelativeLayout.LayoutParams param;
        int densityHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int densityWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Width scales by screen width over 1080 and height by screen height over 1920, and
        // integer division truncates. For example, w=540 on a 720-pixel-wide screen gives
        // 720*540/1080 = 360.
        param = new RelativeLayout.LayoutParams(densityWidth * w / 1080, densityHeight * h / 1920);

        return  param;
    }
    public static LinearLayout.LayoutParams getParamL(Context mContext,int w,int h){

        LinearLayout.LayoutParams param;
        int densityHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int densityWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Same scaling as getParam, but returns LinearLayout params.
        param = new LinearLayout.LayoutParams(densityWidth * w / 1080, densityHeight * h / 1920);

        return  param;
    }

    public static ConstraintLayout.LayoutParams getParamsquare(Context mContext, int w){

        ConstraintLayout.LayoutParams param;
        int densityHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // The height ratio is used for both sides, so the result is always square. For example,
        // w=960 on a 1280-pixel-tall screen gives 640 by 640.
        param = new ConstraintLayout.LayoutParams(densityHeight * w / 1920, densityHeight * w / 1920);

        return  param;
    }

    public static LinearLayout.LayoutParams getParaml(Context mContext,int w,int h){

        LinearLayout.LayoutParams param;
        int densityHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int densityWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        param = new LinearLayout.LayoutParams(densityWidth * w / 1080, densityHeight * h / 1920);

        return  param;
    }

    public static DrawerLayout.LayoutParams getParams(Context mContext,int w,int h){

        DrawerLayout.LayoutParams param;
        int densityHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int densityWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Same scaling as getParam, but returns DrawerLayout params.
        param = new DrawerLayout.LayoutParams(densityWidth * w / 1080, densityHeight * h / 1920);

        return  param;
    }

    /**
     * Checks the mobile and Wi-Fi networks separately and returns true if either is connected or
     * connecting. A null service or any exception yields false, and unlike isNetworkConnected it
     * shows no toast.
     */
    public static boolean isInternetConnected(Context ctx) {
        try {
            ConnectivityManager connectivityMgr = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityMgr == null) {
                return false;
            } else {
                // if connected with internet

                NetworkInfo networkinfo = connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo networkinfo2 = connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ( ( networkinfo != null && networkinfo.isConnectedOrConnecting() ) ||
                        ( networkinfo2!=null && networkinfo2.isConnectedOrConnecting() ) )
                {
                    return true;
                } else {
                    return false;
                }

            }
        } catch (Exception e) {
            return false;
        }

    }

    public static int dpToPx(int dp) {
        // Uses system resources, so this is the device's default density, and the cast truncates.
        // For example, 10dp at density 2.625 gives 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public int getY() {
        return kurY;

    }
    public int getYdpi() {
        return ydpi;
    }

    public int getYdpi2() {
        return ydpi2;

    }

    public int getXdpi() {
        return xdpi;

    }

    /**
     * The cast requires an Activity context. Decodes arrow_icon and scales its width and height to
     * the window's display metrics. If a NoSuchMethodError is thrown, the fields keep whatever
     * values they already had.
     */
    public void imgSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow_icon);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                xdpi = bitmap.getScaledWidth(metrics);
                // On API 11 and up, ydpi holds double the scaled height. For example, a 24-pixel
                // scaled icon gives ydpi 48 and ydpi2 24, while older versions store 24 in ydpi
                // and 0 in ydpi2.
                ydpi = bitmap.getScaledHeight(metrics) * 2;
                ydpi2 = bitmap.getScaledHeight(metrics);
            } else {
                xdpi = bitmap.getScaledWidth(metrics);
                ydpi = bitmap.getScaledHeight(metrics);
                ydpi2 =  0;
            }
        } catch (NoSuchMethodError e) {

        }
    }

    /**
     * Returns 0 until reject has run on this instance.
     */
    public int getPxToReject() {
        return pxToReject;
    }

    /**
     * Records the orientation and screen size, then computes pxToReject and saves it.
     */
    public void reject(Context context) {


        orientation = context.getResources().getConfiguration().orientation;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        Point size = new Point();
        try {
            // Below API 13, screenX and screenY keep their earlier values. If getSize is missing
            // at run time, the catch falls back to getWidth and getHeight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                defaultDisplay.getSize(size);
                screenX = size.x;
                screenY = size.y;
            }
        } catch (NoSuchMethodError e) {

            screenX = defaultDisplay.getWidth();
            screenY = defaultDisplay.getHeight();
        }

// reject by 50
        DisplayMetrics displayMetrics = context
                .getResources().getDisplayMetrics();

        // At density 3, 50dp becomes 150 pixels, and with a 72-pixel status bar pxToReject ends up
        // as 222.
        pxToReject = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50f,
                displayMetrics);

        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, and result then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        pxToReject = pxToReject + result;

        //save result
        SharedPreferences sp = context.getSharedPreferences("settings", 0);
        // Mode 0 is MODE_PRIVATE. commit writes synchronously and blocks the calling thread until
        // the value is stored.
        sp.edit().putInt("px_to_reject", pxToReject).commit();


    }
}
