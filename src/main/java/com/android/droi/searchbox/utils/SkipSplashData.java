/*
 * A plain mutable record with public fields and setters; pkg has no getter, so readers use the
 * field directly.
 */
package com.android.droi.searchbox.utils;

/**
 * When the splash before another app (SkipBrowserSplashActivity) last showed an ad for that app;
 * stored as JSON in SplashCache under "skip_" + the app's package.
 */
public class SkipSplashData {
    public String pkg;
    public long lastTime;

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
