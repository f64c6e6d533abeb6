/*
 * Shows the game center inside this activity, gated by privacy consent and paired with an optional
 * "add game shortcut" prompt. onCreate asks isShortcutInstalled whether the current launcher's
 * favorites already hold the shortcut. If the shortcut is missing and the user has not turned off
 * the reminder, it prepares the shortcut dialog; otherwise it hides the add-shortcut text. Without
 * privacy consent a loading dialog is shown first, and its callback either starts the game center
 * or finishes the activity. showGameCenter also records whether the launch came from a game, and
 * that flag turns Back into a jump to the browser screen.
 */
package com.android.droi.searchbox;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.beldetor.viewdemo.BrowserActivity;
import com.android.droi.searchbox.utils.AdConfigHelper;
import com.android.droi.searchbox.view.AddGameShortcutDialog;
import com.tallalix.commonxy.view.XyMainView;
import com.ledong.lib.minigame.GameCenterHomeFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SearchLog;
import unnamed.AppStartHelper;
import unnamed.DialogFactory;
import unnamed.GameCenterHelper;
import unnamed.LoadingDialog;
import unnamed.SearchBoxPrefs;
import unnamed.Analytics;

public class LetoActivity extends AppCompatActivity {
    /**
     * Only created in onCreate when the shortcut is missing and the "not_remind_game_key"
     * preference is false.
     */
    public AddGameShortcutDialog shortcutDialog;
    public LoadingDialog loadingDialog;
    /**
     * Set in showGameCenter and read by onBackPressed.
     */
    public boolean openedFromGame = false;

