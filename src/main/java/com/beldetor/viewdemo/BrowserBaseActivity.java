/*
 * Gives the browser screens a common onCreate that stores the activity as activityContext and sets
 * up the status bar before subclasses inflate their layouts. When useStatusBarColor is true,
 * content is laid out behind the status bar with the light-status-bar flag set, over a transparent
 * bar from API 23 or a gray bar on API 21 and 22. When it is false, the window goes fullscreen. A
 * subclass has to change useStatusBarColor before calling super.onCreate for the change to take
 * effect.
 */
package com.beldetor.viewdemo;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BrowserBaseActivity extends AppCompatActivity {
    public Context activityContext;
    public boolean useStatusBarColor = true;

    /**
     * 设置暗色状态栏
     * @param dark true: 暗色状态栏
     */
    public void setLightStatusBar(boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (dark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;

        if (useStatusBarColor) {
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = getWindow();
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                int color = Color.GRAY;
                window.setStatusBarColor(color);
            }
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
