/*
 * Drives the two search settings screens and reads stored values back through SwitchConfig with a
 * default of true, so a false result proves a value was written. SettingActivity's history switch
 * and its link to the per-source screen come first. Then SwitchSettingsActivity's master switch is
 * checked against the six source switches.
 */
package com.tallalix.swipedownsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tallalix.swipedownsearch.activity.SettingActivity;
import com.tallalix.swipedownsearch.activity.SwitchSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SwitchConfig;

@RunWith(RobolectricTestRunner.class)
public class SearchSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aSwitchTurnedOffIsSavedAndTheTypesScreenOpens() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // In a fresh app, before anything is stored, the history switch starts checked.
        assertTrue(activity.binding.settingOne.switchButtonLock.isChecked());

        activity.binding.settingOne.switchButtonLock.performClick();
        // With true as the default, this fails both when nothing was written and when true was
        // written.
        assertFalse(SwitchConfig.getBoolean(app, "history_switch", true));

        // Clicking the container is expected to open the per-source screen, which
        // getNextStartedActivity then reports.
        activity.binding.constraintContainer.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SwitchSettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theAllSwitchTurnsEverySourceOffAndOneSourceBackTurnsAllOff() {
        SwitchSettingsActivity activity = Robolectric.buildActivity(SwitchSettingsActivity.class).setup().get();
        assertTrue(activity.allSwitch.isChecked());

        activity.allSwitch.performClick();
        // The key is passed as the assertion message, so a failure names the switch that stayed
        // on.
        for (String key : new String[]{"localapp_switch", "localsetting_switch", "file_switch", "sms_switch", "contact_switch", "theme_switch"}) {
            assertFalse(key, SwitchConfig.getBoolean(app, key, true));
        }

        // Turning one source back on is expected to store true for it and uncheck the master
        // switch, because the sources are no longer all on.
        activity.fileSwitch.performClick();
        assertTrue(SwitchConfig.getBoolean(app, "file_switch", true));
        assertFalse(activity.allSwitch.isChecked());
    }
}
