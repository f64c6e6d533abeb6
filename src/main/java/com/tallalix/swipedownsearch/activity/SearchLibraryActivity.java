/*
 * Hosts the search screen. onCreate inflates a layout whose root is a BaseSearchView, shows its
 * content and asks for storage, SMS and contacts permissions. Only when WallpaperCache holds no
 * blurred wallpaper yet does it register a receiver for wallpaper changes and blur the current
 * wallpaper once. loadBlurredWallpaper serves both that first load and later change broadcasts: it
 * writes the static cachedBlurredWallpaper and hands the result to WallpaperCache. finish clears
 * the view model's search-visible flag, unregisters the receiver if one was registered, and closes
 * with a short fade.
 */
package com.tallalix.swipedownsearch.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;

import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;
import com.google.android.renderscript.Toolkit;

import unnamed.DisplayUtils;
import unnamed.SearchLog;
import unnamed.WallpaperCache;

public class SearchLibraryActivity extends AppCompatActivity {
    /**
     * Static, so the last blurred bitmap outlives any single activity instance; it is left
     * unchanged when the storage permission is missing.
     */
    public static Bitmap cachedBlurredWallpaper;

    public BaseSearchView searchView;
    public SearchViewModel viewModel;

    /**
     * Non-null only when onCreate registered it; finish relies on that to decide whether to
     * unregister.
     */
    public WallpaperReceiver wallpaperReceiver;

    public class WallpaperReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The returned bitmap is ignored here; what matters is the refreshed static field and
            // the copy saved through WallpaperCache.
            loadBlurredWallpaper(context);
        }
    }

    /**
     * Returns the blurred wallpaper, or null when read permission is not granted, when any step
     * throws, or when no usable bitmap results.
     */
    public static Bitmap loadBlurredWallpaper(Context context) {
        //没有读取存储权限，不可以读取壁纸；
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            Drawable wallpaperDrawable = wallpaperManager.getDrawable();

            // A drawable that is not a BitmapDrawable leaves the static field holding the previous
            // call's bitmap, and that bitmap is what the next steps scale and blur.
            if (wallpaperDrawable instanceof BitmapDrawable bitmapDrawable) {
                cachedBlurredWallpaper = bitmapDrawable.getBitmap();
            }

            //模糊处理
            if (cachedBlurredWallpaper != null && !cachedBlurredWallpaper.isRecycled()) {
                // 按比例缩放图像
                cachedBlurredWallpaper = Bitmap.createScaledBitmap(cachedBlurredWallpaper, cachedBlurredWallpaper.getWidth() * DisplayUtils.getScreenHeight(context) / cachedBlurredWallpaper.getHeight(), DisplayUtils.getScreenHeight(context), true);

                // The step above scales to screen height and keeps the aspect ratio, multiplying
                // before the integer divide: a 1080x1920 wallpaper on a 2400-pixel-tall screen
                // becomes 1350x2400. The result is then blurred with radius 25.
                cachedBlurredWallpaper = Toolkit.INSTANCE.blur(cachedBlurredWallpaper, 25);
            }
            SearchLog.v("WallpaperReceiver", ">>>>>>>>>>>bitmap = " + cachedBlurredWallpaper);
            // 保存模糊后的壁纸
            if (cachedBlurredWallpaper != null) {
                // Saved only when a bitmap exists, so WallpaperCache never receives null from
                // here.
                WallpaperCache.saveBlurredWallpaper(cachedBlurredWallpaper);
            }
        } catch (Exception e) {
            SearchLog.e("WallpaperReceiver", "wallpaperBlur exception " + e.getMessage());
            // Any failure in reading, scaling, blurring or saving returns null, though the static
            // field may already hold an intermediate bitmap.
            return null;
        }
        // Recycled bitmaps can no longer be drawn, so they are reported as null too.
        if (cachedBlurredWallpaper != null && !cachedBlurredWallpaper.isRecycled()) {
            return cachedBlurredWallpaper;
        }
        return null;
    }

    @Override
    public void finish() {
        // Observers of the view model see search hidden before the activity closes.
        viewModel.searchVisible.setValue(false);
        // Guarded because the receiver exists only when onCreate found no cached wallpaper;
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        if (wallpaperReceiver != null)
            unregisterReceiver(wallpaperReceiver);
        super.finish();
        // Called after super.finish so the closing transition uses the short fade animations.
        overridePendingTransition(R.anim.fade_in_short_time, R.anim.fade_out_short_time);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        setContentView(R.layout.activity_search_library);
        //内容绘制到系统栏区域
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // The layout's root view is the search view itself, so its content can be shown right
        // after inflation.
        searchView = findViewById(R.id.root);
        searchView.showContent();
        requestPermissions();


        //注册壁纸变化的广播接收者
        SearchLog.v("WallpaperReceiver", ">>>>>>>>>>>onCreate bitmap = " + WallpaperCache.blurredWallpaper.get());
        // When a blurred wallpaper is already cached, both the receiver and the initial blur are
        // skipped, so this instance does not react to later wallpaper changes.
        if ( WallpaperCache.blurredWallpaper.get() == null) {
            wallpaperReceiver = new WallpaperReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
            registerReceiver(wallpaperReceiver, filter);

            // 初始加载
            loadBlurredWallpaper(this);
        }
    }

    /**
     * If any one of the four permissions is missing, all four are requested together; the outcome
     * arrives through the activity's permission-result callback under request code 1123.
     */
    public void requestPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，则发起请求
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS}, 1123);
        }
    }
}
