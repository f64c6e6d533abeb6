/*
 * Runs the settings screen: it sends taps on its rows to other screens, clears a cache, and runs a
 * self-update check. A tap on the update row goes to checkStoragePermission. That method either
 * asks for storage access or calls checkNewVersion at once, and onRequestPermissionsResult calls
 * checkNewVersion again unless storage was refused. checkNewVersion builds an ordered list of task
 * names and passes it to runUpdateTasks, which streams the names through an RxJava chain that ends
 * on the main thread. The disposables container holds the cache-clearing subscriptions until
 * onDestroy, and the static accessors let code that receives the activity reach its views and
 * update manager.
 */
package com.beldetor.viewdemo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.droi.searchbox.VersionActivity;
import com.baidu.speech.utils.LogUtil;
import com.tallalix.swipedownsearch.databinding.ActivitySettingBinding;
import com.tallalix.swipedownsearch.newview.SwitchSettingBuilder;
import com.tallalix.updateself.helper.Util;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import unnamed.ActionResultMapper;
import unnamed.BrowserCacheCleanedCallback;
import unnamed.CacheCheckTask;
import unnamed.CacheUtils;
import unnamed.DownloadInfo4;
import unnamed.ErrorAction;
import unnamed.ProcessInfo;
import unnamed.ProgressStartAction;
import unnamed.QueryStatusObserver;
import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;
import unnamed.UpdateManager;
import unnamed.UpdatePrefs;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BrowserActivitySetting extends BrowserBaseActivity implements View.OnClickListener {
    /**
     * Passed as the query flag to runUpdateTasks only on the path that starts from a network
     * query. The path that finds an already downloaded package passes false instead.
     */
    public boolean queryOnCheck = true;
    /** Set at the start of each update run: the download and install wait for the user's answer. */
    public boolean askBeforeDownload;
    public View historyItem;
    public View aboutItem;
    public View favoriteItem;
    public View updateItem;
    public TextView statusText;
    public TextView versionText;
    public RelativeLayout downloadItem;
    public View textSizeItem;
    public View feedbackItem;
    public View versionItem;
    public View progressView;
    public View updateCheckItem;

    /**
     * Stays null until the first checkNewVersion call fetches it from UpdateManager.getInstance,
     * so getUpdateRecord can return null before any update check.
     */
    public UpdateManager updateRecord;

    /**
     * Created in onCreate and disposed in onDestroy. onClick and onResume add subscriptions to it,
     * so they depend on onCreate having run first.
     */
    public CompositeDisposable disposables;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate assigns activityContext, which the cache, preference and update calls in
        // this class pass on, so it has to come first.
        super.onCreate(savedInstanceState);
        ActivitySettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // The layout's three switch rows are the swipe search's settings, labelled as its SettingActivity labels them.
        SwitchSettingBuilder.create(binding.settingThree, "recent_switch").setTitle(getString(R.string.recent_app)).setDescription(getString(R.string.recent_app_description)).build();
        SwitchSettingBuilder.create(binding.settingOne, "history_switch").setTitle(getString(R.string.search_history)).setDescription(getString(R.string.search_history_description)).build();
        SwitchSettingBuilder.create(binding.settingTwo, "hotword_switch").setTitle(getString(R.string.search_hotword)).setDescription(getString(R.string.search_hotword_description)).build();
        disposables = new CompositeDisposable();
        historyItem = findViewById(R.id.history_entry);
        aboutItem = findViewById(2131297002);
        updateItem = findViewById(R.id.clean_cache_entry);
        statusText = findViewById(R.id.cache_size_id);

        textSizeItem = findViewById(R.id.setting_text_size_entry);
        feedbackItem = findViewById(R.id.setting_feedback_entry);
        versionItem = findViewById(R.id.about_entry);
        updateCheckItem = findViewById(R.id.update_check_id);
        favoriteItem = findViewById(R.id.setting_favorite_entry);
        progressView = findViewById(R.id.update_progressbar_id);
        versionText = findViewById(R.id.current_version_id);
        downloadItem = findViewById(R.id.download_entry);

        // Every row, and the close button below, shares this activity as its listener, and onClick
        // picks the action from the view id.
        historyItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        updateItem.setOnClickListener(this);
        textSizeItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        versionItem.setOnClickListener(this);

        updateCheckItem.setOnClickListener(this);
        favoriteItem.setOnClickListener(this);
        downloadItem.setOnClickListener(this);

        findViewById(R.id.close_btn).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.history_entry:
                intent = new Intent();
                intent.setClass(this, BrowserHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_favorite_entry:
                intent = new Intent();
                intent.setClass(this, BrowserFavoriteNewsActivity.class);
                startActivity(intent);
                break;
            case R.id.clean_cache_entry:
                // The cache clear reports to BrowserCacheCleanedCallback, and the returned
                // Disposable is tracked so onDestroy can dispose it if it is still running.
                disposables.add(CacheUtils.clearCacheThen(activityContext, new BrowserCacheCleanedCallback(this)));
                break;
            case R.id.setting_text_size_entry:
                SearchLog.showShortToast(this, "setting text size");
                break;
            case R.id.setting_feedback_entry:
                intent = new Intent(this, BrowserFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.about_entry:
                intent = new Intent(this, VersionActivity.class);
                startActivity(intent);
                break;
            case R.id.update_check_id:
                // have new version to download, install it directly
                // else, start query url for new version and download & install if got one.
                checkStoragePermission();
                break;
            case R.id.download_entry:
                openDownloadPage();
                break;
            case R.id.close_btn:
                finish();
                break;

        }
    }

    /**
     * Goes straight to checkNewVersion only when both read and write storage are granted. If
     * either is missing, both are requested under request code 100, and onRequestPermissionsResult
     * picks up the answer.
     */
    public final void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(BrowserActivitySetting.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(BrowserActivitySetting.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(BrowserActivitySetting.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            checkNewVersion();
            LogUtil.d("news_updateSelf","requestPermissions PERMISSION_GRANTED");
        }
    }

    public final void openDownloadPage() {
        Intent intent = new Intent();
        intent.setClass(this, BrowserDownloadActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Makes the check row unclickable first, so later taps are ignored until onResume sets it
     * clickable again. It then picks one of two task lists, shows the progress bar and starts the
     * run.
     */
    public final void checkNewVersion() {
        LogUtil.e("news_updateSelf",Util.getBasePath() + ProcessInfo.getProcessName(this) + File.separator + "manu");

        updateCheckItem.setClickable(false);

        try {
            if (updateRecord == null) {
                // Cached on the activity so later checks reuse the same manager.
                updateRecord  = UpdateManager.getInstance(activityContext);
            }

            LogUtil.e("news_updateSelf","Check new onClick");

            // This class only ever shows the bar; getProgressView exposes it to code that holds
            // the activity.
            progressView.setVisibility(View.VISIBLE);

            LinkedList<String> tasks = new LinkedList<>();

            DownloadInfo4 updateInfo = UpdatePrefs.loadDownInfo(activityContext);

            // Example: getState(0) returns 0 and the saved info has state 2, so the list is
            // download, install with query false. If loadDownInfo returns null, or its state is
            // another value such as 1, the else branch resets the manager and runs query,
            // download, install with queryOnCheck.
            if ((updateRecord.getState(0) == 0) &&
                    (updateInfo != null) &&
                    (updateInfo.state == 2)) {
                // have new version downloaded
                LogUtil.e("news_updateSelf","have new version");
                versionText.setText(R.string.new_version_available);
                tasks.addLast("download");
                tasks.addLast("install");
                runUpdateTasks(tasks, false);
            } else {
                // no new downloaded apk exists.
                // 1. start network query for new version
                // 2. download the new version if available
                // 3. launch installation stage
                LogUtil.e("news_updateSelf","reset data, need query");
                updateRecord.reset();
                tasks.addLast("query");
                tasks.addLast("download");
                tasks.addLast("install");
                runUpdateTasks(tasks, queryOnCheck);
            }
        } catch (Exception e) {
            // Any exception above is logged after resetting the manager, and the row stays
            // unclickable until the next onResume.
            updateRecord.reset();
            LogUtil.e("SettingActivity","Check new version err:" + e.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Only request code 100 with a non-empty permissions array is inspected. Any other
            // code, or the empty arrays Android delivers for an interrupted request, goes straight
            // to checkNewVersion.
            if (requestCode == 100 && permissions != null && permissions.length > 0) {

                String permissionName = "";
                // Marks the storage label if any read or write storage entry was denied, reading
                // grantResults at the same index as permissions. With both granted the label stays
                // empty and the check runs; otherwise a toast at the bottom asks for the
                // permission and no check starts.
                for (int i = 0, len = permissions.length; i < len; i++) {

                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED && (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                        permissionName = "存储";
                    }
                }
                if (!TextUtils.isEmpty(permissionName)) {

                    SearchLog.showToastWithGravity(activityContext, "请打开" + permissionName + "权限,搜索更多内容.", Gravity.BOTTOM);
                } else {
                    checkNewVersion();
                }

            } else {
                checkNewVersion();
            }
            }catch (Exception e){
            LogUtil.e("news_updateSelf","onRequestPermissionsResult err="+e);
        }

    }



    @Override
    public void onResume() {
        super.onResume();
        updateCheckItem.setClickable(true);
        // Clears the cache again only when more than 180*1000 ms have passed since the saved
        // clean_cache_time, which reads as 0 when absent. Example: last clean at 1,000,000 and now
        // 1,200,000 gives 200,000, which is over 180,000, so a clear starts.
        long now = System.currentTimeMillis();
        long lastTime = SearchBoxPrefs.getLong(activityContext, "clean_cache_time", 0L);
        if (now - lastTime > 180*1000) {
            disposables.add(CacheUtils.clearCacheThen(activityContext, new CacheCheckTask(this)));
        }
    }


    /**
     * Emits the task names in list order on the io scheduler. ProgressStartAction runs when the
     * chain is subscribed, ActionResultMapper maps each name, and ErrorAction sees errors.
     * QueryStatusObserver receives the results on the main thread together with the original list
     * and flag. The try catches only exceptions thrown while the chain is being built and
     * subscribed.
     */
    public final void runUpdateTasks(List<String> tasks, boolean query) {
        try {
            Flowable.fromIterable(tasks)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new ProgressStartAction(this, query))
                    .map(new ActionResultMapper(this))
                    .doOnError(new ErrorAction(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QueryStatusObserver(this, query, tasks));
        } catch (Exception e) {
            LogUtil.e("news_updateSelf", "Check new version err:" + e.toString());
        }
    }

    /**
     * Static accessors that hand the activity's fields to code that only holds a reference to it.
     */
    public static TextView getStatusText(BrowserActivitySetting settingActivity) {
        return settingActivity.statusText;
    }

    public static TextView getVersionText(BrowserActivitySetting settingActivity) {
        return settingActivity.versionText;
    }

    public static View getProgressView(BrowserActivitySetting settingActivity) {
        return settingActivity.progressView;
    }

    public static View getUpdateCheckItem(BrowserActivitySetting settingActivity) {

        return settingActivity.updateCheckItem;

    }

    public static UpdateManager getUpdateRecord(BrowserActivitySetting settingActivity){

        return settingActivity.updateRecord;
    }



    /**
     * Static entry point that calls runUpdateTasks on the given activity with a list and query
     * flag chosen by the caller.
     */
    public static void dispatchUpdateTasks(BrowserActivitySetting settingActivity,List<String>list,boolean b){

        settingActivity.runUpdateTasks(list,b);

    }


}
