package com.android.droi.searchbox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import com.android.droi.searchbox.SchemeActivity;
import com.android.droi.searchbox.SpBooleanBean;
import com.android.droi.searchbox.SpStingBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SearchBoxPrefs;
import unnamed.SpDataService;

/** The preferences hand-off between the old and the new package (the old package's side). */
@RunWith(RobolectricTestRunner.class)
public class PrefsHandOffTest {

    @Test
    public void schemeFlagStartsTheAidlServiceAndFinishes() {
        Intent intent = new Intent().putExtra("schemeFlag", 1);
        SchemeActivity activity = Robolectric.buildActivity(SchemeActivity.class, intent).create().get();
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
        IBinder binder = Robolectric.setupService(SpDataRemoteService.class)
                .onBind(new Intent("com.android.droi.searchbox.aidl"));
        SpDataService data = SpDataService.Stub.asInterface(binder);
        List<SpBooleanBean> booleans = data.getSpBooleanBeans();
        List<SpStingBean> strings = data.getSpStringBeans();
        assertEquals(1, booleans.size());
        assertEquals("FIRST_PROTOCOL_OK", booleans.get(0).getKey());
        assertTrue(booleans.get(0).getValue());
        assertEquals("blue", strings.get(0).getValue());
        assertEquals(0, data.getSpIntBeans().size());
    }
}
