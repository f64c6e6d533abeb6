/*
 * Hosts the download screen: a ViewPager with two list tabs, page 0 for finished and page 1 for
 * unfinished downloads, plus an edit mode for selecting items. The starting tab comes from the
 * download_fragment_key extra. Between onStart and onStop the activity is registered with three
 * listener hubs. Their selection, state and download callbacks update the counter text, the
 * select-all box and the edit button, and posted tasks do larger UI changes on the main thread.
 * Edit mode is tracked by the edit button's label and mirrored into DownloadPaths.dirCreated.
 */
package com.android.droi.searchbox.download;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.Search_BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdPresenter;
import unnamed.AsyncHandlers;
import unnamed.DownloadDao;
import unnamed.DownloadFailToastRunnable;
import unnamed.DownloadListFragment;
import unnamed.DownloadListener2;
import unnamed.DownloadPageChangeListener;
import unnamed.DownloadPaths;
import unnamed.DownloadStateListener;
import unnamed.ShowDownloadViewTask;
import unnamed.StateDispatcher;
import unnamed.StateListener;
import unnamed.TabSwitchTask;
import unnamed.TwoTabPagerAdapter;
import unnamed.WeakListenerHub;

public class DownloadActivity extends Search_BaseActivity implements DownloadListener2, View.OnClickListener, StateListener,
        DownloadStateListener, DownloadListFragment.EmptyStateListener{

    public String TAG = DownloadActivity.class.getSimpleName();
    public TextView editButton;
    public TextView backButton;
    public TextView deleteButton;
    public TextView selectCountText;
    public AppCompatCheckBox selectAllCheckBox;
    public TwoTabPagerAdapter pagerAdapter;
    /**
     * Index of the tab shown first: 0 when the extra is absent, and DownloadDialog passes 1 to
     * open on the unfinished list.
     */
    public int fragmentKey;
    public TabLayout tabLayout;
    public DownloadViewpager viewPager;
    /**
     * Starts true and is reset to true in onStop; the posted tasks and the page listener read and
     * change it through isPageActive and setPageActive.
     */
    public boolean pageActive = true;
    public WeakListenerHub downloadPresenter;
    public StateDispatcher selectionManager;
    public AdPresenter scanManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_download);
        initManagers();
        initViews();
    }

    /**
     * 读取启动参数并创建各监听管理器
     */
    private void initManagers() {
        fragmentKey = getIntent().getIntExtra("download_fragment_key", 0);
        downloadPresenter = new WeakListenerHub();
        selectionManager = new StateDispatcher();
        scanManager = new AdPresenter();
    }

    private void initViews() {
        editButton = findViewById(R.id.download_bt_edit);
        editButton.setOnClickListener(this);
        viewPager = findViewById(R.id.vp_download);
        pagerAdapter = new TwoTabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Set before the page listener is attached, so selecting the initial page is not reported
        // through DownloadPageChangeListener.
        viewPager.setCurrentItem(fragmentKey);
        viewPager.addOnPageChangeListener(new DownloadPageChangeListener(this));
        tabLayout = findViewById(R.id.download_tl_tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        deleteButton = findViewById(R.id.download_tv_delete);
        selectAllCheckBox = findViewById(R.id.download_cb_select_all);
        selectCountText = findViewById(R.id.download_tv_select_txt);
        backButton = findViewById(R.id.download_bt_back);
        backButton.setOnClickListener(this);
        selectAllCheckBox.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        selectCountText.setOnClickListener(this);
    }

    // accessors used by the page listener and the posted tasks
    public static DownloadViewpager getViewPager(DownloadActivity activity) {
        return activity.viewPager;
    }

    public static TextView getEditButton(DownloadActivity activity) {
        return activity.editButton;
    }

    public static boolean isPageActive(DownloadActivity activity) {
        return activity.pageActive;
    }

    public static void setPageActive(DownloadActivity activity, boolean active) {
        activity.pageActive = active;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removals in onStop, so callbacks reach the activity only while it is
        // started, and a restarted activity registers again.
        downloadPresenter.addListener(this);
        selectionManager.register(this);
        scanManager.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        downloadPresenter.removeListener(this);
        selectionManager.unregister(this);
        scanManager.unregister(this);
        pageActive = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is static and outlives this activity, so it is cleared here to keep a later
        // screen from starting in edit state.
        DownloadPaths.dirCreated = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_bt_back:
                finish();
                break;
            case R.id.download_bt_edit:
                toggleEditMode();
                break;
            case R.id.download_tv_select_txt:
                cancelSelection();
                break;
            case R.id.download_tv_delete:
                onSelectAllCheckClick();
                break;
            case R.id.download_cb_select_all:
                // The box has already toggled itself when onClick runs, so isChecked holds the new
                // state; the current page index tells listeners which list to select.
                selectionManager.onFlagChanged(viewPager.getCurrentItem(), selectAllCheckBox.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * 全选checkBox点击处理
     */
    private void onSelectAllCheckClick() {
        // performClick toggles the box first, so isChecked reads the new state.
        selectAllCheckBox.performClick();
        selectionManager.onFlagChanged(viewPager.getCurrentItem(), selectAllCheckBox.isChecked());
    }

    /**
     * 切换编辑模式
     */
    private void toggleEditMode() {
        // The label read before it changes decides the direction: the default edit text means edit
        // mode is being entered, and any other text means it is being left.
        String editTxt = String.valueOf(editButton.getText());
        boolean isEditDefaultTxt = TextUtils.equals(editTxt,getResources().getString(R.string.search_download_edit_default));
        if (isEditDefaultTxt) {
            DownloadPaths.dirCreated = true;
            editButton.setText(getResources().getString(R.string.search_cancel));
            deleteButton.setVisibility(View.VISIBLE);
            selectAllCheckBox.setVisibility(View.VISIBLE);
            selectCountText.setVisibility(View.VISIBLE);
            viewPager.setScanScroll(false);
            setTabsClickable(false);
        } else {
            DownloadPaths.dirCreated = false;
            editButton.setText(getResources().getString(R.string.search_download_edit_default));
            selectCountText.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            selectAllCheckBox.setVisibility(View.GONE);
            viewPager.setScanScroll(true);
            setTabsClickable(true);
        }
        // Both directions leave the select-all box unchecked.
        selectAllCheckBox.setChecked(false);
        int key = viewPager.getCurrentItem();
        // Listeners receive the old label, e.g. the default edit text when entering and the cancel
        // text when leaving, so they can tell which way the switch went.
        selectionManager.onMessage(key, editTxt);
    }

    /**
     * 关闭多选状态
     */
    private void cancelSelection() {
        // Clears the selection through the hub and drops the edit-mode flag; buttons and labels
        // keep their current state.
        selectionManager.clearSelection();
        DownloadPaths.dirCreated = false;
    }


    private void setTabsClickable(boolean clickable) {
        // A TabLayout's first child is the strip holding one view per tab; locking these clicks
        // stops tab switching while setScanScroll handles swiping.
        LinearLayout tabLayoutView = (LinearLayout)tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayoutView.getChildCount(); i++) {
            View childTabView = tabLayoutView.getChildAt(i);
            if (childTabView != null) {
                childTabView.setClickable(clickable);
            }
        }
    }

    @Override
    public void onFlagChanged(int key, boolean selectFlag) {
        try {
            List<DownloadModel> list = new ArrayList<>();
            if (key == 0) {
                list = DownloadDao.getInstance().getFinishedModels();
            } else if (key == 1) {
                list = DownloadDao.getInstance().getUnfinishedModels();
            }
            if (selectFlag) {
                String string = getResources().getString(R.string.download_select_all_txt, list.size());
                selectCountText.setText(string);
                selectCountText.setTextColor(getResources().getColor(R.color.download_main_color));
            } else {
                selectCountText.setText(getResources().getString(R.string.download_select_none));
                selectCountText.setTextColor(getResources().getColor(R.color.download_hint_text_color));
            }
        } catch (Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>>>>>onSelectAllClick error:" + e);
        }
    }

    @Override
    public void onStateChanged(boolean multiSelectMode, int key, int selectedCount) {
        String selectCountSt = getResources().getString(R.string.download_select_none);
        int color = getResources().getColor(R.color.download_hint_text_color);
        if (selectedCount != 0) {
            selectCountSt = getResources().getString(R.string.download_select_all_txt, selectedCount);
            color = getResources().getColor(R.color.download_main_color);
        }
        selectCountText.setText(selectCountSt);
        selectCountText.setTextColor(color);
        List<DownloadModel> list = new ArrayList<>();
        if (key == 0) {
            list = DownloadDao.getInstance().getFinishedModels();
        } else if (key == 1) {
            list = DownloadDao.getInstance().getUnfinishedModels();
        }
        // The box is checked only when the whole page is selected, e.g. 3 of 3 checks it and 2 of
        // 3 clears it; an empty page with 0 selected also counts as fully selected.
        if (selectedCount == list.size()) {
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setChecked(false);
        }
    }

    @Override
    public void onMessage(int code, String msg) {
        selectCountText.setTextColor(getResources().getColor(R.color.download_hint_text_color));
        selectCountText.setText(getResources().getString(R.string.download_select_none));
    }

    @Override
    public void onStatusChanged(int key, int action, int status) {

    }

    @Override
    public void onProgress(int downloadId, long soFar, long total) {
    }

    @Override
    public void error(int errCode) {
        // Posted to the main thread so the toast is shown there whichever thread reports the
        // error.
        AsyncHandlers.postMain(new DownloadFailToastRunnable(this));
    }

    @Override
    public void onDownloadItemAdded(DownloadModel task) {

    }

    @Override
    public void onDownloadItemRemoved(DownloadModel task) {
        // Posted through the main handler so the tab change runs on the UI thread.
        AsyncHandlers.postMain(new TabSwitchTask(this));
    }


    @Override
    public void onDownloadItemUpdated(DownloadModel task) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new ShowDownloadViewTask(this));
    }

    @Override
    public void onDownloadItemChanged(DownloadModel task) {

    }

    /**
     * 退出编辑模式并恢复控件状态
     */
    @Override
    public void onRefresh() {
        // Restores the layout of the leaving branch of toggleEditMode but leaves
        // DownloadPaths.dirCreated and the select-all box as they are, and colors the counter with
        // the main color.
        selectCountText.setText(getResources().getString(R.string.download_select_none));
        selectCountText.setTextColor(getResources().getColor(R.color.download_main_color));
        editButton.setText(getResources().getString(R.string.search_download_edit_default));
        selectCountText.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        selectAllCheckBox.setVisibility(View.GONE);
        viewPager.setScanScroll(true);
        setTabsClickable(true);
    }

    /**
     * 根据当前页是否有数据显示或隐藏编辑按钮
     * @param position
     */
    public void onPageSelected(int position) {
        // Reads the list straight from the fragment the adapter returns for that position; a null
        // list is handled like an empty one.
        if (pagerAdapter == null) {
            return;
        }
        if (position < 0) {
            return;
        }
        DownloadListFragment listFragment = (DownloadListFragment)pagerAdapter.getItem(position);
        List<DownloadModel> downloads = listFragment.downloads;
        editButton.setVisibility(downloads != null && downloads.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmptyStateChanged(boolean hasItems) {
        // Same visibility rule as onPageSelected, driven by the list fragment when its content
        // becomes empty or non-empty.
        editButton.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }
}
