/*
 * Gives every search box screen an edge-to-edge window. From API 21 the content lays out under a
 * transparent status bar, and from API 23 subclasses can switch the status bar icons between light
 * and dark through setSubPageMode. Both the window flags and `context` are set in onCreate, so
 * subclasses must call super.onCreate before relying on either.
 */
package com.android.droi.searchbox;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the search box's screens (the twin of com.beldetor.viewdemo.BrowserBaseActivity). It
 * keeps itself as `context` from onCreate on and draws the content under a transparent status bar.
 */
public class Search_BaseActivity extends AppCompatActivity {
    /**
     * Null until onCreate runs, then the activity itself for its whole life.
     */
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the layout extend beneath the status bar while
        // keeping the insets steady, and the transparent color lets the content show through.
        // Below API 21 the window keeps whatever the theme gives it.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * A sub page (the video tab, the search page) has a light background: the status bar then
     * shows dark icons.
     */
    public void setSubPageMode(boolean subPage) {
        // Flips only the light-status-bar bit of the current flags, so the fullscreen flags set in
        // onCreate survive. Below API 23 the call does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            int vis = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(subPage ? vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
