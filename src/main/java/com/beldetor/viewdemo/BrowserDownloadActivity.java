/*
 * Shows downloads in two tabs (finished and unfinished) in a ViewPager, with an edit mode for
 * selecting entries. initHelpers creates three helper objects, and onStart registers this activity
 * with them while onStop unregisters it. The activity reports select-all and edit toggles to the
 * StateDispatcher and implements the callbacks onStateChanged, onFlagChanged, onMessage and
 * onRefresh, which update the info text, the select-all box and the edit button.
 * DownloadPaths.dirCreated acts as a shared edit-mode flag: it is set on entering edit mode and
 * cleared on leaving it, on cancel and in onDestroy.
 */
package com.beldetor.viewdemo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.droi.searchbox.download.DownloadModel;
import com.android.droi.searchbox.download.DownloadViewpager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddedRunnable;
import unnamed.AdPresenter;
import unnamed.AsyncHandlers;
import unnamed.DownloadDao;
import unnamed.DownloadListFragment;
import unnamed.DownloadListener2;
import unnamed.DownloadPageChangeListener2;
import unnamed.DownloadPaths;
import unnamed.DownloadStateListener;
import unnamed.ErrorRunnable;
import unnamed.FinishedRunnable;
import unnamed.StateDispatcher;
import unnamed.StateListener;
import unnamed.TwoTabPagerAdapter;
import unnamed.WeakListenerHub;