    // Returns true unless the current home is a supported launcher without the game center shortcut
    public final boolean isShortcutInstalled() {
        List homeActivities = new ArrayList();
        Cursor cursor = null;
        // Starts true, so an exception or a home package outside the three handled ones also
        // returns true.
        boolean bHasCreate = true;

        try {
            PackageManager packageManager = this.getPackageManager();
            Class packageManagerClass = packageManager.getClass();
            // getHomeActivities is looked up by reflection. If the lookup or the invoke fails,
            // control goes to the catch block and the result stays true.
            Method methodGetHomeActivities = packageManagerClass.getMethod("getHomeActivities", new Class[]{List.class});
            ComponentName currentDefaultHome = (ComponentName) methodGetHomeActivities.invoke(packageManager, new Object[]{homeActivities});
            SearchLog.v("home_packge", "changeLauncher: currentDefaultHome = " + currentDefaultHome);
            String currentHomePackage;
            ContentResolver contentResolver = LetoActivity.this.getContentResolver();
            // When there is no default home, the fallback resolves ACTION_MAIN with CATEGORY_HOME.
            // An unresolved intent gives an empty package name, which matches none of the checks
            // below.
            if (currentDefaultHome == null) {
                Intent start = new Intent(Intent.ACTION_MAIN);
                start.addCategory(Intent.CATEGORY_HOME);
                ResolveInfo res = LetoActivity.this.getPackageManager().resolveActivity(start, 0);
                currentHomePackage = res == null ? "" : res.activityInfo.packageName;
            } else {
                currentHomePackage = currentDefaultHome.getPackageName();
            }
            SearchLog.v("home_packge", "changeLauncher: currentHomePackage = " + currentHomePackage);
            String authority;
            // Each of the three home packages has its own settings provider authority. Two of them
            // choose by SDK level or by the launcher's version code. For example, the first listed
            // package at version code 40033 falls back to the shared launcher settings authority.
            if ("com.tallalix.freemelite.odm".equals(currentHomePackage)
                    || "com.tallalix.launcher".equals(currentHomePackage)
                    || "com.tallalix.freemelite.big.odm".equals(currentHomePackage)) {
                if ("com.tallalix.launcher".equals(currentHomePackage)) {
                    int version = Build.VERSION.SDK_INT;
                    if (version < 30) {
                        authority = "com.tallalix.launcher.settings_V2";
                    } else {
                        authority = "com.tallalix.launcher.settings";
                    }
                } else if ("com.tallalix.freemelite.odm".equals(currentHomePackage)) {
                    int versionCode = AdConfigHelper.getVersionCode(this, currentHomePackage);
                    SearchLog.v("home_packge", "versionCode:" + versionCode);
                    if (versionCode >= 40034) {
                        authority = "com.tallalix.freemelite.odm.settings_V2";
                    } else {
                        authority = "com.tallalix.launcher.settings";
                    }
                } else {
                    authority = "com.tallalix.launcher.big.settings";
                }

                // Looks for favorites rows whose title equals the localized game shortcut name. A
                // null cursor or zero rows counts as not found.
                cursor = contentResolver.query(Uri.parse("content://" + authority + "/favorites?notify=true"), null, "title=?", new String[]{this.getString(R.string.game_shortcut_name)}, null);
                SearchLog.v("home_packge", "authority:" + authority + "," + this.getPackageName() + ", c:" + cursor);
                if (cursor != null && cursor.getCount() > 0) {
                    final Map<String, Object> map = new HashMap<>();
                    map.put("ShortcutType", "shortcut_has_create");
                    // This event is sent every time the shortcut is found, which includes each tap
                    // on the add-shortcut text.
                    Analytics.trackEvent(this, map);
                    Analytics.trackLaunch(this);
                } else {
                    bHasCreate = false;
                }
            }

            SearchLog.v("home_packge", "isInstallShortCut:" + bHasCreate);

        } catch (Exception e) {
            SearchLog.e("home_packge", "err  :" + e.toString());

        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        }

        return bHasCreate;
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leto);
        // The dialog is skipped when the shortcut already exists or the user chose not to be
        // reminded again.
        if (!isShortcutInstalled() && !SearchBoxPrefs.getBoolean(this, "not_remind_game_key", false)) {
            shortcutDialog = new AddGameShortcutDialog(this, new AddGameShortcutDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    findViewById(R.id.add_shortcut_text).setVisibility(View.GONE);
                }
            });
        } else {
            findViewById(R.id.add_shortcut_text).setVisibility(View.GONE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar arrow goes through onBackPressed, so the openedFromGame redirect applies to
        // it as well.
        toolbar.setNavigationOnClickListener(view -> LetoActivity.this.onNavigationClick(view));
        findViewById(R.id.add_shortcut_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs again at tap time because the shortcut may have been added after
                // onCreate. Toast gravity 80 is Gravity.BOTTOM.
                if (isShortcutInstalled()) {
                    SearchLog.showToastWithGravity(LetoActivity.this, LetoActivity.this.getString(R.string.game_shortcut_exists), 80);
                } else {
                    shortcutDialog.show();
                }
            }
        });
        // Until privacy consent is given, the game center is not opened and only the loading
        // dialog is shown.
        if (!AppStartHelper.isPrivacyAgreed(getApplication())) {
            showLoadingDialog();
        } else {
            showGameCenter();
        }
    }

    public final XyMainView.ViewCallback createLoadingCallback() {
        return new XyMainView.ViewCallback() {

            @Override
            public void onAgree() {
                // The consent is saved before application data is initialized and the game center
                // is shown. An initialization failure, including a failed cast, is only logged.
                AppStartHelper.setPrivacyAgreed(LetoActivity.this, true);
                try {
                    Search_Box_Application search_box_application = (Search_Box_Application) LetoActivity.this.getApplication();
                    search_box_application.initApplicationData();
                } catch (Exception e) {
                    SearchLog.v("LetoActivity", ">>>>>>>>>>initApplicationData = " + e);
                }

                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                showGameCenter();
            }

            @Override
            public void cancel() {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                // Declining consent closes the activity, unless it is already finishing.
                if (!isFinishing()) {
                    finish();
                }
            }

        };
    }

    public final void showLoadingDialog() {
        loadingDialog = DialogFactory.create(this, createLoadingCallback());
        loadingDialog.show();
    }

    public final void showGameCenter() {
        GameCenterHelper.instance.openGameCenter(this);
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("game_source_screen");
            // Only the exact extra value "1" marks the launch as coming from a game.
            if (!TextUtils.isEmpty(stringExtra) && stringExtra.equals("1")) {
                this.openedFromGame = true;
            }
        }
        GameCenterHomeFragment fragment = new GameCenterHomeFragment();
        // commitAllowingStateLoss lets the replace go through even if it runs after the activity's
        // state has been saved, for example from the dialog callback.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    public final void openBrowser() {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any non-default font scale is replaced by a default Configuration, so system font size
        // has no effect here. For example, a fontScale of 1.3 becomes 1.0.
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        // When the launch came from a game, Back opens the browser activity and closes this one
        // instead of doing the normal back navigation.
        if (this.openedFromGame) {
            openBrowser();
            finish();
            return;
        }
        super.onBackPressed();
    }
}
