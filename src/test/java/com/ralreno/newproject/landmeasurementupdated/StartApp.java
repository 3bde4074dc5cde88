/*
 * Queries the package manager for the launcher activities of the app's own package, then for each
 * one builds it through its full lifecycle under Robolectric, drains the main looper, draws its
 * screen into an ARGB bitmap and saves that as a PNG named after the activity's simple class name.
 * The output folder is made once before the loop, and each written path is printed.
 */
package com.ralreno.newproject.landmeasurementupdated;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, the Android host here (README): starts every launcher entry
 * of the manifest as Android does and writes each screen to target/screens/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app, so launcher entries of other packages on the
        // device are never started.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        File screens = new File("target/screens");
        // mkdirs returns false when the folder already exists; the result is ignored, so a rerun
        // overwrites the earlier pictures.
        screens.mkdirs();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            // asSubclass throws ClassCastException for an entry that is not an Activity, which
            // fails the test before buildActivity is reached.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // Work the activity posted while starting has run only after this idle, so the picture
            // includes it.
            shadowOf(Looper.getMainLooper()).idle();
            // A scrolling screen is written whole, its content at full height.
            View screen = activity.getWindow().getDecorView();
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            if (content instanceof ScrollView) screen = ((ScrollView) content).getChildAt(0);
            // The bitmap takes the view's laid-out size; a width or height of zero makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File(screens, type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + type.getName() + ": " + file);
        }
    }
}
