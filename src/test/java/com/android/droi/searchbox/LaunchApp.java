package com.android.droi.searchbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.io.File;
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
        if (found.isEmpty()) {
            System.out.println("No MAIN/LAUNCHER activity in the build yet: the launcher "
                    + "com.android.droi.searchbox.Activity_Splash and Search_Box_Application wait for "
                    + "MainActivity's home and video fragments and the push service (see the README's "
                    + "start section).");
            return;
        }
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls,
                main.setClassName(app, name)).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            File png = new File(System.getProperty("launch.out", "target/screenshots/launch.png"));
            Screens.capture(c.get(), png);
            System.out.println("Launched " + name + " -> screenshot " + png.getAbsolutePath());
        }
    }
}
