/*
 * Shows a ranked list of hot news items for one category tag and reacts when one is tapped.
 * onCreateView builds the RecyclerView and NewHotWordAdapter, then starts loadHotNews when a tag
 * is set. The request runs on a background executor and hands the body to the main thread, where
 * it is parsed with Gson and pushed into the adapter. Taps come back through onHotWordClick and
 * either run a keyword search or open the item's link.
 */
package com.android.droi.searchbox.hotword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetor.viewdemo.BrowserActivity;
import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.response.HotNewsResponse;
import unnamed.BrowserUtils;
import com.bytedance.pangrowthsdk.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import unnamed.HttpClient;
import unnamed.MainThread;
import unnamed.Analytics;
import unnamed.ThreadManager;

public class HotTabFragment extends Fragment implements NewHotWordAdapter.OnHotWordClickListener, View.OnClickListener {

    public RecyclerView recyclerView;
    public NewHotWordAdapter adapter;

    public View rootView;
    /**
     * An empty tag means onCreateView never loads anything.
     */
    public String ptag = "";

    public HotTabFragment() {

    }

    /**
     * The tag is stored only in the field, not in the fragment arguments. An instance the
     * framework rebuilds through the empty constructor therefore starts with an empty tag and
     * shows an empty list.
     */
    public static HotTabFragment newInstance(String ptag) {
        HotTabFragment fragment = new HotTabFragment();
        fragment.ptag = ptag;
        return fragment;
    }

    @Override
    public void onHotWordClick(String keyword, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotword_moredetail_click_type", "hotword_moredetail_click");
        Analytics.reportEvent(requireContext(), params);
        if (TextUtils.isEmpty(url)) {
            if (requireActivity() instanceof BrowserActivity) {
                ((BrowserActivity)requireActivity()).showSearch(keyword);
            } else {
                Intent intent = new Intent();
                intent.putExtra("search_result", keyword);
                requireActivity().setResult(2, intent);
                requireActivity().finish();
            }
        } else {
            BrowserUtils.openNewsPage(requireContext(), url, false, 30,
                    1, null, new DataBean(), true);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(2131493099, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new NewHotWordAdapter(requireContext());
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        if (!TextUtils.isEmpty(ptag)) {
            loadHotNews(ptag);
        }
        return rootView;
    }

    /**
     * The category is appended unencoded to the request query. The blocking HTTP call runs on the
     * shared executor, and all view work is posted back to the main thread.
     */
    public final void loadHotNews(String category) {
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final String responseBody = new HttpClient(true).get("http://search.example:8091/category?ptag=" + category, "get_hot_news");
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response can arrive after the view is destroyed, and touching the
                        // adapter then would update a dead list.
                        if (getView() == null) return;
                        if (!TextUtils.isEmpty(responseBody)) {
                            Gson gson = new Gson();
                            HotNewsResponse hotNewsResponse;
                            try {
                                hotNewsResponse = gson.fromJson(responseBody, HotNewsResponse.class);
                            } catch (JsonParseException e) {
                                // A body that is not valid JSON is dropped silently, and the list
                                // keeps whatever it showed before.
                                return;
                            }
                            if (getContext() != null && adapter != null && hotNewsResponse != null) {
                                // Null or empty data leaves the previous items in place rather
                                // than clearing the list.
                                if (hotNewsResponse.getData() != null && hotNewsResponse.getData().size() > 0) {
                                    adapter.updateItems(hotNewsResponse.getData());
                                }
                            }
                        }
                    }
                });
            }
        });
    }

}
