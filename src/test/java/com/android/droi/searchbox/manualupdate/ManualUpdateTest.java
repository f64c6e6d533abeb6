/*
 * Calls UpdateManager's query, download and install steps in that order against the UpdateRoute
 * that StandInServerRule serves, and checks their return codes, the stored newer-version info and
 * the install intent. setUp clears the manager and both preference holders because they are static
 * and would otherwise keep the previous test's application and data. The second test lowers the
 * offered version to 1 before querying.
 */
package com.android.droi.searchbox.manualupdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import standin.FileRoute;
import standin.StandInServerRule;
import standin.UpdateRoute;
import unnamed.UpdateManager;
import unnamed.UpdatePrefs;

/**
 * The manual update check of the settings screen: UpdateManager asks the stand-in update route,
 * then downloads the offered APK and hands it to the installer; without a newer version it says
 * so.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualUpdateTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // mounted external storage: files go to the test's own folder, not to the host's /data
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a device with free space where the update is saved
        ShadowStatFs.registerStats(com.tallalix.updateself.helper.Util.getDownloadDir(app), 100000, 100000, 100000);
        // singletons of the test JVM
        UpdateManager.instance = null;
        UpdatePrefs.newInfoPrefs = null;
        UpdatePrefs.selfPrefs = null;
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedToTheInstaller() throws Exception {
        UpdateManager manager = UpdateManager.getInstance(app);
        // Here queryUpdate returns 0 when version 2 is offered, and theSameVersionIsTheLatest
        // shows it returns 1 when version 1 is offered; downloadUpdate(0) and installUpdate(1)
        // each return 1 in this flow.
        assertEquals(0, manager.queryUpdate());
        assertEquals(2, UpdatePrefs.loadNewInfo(app).versionCode);
        assertEquals(1, manager.downloadUpdate(0));
        assertEquals(1, manager.installUpdate(1));

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data URI must resolve through the content resolver to exactly the
        // bytes FileRoute serves.
        assertArrayEquals(FileRoute.bytesOf("/download/update.apk"),
                app.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }

    @Test
    public void theSameVersionIsTheLatest() {
        // With version 1 offered, queryUpdate returns 1 and getNewerUpdate keeps nothing.
        server.route(UpdateRoute.class).offeredVersion = 1;
        assertEquals(1, UpdateManager.getInstance(app).queryUpdate());
        assertNull(UpdatePrefs.getNewerUpdate(app));
    }
}
