/*
 * Shows a draggable label in a system overlay window for as long as the service lives. onCreate
 * adds it when overlays are allowed, and onDestroy removes it. onBind returns null, so the service
 * is started and stopped with intents.
 */
package com.android.droi.searchbox.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import unnamed.DragTouchListener;

/**
 * The debug page's floating window: while the service runs, a small label floats over other
 * apps (when the overlay permission is granted); a finger drags it (DragTouchListener).
 */
public class FxService extends Service {
    public TextView rootView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    @Override
    public void onCreate() {
        super.onCreate();
        // Without the overlay permission on API 23 and up, the service runs with no view. rootView
        // stays null, which onDestroy checks.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            return;
        }
        rootView = new TextView(this);
        rootView.setText("搜索");
        rootView.setOnTouchListener(new DragTouchListener(this));
        // From API 26, third-party overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE. NOT_FOCUSABLE leaves key input with the app underneath, and TRANSLUCENT
        // allows a transparent background.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-left gravity makes the x and y offsets count from the screen's top-left corner, and
        // those offsets are what the drag changes.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(rootView, layoutParams);
    }

    @Override
    public void onDestroy() {
        if (rootView != null) {
            // Removing the view before the service ends keeps the overlay window from leaking.
            windowManager.removeView(rootView);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
