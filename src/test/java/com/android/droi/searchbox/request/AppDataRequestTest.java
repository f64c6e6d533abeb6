/*
 * Runs AppDataRequest.getAppDataConfig against the server rule and checks both the tab list handed
 * to the callback and what the request writes into AdPrefs. A version stored per module id is
 * compared with the response: 431 moves to 5 and its config and splash data are stored, while 430,
 * preset to 3, keeps 3 and no skin data from the response is stored. The callback arrives
 * asynchronously, so the test waits for it by sleeping and idling the main looper.
 */
package com.android.droi.searchbox.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.droi.searchbox.response.AppDataBean;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServerRule;
import unnamed.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class AppDataRequestTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void newerModulesAreStoredAndTheTabListHandedBack() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Presets module 430 at version 3, so the response meets a version already held rather
        // than an empty store.
        AdPrefs.saveVersionControl(context, 430, 3);
        List<AppDataBean> got = new ArrayList<>();

        AppDataRequest.getAppDataConfig(context, new AppDataCallback() {
            @Override
            public void updateDataS(AppDataBean bean) {
                got.add(bean);
            }

            @Override
            public void updateBrowserDataS(BrowserAppDataBean bean) {
            }
        });
        // Waits at most 250 × 20 ms, about 5 seconds, and idles the main looper each time so that
        // the posted callback can run. If it never comes, got.get(0) below throws
        // IndexOutOfBoundsException instead of failing an assertion.
        for (int i = 0; i < 250 && got.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("推荐", got.get(0).getTab_news().get(0).getTab_name());
        assertEquals(5, AdPrefs.getVersionControl(context, 431));
        assertTrue(AdPrefs.getServerConfigData(context).contains("m.baidu.com"));
        assertTrue(AdPrefs.getServerSplashData(context).contains("秋季新品"));
        // These two assertions together check that module 430 was left as it was: its version is
        // unchanged and the skin data holds nothing from the response.
        assertEquals(3, AdPrefs.getVersionControl(context, 430));
        assertFalse(AdPrefs.getServerSkinData(context).contains("星空"));
    }
}
