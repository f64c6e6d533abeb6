/*
 * Shows a splash with an ad before forwarding to an intent handed in by another app.
 * loadSplashData forwards at once when origin_p is missing, the network is unusable, the package
 * has no stored timestamp, or the hour interval has not passed. Otherwise it refreshes the
 * timestamp, shows the origin app's icon and text, and requests a splash ad into adLayout.
 * skipToTarget parses origin_i, strips its selector and URI-grant flags, starts it if it resolves
 * to an exported activity or one in another package, then finishes. isPaused, adOpenState and
 * SchemeActivity's scheme_splash_key decide whether a resume forwards again.
 */
package com.android.droi.searchbox;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.AdView;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.android.droi.searchbox.utils.SkipSplashData;

import java.util.HashMap;
import java.util.Map;

import unnamed.Analytics;
import unnamed.AdConfig;
import com.google.gson.Gson;
import unnamed.IRemoteData;
import unnamed.PermissionChecker;
import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;
import unnamed.SkipSplashAdListener;
import unnamed.SplashCache;
import unnamed.SystemInfo;
import unnamed.TaskCounter;

public class SkipBrowserSplashActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout adLayout;
    public AdView adView;
    public ImageView splashImageView;
    public TextView splashTextView;
    public RelativeLayout contentLayout;
    public String TAG = SkipBrowserSplashActivity.class.getSimpleName();
    public Handler handler = new Handler();
    public Context context;
    /**
     * Compared in onRequestPermissionsResult, where only this request code is handled.
     */
    public final int permissionRequestCode = 303;
    /**
     * Set on every pause. onResume forwards when it is still true, unless scheme_splash_key has
     * cleared it.
     */
    public boolean adOpenState = false;
    /**
     * While true, skipToTarget does nothing: no target starts and no finish is posted.
     */
    public boolean isPaused = false;
    public String originPackage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SearchLog.adsLog(TAG, "skip:"+TaskCounter.getInstance().getActiveCount());
        //5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            //让应用的主体内容占用系统状态栏的空间，并使用浅色状态栏
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            //让应用的主体内容占用系统状态栏的空间，并使用浅色状态栏
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            //设置状态栏颜色
            window.setStatusBarColor(Color.GRAY);
        }
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.search_box_browser_splash_layout);

		splashTextView = (TextView) findViewById(R.id.splash_text);
		splashImageView = (ImageView) findViewById(R.id.splash_icon);

        adLayout = (RelativeLayout) findViewById(R.id.browser_activity_ad_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.browser_content_layout);

        loadSplashData();

    }

    /**
     * Back is ignored, so the screen is left only through skipToTarget.
     */
    @Override
    public void onBackPressed() {  //do nothing
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls in loadSplashData and skipToTarget read the new
        // intent.
        setIntent(intent);
        loadSplashData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, including one caused by the ad or the target opening, sets adOpenState, so
        // the next resume forwards.
        isPaused = true;
        adOpenState = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array means the request was interrupted, so nothing is checked.
        if (permissions == null || permissions.length <= 0) {
            return;
        }

        switch (requestCode) {
            case permissionRequestCode:
                if (!checkPhonePermissions()) {
                    SearchLog.adsLog(TAG, "请打开电话权限，否侧可能获取不到新闻..");
                }

                break;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_skip1:
                // Only disables the button; this does not forward or finish.
                v.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // scheme_splash_key is true while SchemeActivity exists, and in that case this resume does
        // not forward.
        boolean schemeKey = SearchBoxPrefs.getBoolean(SkipBrowserSplashActivity.this, "scheme_splash_key", false);
        SearchLog.adsLog(TAG, "onResume skipschemeKey:" + schemeKey);
        if (schemeKey) {
            adOpenState = false;
        }

        SearchLog.adsLog(TAG, "onResume isOpenAdState:" + adOpenState);
        if (adOpenState) {
            skipAfterDelay();
        }
    }

    public boolean checkPhonePermissions() {
        return PermissionChecker.checkPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE});
    }

    /**
     * Called from onCreate and onNewIntent. Every early exit calls skipToTarget(false), which
     * forwards without delay.
     */
    public synchronized void loadSplashData() {
	    final Intent starter = this.getIntent();
    		if (starter != null) {
        		originPackage = starter.getStringExtra("origin_p");

        		if (TextUtils.isEmpty(originPackage)) {
        	    	    skipToTarget(false);
                    return;
        		}

        		// Check network status
        		boolean netOk = SystemInfo.isNetworkUsable(this);
        		SearchLog.adsLog(TAG,"skip>>>>>>>>>>>>>>>>> netWorkIsOk:"+netOk);
        		if (!netOk) {
                	    skipToTarget(false);
            		return;
        		}

                try {
                McpReportManager.commonEnterKeyReport(context, "skip_"+originPackage);
                Gson gson = new Gson();
                String key = "skip_"+originPackage;
                String dataRaw = SplashCache.getCachedValue(context, key);
                SearchLog.adsLog(TAG, "["+key+"]:"+dataRaw);
                // The first visit for a package only stores the current time and forwards without
                // an ad, so an ad can appear from the second visit on.
                if (TextUtils.isEmpty(dataRaw)) {
                    // Add cache
                    SkipSplashData sData = new SkipSplashData();
                    sData.setPkg(key);
                    sData.setLastTime(System.currentTimeMillis());
                    SplashCache.putCachedValue(context, key, gson.toJson(sData));

                    skipToTarget(false);
                    return;
                }

                SkipSplashData sData = gson.fromJson(dataRaw, SkipSplashData.class);
                boolean timeIsOk = false;
                if (sData != null) {
                    // The interval is in hours. A missing preference gives -1, which keeps
                    // timeIsOk false, so no ad is ever shown. For example, an interval of 2.5
                    // needs more than 1000*2.5*3600 = 9,000,000 ms since the stored time.
                    float interval = SearchBoxPrefs.getFloat(context, "search_box_skip_splash_interval_ad", -1);
                    if (interval >= 0) {
                        // abs makes a clock that moved backwards count as elapsed time.
                        long diffTime = Math.abs(System.currentTimeMillis() - sData.getLastTime());
                        if (diffTime > (1000 * interval * 60 * 60)) {
                            timeIsOk = true;
                        }
                    }

                    SearchLog.adsLog(TAG,"skip>>>>>>>>>>>>>>>>> timeIsOk:"+timeIsOk+",interval:"+interval);
                    if (!timeIsOk) {
                        skipToTarget(false);
                        return;
                    }

                    // The timestamp is refreshed only when an ad is about to be requested.
                    sData.setLastTime(System.currentTimeMillis());
                    SplashCache.putCachedValue(context, key, gson.toJson(sData));
                }

            Bitmap iconBmp = null;
            Bundle data = starter.getExtras();
            if (data != null) {
                  Parcelable p = data.getParcelable("bitmap");
                  if (p != null) {
                    if (p instanceof Bitmap) {
                    }
                  }

                  // The icon can come from a binder extra under MyRemoteData. If the remote call
                  // throws, iconBmp stays null.
                  IBinder b = data.getBinder("MyRemoteData");

                  if (b != null) {
                      if ((b instanceof IBinder) != false) {
                           IRemoteData iRemoteData = IRemoteData.Stub.asInterface(b);
                           try {
                               iconBmp = iRemoteData.getIcon();
                               SearchLog.adsLog(TAG,"skip>>>>>>>> remoteData bitmap:"+iconBmp);
                           } catch (Exception me) {
                               SearchLog.adsLog(TAG,"skip>>>>>>>> remoteData e:"+me);
                           }
                      }
                  }
            }

            if (iconBmp != null) {
                this.splashImageView.setImageBitmap(iconBmp);
            }

            // Falls back to the origin package's own app icon; if the package lookup throws, the
            // layout's default image stays.
            if (iconBmp == null) {
                   try {
                       PackageInfo info = getPackageManager().getPackageInfo(originPackage,0);
                       Drawable mDrawable = info.applicationInfo.loadIcon(getPackageManager());
                       this.splashImageView.setImageDrawable(mDrawable);
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
            }

            String strSplashText = starter.getStringExtra("origin_t");
            SearchLog.adsLog(TAG,"skip>>>>>>>>>>>>>>>>>strSplashText:"+strSplashText);
            if(!TextUtils.isEmpty(strSplashText)){
                splashTextView.setText(strSplashText);
            }

                SearchLog.adsLog(TAG,"skip>>>>>>>>>>>>>>>>>load ad = ");
                try {
                        if (contentLayout != null) {
                                int sH = SystemInfo.getStatusBarHeight(context);
                                // Top padding of status-bar height plus 2 px keeps content below
                                // the status bar that the window draws under.
                                contentLayout.setPadding(0, sH+2, 0, 0);
                        }

        		// Requests an ad with a 3000 ms request timeout and 3500 ms splash timeouts, drawn
        		// into adLayout. Ad events go to the SkipSplashAdListener set below.
        		AdRequestConfig sloganAdRequestConfig = new AdRequestConfig.Builder().AdSize(20151019).slotId(AdConfig.splashSlotId).requestTimeOutMillis(3000L).gdtSplashTimeoutMillis(3500).toutiaoSplashTimeoutMillis(3500).widthPX(1080).heightPX(1920).splashContainer(adLayout).build();
                        adView = new AdView(this, sloganAdRequestConfig);
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put("AdsType", "Skip_Fenvezo_Splash_Ad_Request");
                        Analytics.reportEvent(this, hashMap);
                        setAdListener();
                } catch (Exception e) {
                    SearchLog.adsLog(TAG,"server data err:"+e.toString());
                    skipToTarget(false);
                }
            } catch (Exception e) {
                SearchLog.adsLog(TAG,"initData data err:"+e.toString());
                skipToTarget(false);
            }
        }
    }


    public final void setAdListener() {
        if (this.adView != null) {
            this.adView.setListener(new SkipSplashAdListener(this));
        }
    }


    /**
     * Does nothing while paused. Otherwise it starts the target, then posts finish with a 100 ms
     * delay when isDelay is true, or 0 ms when it is false.
     */
    public void skipToTarget(boolean isDelay) {
        SearchLog.adsLog(TAG,"skip>>>splash>>>>>>>>>>>>skip =,iAmPause:"+isPaused);
        if (!isPaused) {
            final Intent starter = getIntent();
            if (starter != null) {
                String originIntenturl = starter.getStringExtra("origin_i");
                if (!TextUtils.isEmpty(originIntenturl)) {
                    try {
                        Intent itt=Intent.parseUri(originIntenturl,Intent.URI_ANDROID_APP_SCHEME);
                        // Clearing the selector and the URI-grant flags means the parsed intent
                        // neither routes through a selector nor carries URI grants to the target.
                        itt.setSelector(null);
                        itt.setFlags(itt.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        ActivityInfo target = itt.resolveActivityInfo(getPackageManager(), 0);
                        // A target inside this app is started only if exported, a target in
                        // another package is started as resolved, and an intent that resolves to
                        // nothing is not started.
                        if (target != null && (target.exported || !getPackageName().equals(target.packageName))) {
                            startActivity(itt);
                        } else {
                            SearchLog.adsLog(TAG,"skip target not allowed:"+originIntenturl);
                        }
                    }catch (Exception me) {
                        SearchLog.adsLog(TAG,"skip err:"+me);
                    }
                }
            }

            // The isFinishing check avoids a second finish when this runs after an earlier skip.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        finish();
                    }
                }
            };
            long delay = isDelay ? 100 : 0;
            handler.postDelayed(runnable, delay);
        }
    }



    /**
     * Called from onResume; it forwards using the 100 ms finish delay.
     */
    public void skipAfterDelay() {
        skipToTarget(true);
    }


    @Override
    public void onDestroy() {
        // Removing pending callbacks first keeps a posted finish from running after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        SearchLog.adsLog("search_ad", ">>>>>>>>>>>>>>onDestroy =====");
        if (adView != null) {
            adView.onDestroyAd();
        }
    }
}
