/*
 * Creates the androidx.startup provider under the app's startup authority and checks that
 * OaidInitializer ran eagerly. An initializer counts as eager only when it is discovered through
 * that provider's manifest metadata, so this also checks the manifest entry.
 */
package com.tallalix.oaid;

import static org.junit.Assert.assertTrue;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OaidInitializerTest {
    @Test
    public void theAppStartRunsTheOaidInitializer() {
        // Android creates the manifest's providers when the process starts; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.tallalix.searchbox.androidx-startup");
        assertTrue(AppInitializer.getInstance(RuntimeEnvironment.getApplication())
                .isEagerlyInitialized(OaidInitializer.class));
    }
}
