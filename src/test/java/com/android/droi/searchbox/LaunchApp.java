/*
 * Resolves the package's MAIN/LAUNCHER activity through the package manager, starts it with full
 * setup and drains the main looper. It then captures the window to a PNG whose path comes from the
 * launch.out property. If a dialog is showing, its decor view is laid out at the capture's width
 * and drawn centred over a dimmed capture, and the file is rewritten. Nothing is asserted; all
 * results go to standard output.
 */
package com.android.droi.searchbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServerRule;

/**
 * Not a test: starts the app as Android does (the manifest's Application, then its MAIN/LAUNCHER
 * activity) under Robolectric, with the stand-in server for the app's outside servers running, and
 * saves a screenshot. A plain `mvn test` skips it (the name does not
 * end in Test); run it with:  mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // An empty query result ends the run with a message and no screenshot, not a failure.
        if (found.isEmpty()) {
            System.out.println("No MAIN/LAUNCHER activity in the manifest: the launcher is "
                    + "com.android.droi.searchbox.Activity_Splash (see the README's start section).");
            return;
        }
        String name = found.get(0).activityInfo.name;
        // Only the first match is launched; this cast from Class.forName is why the method
        // suppresses the unchecked warning.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // Closing the controller at the end of the block releases the activity after the capture.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls,
                main.setClassName(app, name)).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            File png = new File(System.getProperty("launch.out", "target/screenshots/launch.png"));
            // The returned bitmap becomes the canvas below, so the dialog is painted onto the
            // captured pixels.
            Bitmap shot = Screens.capture(c.get(), png);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // the consent dialog of a fresh install has its own window: draw it over the splash
                View top = dialog.getWindow().getDecorView();
                // The width is exact and the height at most the capture's, so the dialog wraps its
                // content but never exceeds the screen. The translate by (capture height − dialog
                // height) / 2 centres it: at 360×640 dp and xhdpi the capture is 1280 px tall, so
                // a 400 px dialog starts at y 440.
                top.measure(View.MeasureSpec.makeMeasureSpec(shot.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(shot.getHeight(), View.MeasureSpec.AT_MOST));
                top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
                Canvas canvas = new Canvas(shot);
                // The whole capture is filled with this colour before the dialog is drawn, so the
                // dialog sits above it.
                canvas.drawColor(0x99000000);
                canvas.translate(0, (shot.getHeight() - top.getMeasuredHeight()) / 2f);
                top.draw(canvas);
                // The composed image replaces the earlier file; the quality value has no effect on
                // lossless PNG.
                try (FileOutputStream out = new FileOutputStream(png)) {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Showing the consent dialog (" + dialog.getClass().getName() + ")");
            }
            System.out.println("Launched " + name + " -> screenshot " + png.getAbsolutePath());
        }
    }
}
