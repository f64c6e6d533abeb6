/*
 * Polls the condition between main-looper drains and 50 ms sleeps, for at most 200 rounds. It ends
 * silently on timeout, so callers must assert afterwards; a final drain runs work posted during
 * the last round.
 */
package com.android.droi.searchbox;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Lets the main looper and the app's background threads run until a condition holds (10 s at most).
 */
public final class Await {
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
