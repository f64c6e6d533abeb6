/*
 * Shows the search box settings screen. It restores three switches from SearchBoxPrefs and saves
 * each change back. Row taps open other activities, clear the cache or start a self-update check.
 * The update check runs in a fixed order: the itemClearCache row calls checkStoragePermission,
 * which goes to checkForNewVersion directly or through the permission callback, and that calls
 * checkForUpdate. checkForUpdate runs an RxJava pipeline over a list of step names. clearCacheView
 * is made unclickable while a check starts and clickable again in onResume, and cacheCleaner holds
 * the cache-clearing subscriptions until onDestroy disposes them.
 */
package com.android.droi.searchbox;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.droi.searchbox.download.DownloadActivity;
import com.baidu.speech.utils.LogUtil;
import com.tallalix.updateself.helper.Util;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import unnamed.ActivityTitleUpdater;
import unnamed.CacheUtils;
import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;
import unnamed.SettingUpdateObserver;
import unnamed.UpdateManager;
import unnamed.UpdatePrefs;
import unnamed.ProcessInfo;
import unnamed.DownloadInfo4;
import unnamed.CacheCleanedCallback;
import unnamed.UpdateResultFilter;
import unnamed.UpdateResultMapper;
import unnamed.UpdateStepHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ActivitySetting extends Search_BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Created lazily in checkForNewVersion through UpdateManager.getInstance, so it is null until
     * the first update check.
     */
    public UpdateManager  updateChecker;
    /**
     * Collects the Disposables returned by CacheUtils.clearCacheThen so that onDestroy can cancel
     * cache work that is still running.
     */
    public CompositeDisposable cacheCleaner;
    public View progressView;
    public View skinCenterView;
    public View historyView;
    public View favoriteView;
    public View cleanCacheView;
    public View textSizeView;
    public TextView versionText;
    public TextView statusText;
    public View feedbackView;
    public View feedbackEntryView;
    public View versionView;
    public View userProtocolView;
    public View privacyProtocolView;
    /**
     * Bound to the itemClearCache row, whose tap starts the update check rather than a cache
     * clear; checkForNewVersion disables it and onResume enables it again.
     */
    public View clearCacheView;

    public Switch readSwitch;
    public Switch searchSwitch;
    public Switch festivalSwitch;
    public RelativeLayout downloadLayout;
    /**
     * The same request code is used for every sub-activity started for a result, so results cannot
     * be told apart by code.
     */
    public int activityRequestCode = 10010;
    /**
     * Passed to checkForUpdate only on the full query path; the download-and-install path always
     * passes false.
     */
    public boolean queryOnFail = true;
    public boolean isSearchMainActivity = false;

    /**
     * Static accessors that let code holding an ActivitySetting read its private-use fields
     * through a parameter.
     */
    public static TextView getVersionText(ActivitySetting setting) {
        return setting.versionText;
    }

    public static TextView getStatusText(ActivitySetting setting) {
        return setting.statusText;
    }

    public static View getProgressView(ActivitySetting setting) {
        return setting.progressView;
    }

    public static View getClearCacheView(ActivitySetting setting) {
        return setting.clearCacheView;
    }

    public static UpdateManager getUpdateChecker(ActivitySetting setting) {
        return setting.updateChecker;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Defaults to false when the extra is absent; the value is later forwarded to
            // VersionActivity.
            isSearchMainActivity = getIntent().getBooleanExtra("isSearchMainActivity", false);
        }
        this.setContentView(R.layout.setting_activity);

        // Created before any listener is attached, because both onClick and onResume add
        // subscriptions to it.
        cacheCleaner = new CompositeDisposable();
        this.skinCenterView = this.findViewById(R.id.item_setting_skin_center);
        this.historyView = this.findViewById(R.id.item_setting_history);
        this.feedbackEntryView = this.findViewById(R.id.item_feedback_entry);
        this.cleanCacheView = this.findViewById(R.id.item_clean_cache);
        this.versionText = (TextView) this.findViewById(R.id.version_text);
        this.textSizeView = this.findViewById(R.id.item_text_size);
        this.feedbackView = this.findViewById(R.id.item_feedback);
        this.versionView = this.findViewById(R.id.item_version);
        this.userProtocolView = this.findViewById(R.id.item_user_protocol);
        this.privacyProtocolView = this.findViewById(R.id.item_privacy_protocol);
        this.clearCacheView = this.findViewById(R.id.itemClearCache);
        this.favoriteView = this.findViewById(R.id.itemFavorite);
        this.progressView = this.findViewById(R.id.check_new_progress_layout);
        this.statusText = (TextView) this.findViewById(R.id.check_status_text);
        this.readSwitch = (Switch) this.findViewById(R.id.news_read_switch);
        // Each switch shows on when nothing has been saved yet.
        boolean readSwitchState = SearchBoxPrefs.getBoolean(this, "read_switch_key", true);
        this.readSwitch.setChecked(readSwitchState);
        this.searchSwitch = (Switch) this.findViewById(R.id.news_search_switch);
        boolean searchSwitchState = SearchBoxPrefs.getBoolean(this, "search_switch_key", true);
        this.searchSwitch.setChecked(searchSwitchState);
        this.festivalSwitch = (Switch) this.findViewById(R.id.news_festival_switch);
        boolean festivalSwitchState = SearchBoxPrefs.getBoolean(this, "festival_switch_key", true);
        this.festivalSwitch.setChecked(festivalSwitchState);
        this.downloadLayout = (RelativeLayout) this.findViewById(R.id.itemDownload);
        this.skinCenterView.setOnClickListener(this);
        this.historyView.setOnClickListener(this);
        this.feedbackEntryView.setOnClickListener(this);
        this.cleanCacheView.setOnClickListener(this);
        this.textSizeView.setOnClickListener(this);
        this.feedbackView.setOnClickListener(this);
        this.versionView.setOnClickListener(this);
        this.userProtocolView.setOnClickListener(this);
        this.privacyProtocolView.setOnClickListener(this);
        this.clearCacheView.setOnClickListener(this);
        this.favoriteView.setOnClickListener(this);
        // Listeners are attached only after the setChecked calls above, so restoring the saved
        // states does not call onCheckedChanged and write the same values back.
        this.readSwitch.setOnCheckedChangeListener(this);
        this.searchSwitch.setOnCheckedChangeListener(this);
        this.festivalSwitch.setOnCheckedChangeListener(this);
        this.downloadLayout.setOnClickListener(this);
        this.findViewById(R.id.back).setOnClickListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each switch persists only its own key; the read and search switches do nothing else.
        if (compoundButton == this.searchSwitch) {
            SearchBoxPrefs.putBoolean(this, "search_switch_key", b);
        } else if(compoundButton == this.readSwitch){
            SearchBoxPrefs.putBoolean(this, "read_switch_key", b);
        } else if (compoundButton == this.festivalSwitch) {

            SearchBoxPrefs.putBoolean(this, "festival_switch_key", b);
            // Turning the festival switch on stores an empty string under user_save_skin_date;
            // turning it off leaves that value unchanged.
            if (b) {
                SearchBoxPrefs.putString(this.context, "user_save_skin_date", "");
            }
            // This result code is set whenever the festival switch changes, in either direction;
            // the other two switches set no result.
            setResult(2457);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each view id maps to exactly one action, and ids not listed fall through with no effect.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.item_setting_skin_center:
                intent = new Intent(this, SkinCenterActivity.class);
                startActivityForResult(intent, activityRequestCode);
                break;
            case R.id.item_setting_history:
                intent = new Intent();
                intent.setClass(this, HistoryActivity.class);
                startActivityForResult(intent, activityRequestCode);
                break;
            case R.id.item_clean_cache:
                // The subscription is tracked so onDestroy can stop the clear;
                // CacheCleanedCallback receives this activity.
                cacheCleaner.add(CacheUtils.clearCacheThen(this.context, new CacheCleanedCallback(this)));
                break;
            case R.id.item_text_size:
                // The text size row only shows a toast.
                SearchLog.showShortToast(this,"setting text size");
                break;
            case R.id.item_feedback:
                intent = new Intent();
                intent.setClass(this, FeedbackActivity.class);
                startActivityForResult(intent, activityRequestCode);
                break;
            case R.id.item_version:
                intent = new Intent(this, VersionActivity.class);
                // Passes on the flag this activity received in onCreate.
                intent.putExtra("isSearchMainActivity", isSearchMainActivity);
                startActivityForResult(intent, activityRequestCode);
                SearchLog.e("VersionActivity settings isSearchMainActivity:" + isSearchMainActivity);
                break;
            case R.id.item_user_protocol:
                // The two protocol pages use the same ProtocolActivity and differ only in the
                // title and URL extras; they are started without asking for a result.
                Intent userProtocolIntent = new Intent(this, ProtocolActivity.class);
                userProtocolIntent.putExtra("protocolTitle", "用户协议");
                userProtocolIntent.putExtra("protocolUrl", "http://docs.example/policy/searchbox/agree_zy_sl.html");
                startActivity(userProtocolIntent);
                break;
            case R.id.item_privacy_protocol:
                Intent privacyProtocolIntent = new Intent(this, ProtocolActivity.class);
                privacyProtocolIntent.putExtra("protocolTitle", "隐私协议");
                privacyProtocolIntent.putExtra("protocolUrl", "http://docs.example/policy/searchbox/policy_zy_sl2.html");
                startActivity(privacyProtocolIntent);
                break;
            case R.id.itemClearCache:
                // Despite the row's id, this path starts the storage permission check that leads
                // to the update check.
                this.checkStoragePermission();
                break;
            case R.id.itemFavorite:
                intent = new Intent();
                intent.setClass(this, FavoriteNewsActivity.class);
                startActivityForResult(intent, activityRequestCode);
                break;
            case R.id.itemDownload:
                // As the last case, this needs no break.
                openDownloads();
        }

    }

    /**
     * The update check runs only when both READ and WRITE external storage are granted; if either
     * is missing, both are requested with code 100 and handled in onRequestPermissionsResult.
     */
    public final void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            checkForNewVersion();
            LogUtil.d("news_updateSelf", new String[]{"requestPermissions PERMISSION_GRANTED"});
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // Only request code 100 with a non-empty permissions array is examined; any other code
            // or an empty array goes to the else branch and still runs the update check.
            if (requestCode == 100 && permissions != null && permissions.length > 0) {
                String deniedPermissions = "";
                String[] requested = permissions;
                int len = permissions.length;

                for (int i = 0; i < len; ++i) {
                    String permission = requested[i];
                    // A non-zero result means the permission was not granted, because
                    // PERMISSION_GRANTED is 0. For example, with READ granted and WRITE denied,
                    // the word for storage is appended once; with both denied, it is appended
                    // twice.
                    if (grantResults[i] != 0) {
                        if (permission.equals("android.permission.READ_EXTERNAL_STORAGE") || permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            deniedPermissions = deniedPermissions + "存储";
                        }
                    }
                }

                // Any denial shows a toast at the bottom of the screen asking the user to enable
                // storage access and skips the check; when everything is granted, the check runs.
                if (!TextUtils.isEmpty(deniedPermissions)) {
                    SearchLog.showToastWithGravity(this.context, "请打开" + deniedPermissions + "权限,搜索更多内容.", Gravity.BOTTOM);
                } else {
                    checkForNewVersion();
                }
            } else {
                checkForNewVersion();
            }
        } catch (Exception e) {
            // Errors are only logged, so a failure here leaves the screen unchanged.
            LogUtil.e("news_updateSelf", new String[]{"onRequestPermissionsResult err=" + e});
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enables the row that checkForNewVersion disabled, so a new check is possible after
        // returning to this screen.
        this.clearCacheView.setClickable(true);
        long currentTime = System.currentTimeMillis();
        long oldTime = SearchBoxPrefs.getLong(this.context, "clean_cache_time", 0L);
        // 180000 ms is three minutes. With a stored time of 1,000,000 and a current time of
        // 1,100,000, the difference of 100,000 is too small and nothing is cleared. A missing key
        // reads as 0, so the first resume always clears.
        if (currentTime - oldTime > 180000L) {
            cacheCleaner.add(CacheUtils.clearCacheThen(this.context, new ActivityTitleUpdater(this)));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any cache clear still held by the composite.
        if (this.cacheCleaner != null) {
            this.cacheCleaner.dispose();
        }

    }
    public final void openDownloads() {
        Intent intent;
        intent = new Intent();
        intent.setClass(this, DownloadActivity.class);
        // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(0x10000000);
        startActivityForResult(intent, activityRequestCode);
    }

    public final void checkForNewVersion() {
        // Only logs the path built from the base path and the process name.
        LogUtil.e("news_updateSelf", new String[]{Util.getBasePath() + ProcessInfo.getProcessName(this) + File.separator + "manu"});
        // Stays unclickable until the next onResume, which prevents a second check from starting
        // on top of this one.
        this.clearCacheView.setClickable(false);
        try {
            if (this.updateChecker == null) {
                this.updateChecker = UpdateManager.getInstance(this.context);
            }

            LogUtil.e("news_updateSelf", new String[]{"Check new onClick"});
            this.progressView.setVisibility(View.VISIBLE);
            LinkedList<String> actions = new LinkedList();
            DownloadInfo4 downloadTask = UpdatePrefs.loadDownInfo(this.context);
            // The query is skipped only when the checker reports state 0 for index 0 and a saved
            // download record has state 2; then only download and install are run, with
            // queryOnFail false.
            if (this.updateChecker.getState(0) == 0  && downloadTask != null && downloadTask.state == 2) {

                LogUtil.e("news_updateSelf", new String[]{"have new version"});
                this.statusText.setText(R.string.setting_version_updating);
                actions.addLast("download");
                actions.addLast("install");
                this.checkForUpdate(actions, false);
            } else {
                LogUtil.e("news_updateSelf", new String[]{"reset data, need query"});
                // Otherwise the checker is reset and the full query, download and install sequence
                // runs, with queryOnFail taken from the field.
                this.updateChecker.reset();
                actions.addLast("query");
                actions.addLast("download");
                actions.addLast("install");
                this.checkForUpdate(actions, this.queryOnFail);
            }
        } catch (Exception e) {
            // Resets the checker, if one was created, so the next attempt starts again from the
            // query step.
            if (this.updateChecker != null) {
                this.updateChecker.reset();
            }
            LogUtil.e("SettingActivity", new String[]{"Check new version err:" + e.toString()});

        }

    }

    /**
     * Static bridge to checkForUpdate for code that holds the activity as a parameter.
     */
    public static void runUpdate(ActivitySetting setting, List list, boolean queryOnFail) {
        setting.checkForUpdate(list, queryOnFail);
    }

    public final void checkForUpdate(List<String> actionStack, boolean queryOnFail) {
        try {
            // Each step name is emitted in list order on the io scheduler. It is passed through
            // UpdateStepHandler and then UpdateResultMapper, and is dropped unless
            // UpdateResultFilter accepts it. The surviving results are delivered on the main
            // thread to SettingUpdateObserver, which also receives the same list and flag.
            Flowable.fromIterable(actionStack).subscribeOn(Schedulers.io()).map(new UpdateStepHandler(this, queryOnFail)).map(new UpdateResultMapper(this)).filter(new UpdateResultFilter(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new SettingUpdateObserver(this, queryOnFail, actionStack));
        } catch (Exception e) {
            LogUtil.e("news_updateSelf", new String[]{"Check new version err:" + e.toString()});
        }

    }
}
