/*
 * Covers both ends of copying stored preferences from package com.android.droi.searchbox to the
 * running application over the SpDataService binder interface. On the sending side, SchemeActivity
 * started with schemeFlag 1 starts the service action and finishes, and SpDataRemoteService
 * answers with typed bean lists read from SearchBoxPrefs. On the receiving side,
 * Search_Box_Application.onCreate binds to the old package's service, copies the beans into
 * SearchBoxPrefs and sets a system setting flag. It then unbinds and starts the old package's
 * SchemeActivity with schemeFlag 1.
 */
package com.android.droi.searchbox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import com.android.droi.searchbox.SchemeActivity;
import com.android.droi.searchbox.Search_Box_Application;
import com.android.droi.searchbox.SpBooleanBean;
import com.android.droi.searchbox.SpFloatBean;
import com.android.droi.searchbox.SpIntBean;
import com.android.droi.searchbox.SpLongBean;
import com.android.droi.searchbox.SpStingBean;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SearchBoxPrefs;
import unnamed.SpDataService;

/** The preferences hand-off between the old and the new package (both sides). */
@RunWith(RobolectricTestRunner.class)
public class PrefsHandOffTest {

    @Test
    public void schemeFlagStartsTheAidlServiceAndFinishes() {
        Intent intent = new Intent().putExtra("schemeFlag", 1);
        SchemeActivity activity = Robolectric.buildActivity(SchemeActivity.class, intent).create().get();
        // The started intent carries both the action and an explicit package, and that pair is
        // what the binding test below matches on.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.android.droi.searchbox.aidl", started.getAction());
        assertEquals("com.android.droi.searchbox", started.getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boundServiceHandsOverTheStoredPreferences() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchBoxPrefs.putBoolean(app, "FIRST_PROTOCOL_OK", true);
        SearchBoxPrefs.putString(app, "skin", "blue");
        // onBind receives the same action the application binds with. Stub.asInterface on a binder
        // from the same process returns the service object itself, so the calls below run directly
        // in the test.
        IBinder binder = Robolectric.setupService(SpDataRemoteService.class)
                .onBind(new Intent("com.android.droi.searchbox.aidl"));
        SpDataService data = SpDataService.Stub.asInterface(binder);
        List<SpBooleanBean> booleans = data.getSpBooleanBeans();
        List<SpStingBean> strings = data.getSpStringBeans();
        // The boolean list holds exactly the one key stored above and the int list is empty, so
        // only keys that were actually stored cross the interface.
        assertEquals(1, booleans.size());
        assertEquals("FIRST_PROTOCOL_OK", booleans.get(0).getKey());
        assertTrue(booleans.get(0).getValue());
        assertEquals("blue", strings.get(0).getValue());
        assertEquals(0, data.getSpIntBeans().size());
    }

    /** A bean as the old package's service sends it: key, then value. */
    private static <T> List<T> one(Parcelable.Creator<T> creator, String key, String value) {
        // The bean's creator reads the key and then the value. The parcel is therefore written in
        // that order and rewound to position 0 before createFromParcel; without the rewind,
        // reading would start past the written data.
        Parcel p = Parcel.obtain();
        p.writeString(key);
        p.writeString(value);
        p.setDataPosition(0);
        return Collections.singletonList(creator.createFromParcel(p));
    }

    @Test
    public void theNewPackageTakesOverTheOldPackagesPreferencesOnce() throws Exception {
        Search_Box_Application app = (Search_Box_Application) RuntimeEnvironment.getApplication();
        PackageInfo old = new PackageInfo();
        old.packageName = "com.android.droi.searchbox";
        // Makes a package with the old name appear installed to the application's package manager.
        shadowOf(app.getPackageManager()).installPackage(old);
        // The old side is a local Stub that returns one string bean, skin = blue, and empty lists
        // for every other type.
        SpDataService oldData = new SpDataService.Stub() {
            public List<SpStingBean> getSpStringBeans() { return one(SpStingBean.CREATOR, "skin", "blue"); }
            public List<SpIntBean> getSpIntBeans() { return Collections.emptyList(); }
            public List<SpBooleanBean> getSpBooleanBeans() { return Collections.emptyList(); }
            public List<SpLongBean> getSpLongBeans() { return Collections.emptyList(); }
            public List<SpFloatBean> getSpFloatBeans() { return Collections.emptyList(); }
        };
        // Robolectric answers a bindService call for exactly this intent, action plus package,
        // with oldData's binder; an intent built differently would not match.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.droi.searchbox.aidl").setPackage("com.android.droi.searchbox"),
                new ComponentName("com.android.droi.searchbox", SpDataRemoteService.class.getName()), oldData.asBinder());

        // onCreate is called directly on the test application. Idling the main looper afterwards
        // runs the posted work, including the service connection callback, before the assertions
        // read the results.
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("blue", SearchBoxPrefs.getString(app, "skin"));
        // A value of 1 in cp_searchbox_data_flag records that the hand-off took place; 0, the
        // default read here, means it did not.
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "cp_searchbox_data_flag", 0));
        // The connection the application bound with was unbound again after the copy.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(app.serviceConnection));
        Intent scheme = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.droi.searchbox.SchemeActivity", scheme.getComponent().getClassName());
        assertEquals(1, scheme.getIntExtra("schemeFlag", 0));
    }
}
