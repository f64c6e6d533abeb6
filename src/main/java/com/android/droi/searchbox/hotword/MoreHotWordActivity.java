/*
 * Screen that lists every hot word in ranked order. onCreate sets up the status bar and layout,
 * attaches a vertical list backed by MoreHotWordAdapter with this activity as its click listener,
 * and wires the return button. It then starts HotWordLoader with a HotWordLoadCallback bound to
 * this activity; that callback can reach the adapter through getAdapter. Tapping a row records an
 * analytics event and opens the row's URL in a browser.
 */
package com.android.droi.searchbox.hotword;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.Search_BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.Analytics;
import unnamed.BrowserUtils;
import unnamed.HotWordLoadCallback;
import unnamed.HotWordLoader;
import unnamed.SearchLog;
import unnamed.StatusBarHelper;

public class MoreHotWordActivity extends Search_BaseActivity implements MoreHotWordAdapter.MoreHotWordClickListener, View.OnClickListener {

    public RecyclerView recyclerView;
    public MoreHotWordAdapter adapter;

    /**
     * Static access to the adapter for code that holds only the activity.
     */
    public static MoreHotWordAdapter getAdapter(MoreHotWordActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onClick(View view) {
        // In the shown code this listener is registered only on the return button, which closes
        // the screen.
        if (view.getId() == R.id.more_hotword_return) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setupStatusBar(this, false);
        setContentView(R.layout.search_activity_hotword_more);

        recyclerView = findViewById(R.id.more_hotword_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MoreHotWordAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.more_hotword_return).setOnClickListener(this);

        // The load starts only after the adapter is created and attached, so a callback arriving
        // through getAdapter always finds a non-null adapter.
        HotWordLoader.load(new HotWordLoadCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchLog.v("MoreHotWordActivity", ">>>>>>onDestroy ===== ");
    }

    @Override
    public void onPause() {
        super.onPause();
        SearchLog.v("MoreHotWordActivity", ">>>>>>onPause ===== ");
    }

    @Override
    public void onItemClick(String title, String url) {
        // The event sends a single key with a fixed value, so every tap is counted the same way
        // whatever word was tapped.
        Map<String, Object> map = new HashMap<>();
        map.put("hotword_moredetail_click_type", "hotword_moredetail_click");
        Analytics.onEvent(this, map);

        BrowserUtils.openUrl(this, url);
    }
}