public class BrowserDownloadActivity extends BrowserBaseActivity implements DownloadListener2, View.OnClickListener, StateListener, DownloadStateListener, DownloadListFragment.EmptyStateListener {
    public TabLayout tabLayout;
    public DownloadViewpager viewPager;
    public TextView editButton;
    /**
     * Starts true and is set true again in every onStop. The static getter and setter let code
     * that holds the activity read it and clear it.
     */
    public boolean refreshPending = true;
    public TwoTabPagerAdapter pagerAdapter;
    public WeakListenerHub downloadHelper;
    public StateDispatcher selectionHelper;
    public AdPresenter observerHelper;
    public TextView deleteButton;
    public AppCompatCheckBox selectAllBox;
    public TextView selectInfoText;
    public TextView backButton;
    /**
     * Tab shown first, read from the download_fragment_key extra; it is 0 when the extra is
     * absent.
     */
    public int initialTab;
    public String TAG = BrowserDownloadActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // initHelpers has to run first: initViews reads initialTab, and onStart registers with the
        // helpers it creates.
        initHelpers();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared flag so that edit mode does not outlive this screen.
        DownloadPaths.dirCreated = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // Registration here is undone in onStop, so the helpers hold this activity only while it
        // is started.
        super.onStart();
        downloadHelper.addListener(this);
        selectionHelper.register(this);
        observerHelper.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        downloadHelper.removeListener(this);
        selectionHelper.unregister(this);
        observerHelper.unregister(this);
        refreshPending = true;
    }

    /**
     * Restores the non-editing layout: edit label back, selection views hidden, paging and tab
     * clicks enabled. Unlike leaving edit mode through toggleEditMode, it leaves
     * DownloadPaths.dirCreated as it is.
     */
    @Override
    public void onRefresh() {
        selectInfoText.setText(getResources().getString(R.string.download_edit_tip));
        selectInfoText.setTextColor(getResources().getColor(R.color.download_title_color));
        editButton.setText(getResources().getString(R.string.download_button_edit));
        selectInfoText.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        selectAllBox.setVisibility(View.GONE);
        viewPager.setScanScroll(true);
        setTabsClickable(true);
    }

    @Override
    public void onClick(View v) {
        // The delete button's id leads to toggleSelectAll, and the cancel_select_btn id is the
        // view held in selectInfoText, so tapping the info text cancels the selection.
        switch (v.getId()) {
            case R.id.edit_action_btn:
                toggleEditMode();
                break;
            case R.id.delete_action_btn:
                toggleSelectAll();
                break;
            case R.id.cancel_select_btn:
                cancelSelection();
                break;
            case R.id.select_all_cb:
                selectionHelper.onFlagChanged(viewPager.getCurrentItem(), selectAllBox.isChecked());
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    public final void cancelSelection() {
        selectionHelper.clearSelection();
        DownloadPaths.dirCreated = false;
    }

    /**
     * Chooses the direction by comparing the button's label with the edit string. If the label is
     * edit, it enters edit mode, shows the selection views, freezes paging and tabs, and relabels
     * the button delete; any other label reverses all of that. Either way the select-all box is
     * unchecked, and the label read before the change is sent to onMessage with the current tab.
     */
    public final void toggleEditMode() {
        String currentEditText = String.valueOf(editButton.getText());
        if (TextUtils.equals(currentEditText, getResources().getString(R.string.download_button_edit))) {
            DownloadPaths.dirCreated = true;
            editButton.setText(getResources().getString(R.string.download_button_delete));
            deleteButton.setVisibility(View.VISIBLE);
            selectAllBox.setVisibility(View.VISIBLE);
            selectInfoText.setVisibility(View.VISIBLE);
            viewPager.setScanScroll(false);
            setTabsClickable(false);
        } else {
            DownloadPaths.dirCreated = false;
            editButton.setText(getResources().getString(R.string.download_button_edit));
            selectInfoText.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            selectAllBox.setVisibility(View.GONE);
            viewPager.setScanScroll(true);
            setTabsClickable(true);
        }

        selectAllBox.setChecked(false);
        selectionHelper.onMessage(viewPager.getCurrentItem(), currentEditText);
    }

    public final void initHelpers() {
        initialTab = getIntent().getIntExtra("download_fragment_key", 0);
        downloadHelper = new WeakListenerHub();
        selectionHelper = new StateDispatcher();
        observerHelper = new AdPresenter();

    }

    public final void initViews() {
        editButton = (TextView) findViewById(R.id.edit_action_btn);
        editButton.setOnClickListener(this);

        viewPager = (DownloadViewpager) findViewById(R.id.download_pager);
        // setupWithViewPager below builds the tabs from this adapter, so the adapter must be
        // attached first.
        pagerAdapter = new TwoTabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(initialTab);
        viewPager.addOnPageChangeListener(new DownloadPageChangeListener2(this));

        tabLayout = (TabLayout) findViewById(R.id.download_tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

        deleteButton = (TextView) findViewById(R.id.delete_action_btn);
        selectAllBox = (AppCompatCheckBox) findViewById(R.id.select_all_cb);
        selectInfoText = (TextView) findViewById(R.id.cancel_select_btn);
        backButton = (TextView) findViewById(R.id.back_btn);

        backButton.setOnClickListener(this);
        selectAllBox.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        selectInfoText.setOnClickListener(this);
    }

    /**
     * performClick toggles the box and also fires its click listener, this activity's
     * select_all_cb case. onFlagChanged therefore reaches selectionHelper once from the listener
     * and again on the next line, both times with the new state.
     */
    public final void toggleSelectAll() {
        selectAllBox.performClick();
        selectionHelper.onFlagChanged(viewPager.getCurrentItem(), selectAllBox.isChecked());
    }

    /**
     * Added and error events post their UI work through AsyncHandlers.postMain and updates go
     * through runOnUiThread; status, progress, removal and pause events are ignored.
     */
    @Override
    public void onDownloadItemAdded(DownloadModel downloadModel) {
        AsyncHandlers.postMain(new AddedRunnable(this));
    }

    @Override
    public void onStatusChanged(int id, int status, int previousStatus) {

    }

    @Override
    public void onProgress(int id, long byteDone, long byteTotal) {

    }

    @Override
    public void onDownloadItemRemoved(DownloadModel downloadModel) {

    }

    public void onDownloadPaused(DownloadModel downloadModel) {

    }

    @Override
    public void error(int errorType) {
        AsyncHandlers.postMain(new ErrorRunnable(this));
    }

    @Override
    public void onDownloadItemUpdated(DownloadModel downloadModel) {
        runOnUiThread(new FinishedRunnable(this));
    }

    /**
     * Ignores both arguments and always resets the info text to the edit tip in the hint color.
     */
    @Override
    public void onMessage(int status, String message) {
        int colorId = R.color.download_hint_color;
        String text = getResources().getString(R.string.download_edit_tip);
        selectInfoText.setTextColor(getResources().getColor(colorId));
        selectInfoText.setText(text);
    }

    /**
     * Tab 0 counts finished models and tab 1 unfinished ones; any other tab leaves an empty list.
     * When countChecked is true, the info shows the full count in the title color; for example, 4
     * finished downloads on tab 0 format the select-info string with 4. When it is false, the tip
     * returns in the hint color. Exceptions from the DAO or resources are logged and leave the
     * text as it was.
     */
    @Override
    public void onFlagChanged(int tab, boolean countChecked) {
        try {
            List<DownloadModel> models = new ArrayList<>();
            if (tab == 0) {
                models = DownloadDao.getInstance().getFinishedModels();
            } else if (tab == 1) {
                models = DownloadDao.getInstance().getUnfinishedModels();
            }
            if (countChecked) {
                String text = getResources().getString(R.string.download_select_info, models.size());
                selectInfoText.setText(text);
                int colorId = R.color.download_title_color;
                selectInfoText.setTextColor(getResources().getColor(colorId));
            } else {
                selectInfoText.setText(getResources().getString(R.string.download_edit_tip));
                int colorId = R.color.download_hint_color;
                selectInfoText.setTextColor(getResources().getColor(colorId));
            }
        } catch (Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>>>>>onSelectAllClick error:" + e);
        }

    }

    /**
     * A count of 0 shows the tip; any other count shows the select-info string with that count.
     * The select-all box is checked exactly when count equals the tab's model total, so 3 of 3
     * checks it and 2 of 3 clears it. For a tab other than 0 or 1 the total is 0, so only a count
     * of 0 checks it.
     */
    @Override
    public void onStateChanged(boolean editable, int tab, int count) {
        int colorId = R.color.download_hint_color;
        String info = getResources().getString(R.string.download_edit_tip);

        if (count != 0) {
            info = getResources().getString(R.string.download_select_info, count);
            colorId = R.color.download_title_color;
        }
        selectInfoText.setText(info);
        selectInfoText.setTextColor(getResources().getColor(colorId));

        List<DownloadModel> models = new ArrayList<>();
        if (tab == 0) {
            models = DownloadDao.getInstance().getFinishedModels();
        } else if (tab == 1) {
            models = DownloadDao.getInstance().getUnfinishedModels();
        }

        // 全部选中时勾选全选框
        if (count == models.size()) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }
    }

    public static boolean getRefreshPending(BrowserDownloadActivity downloadActivity) {
        return downloadActivity.refreshPending;
    }

    /**
     * Returns the value it stores, so a caller can assign and test in one expression.
     */
    public static boolean setRefreshPending(BrowserDownloadActivity downloadActivity, boolean pendingRefresh) {
        downloadActivity.refreshPending = pendingRefresh;
        return pendingRefresh;
    }

    public static DownloadViewpager getViewPager(BrowserDownloadActivity downloadActivity) {
        return downloadActivity.viewPager;
    }

    public static TextView getEditButton(BrowserDownloadActivity downloadActivity) {
        return downloadActivity.editButton;
    }

    /**
     * Shows the edit button only when the fragment at index has at least one download. A null
     * adapter or a negative index leaves the button unchanged, and the cast requires getItem to
     * return a DownloadListFragment.
     */
    public void updateEditButtonVisibility(int index) {
        if (pagerAdapter != null && index >= 0) {
            DownloadListFragment fragment = (DownloadListFragment) pagerAdapter.getItem(index);
            editButton.setVisibility(fragment.downloads != null && fragment.downloads.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The TabLayout's first child is the strip holding one view per tab. Switching their
     * clickability off, together with setScanScroll on the pager, keeps the tab fixed while
     * editing.
     */
    public final void setTabsClickable(boolean clickable) {
        LinearLayout e = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < e.getChildCount(); i++) {
            View child = e.getChildAt(i);
            if (child != null) {
                child.setClickable(clickable);
            }
        }
    }

    @Override
    public void onEmptyStateChanged(boolean hasItems) {
        editButton.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }
}
