/*
 * Shows a list of hot words in MoreHotWordAdapter and opens a tapped word's link. loadHotWords
 * first tries the response string cached in SearchBoxPrefs and parses it through
 * HotWordRepository. Only when that is empty does it fetch over the network with RxJava. The fetch
 * and the conversion to HotWordBean run on the io scheduler, and the result is delivered to the
 * adapter on the main thread.
 */
package com.android.droi.searchbox.hotword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidDisposable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.data.HotWordBean;
import com.android.droi.searchbox.provider.DataBean;
import unnamed.BrowserUtils;
import com.bytedance.pangrowthsdk.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Response;

import unnamed.SearchLog;
import unnamed.SearchBoxPrefs;
import unnamed.Analytics;

public class OldHotTabFragment extends Fragment implements MoreHotWordAdapter.OnHotWordClickListener, View.OnClickListener {

    public RecyclerView recyclerView;
    public MoreHotWordAdapter adapter;

    public View rootView;

    public OldHotTabFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Unlike the tagged fragment, loading always starts here, with no condition.
        rootView = inflater.inflate(2131493099, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MoreHotWordAdapter(requireContext());
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        loadHotWords();
        return rootView;
    }

    public final void loadHotWords() {
        // The cached string is read on the main thread before any network work.
        String rs = SearchBoxPrefs.getString(requireContext(), "hot_word_response_data", "");
        SearchLog.v("loadHotWord", ">>>>MoreHotWordActivity defaultData = " + rs);
        if(!TextUtils.isEmpty(rs)) {
            List<HotWordBean> itemList = HotWordRepository.parseHotWords(rs);
            // The cached data is used only when the adapter already exists. Otherwise control
            // falls through to the network fetch.
            if(adapter != null) {
                adapter.updateItems(itemList);
                return;
            }
        }

        AndroidDisposable disposable = AndroidDisposable.from(this);
        // Errors from the fetch or the mapping reach only the log consumer, which leaves the list
        // as it was.
        disposable.add(
                Observable.fromCallable(new Callable<Response>() {
                    @Override
                    public Response call() throws Exception {
                        return HotWordRepository.fetchHotWords();
                    }
                }).subscribeOn(Schedulers.io()).map(new Function<Response, List<HotWordBean>>() {
                    @Override
                    public List<HotWordBean> apply(Response response) throws Exception {
                        // Runs on the io thread. If the fragment is detached by then,
                        // requireContext throws, and the error consumer logs that failure.
                        return HotWordRepository.toHotWordBeans(requireContext(), response);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<HotWordBean>>() {
                    @Override
                    public void accept(List<HotWordBean> hotWords) throws Exception {
                        if (adapter != null) {
                            adapter.updateItems(hotWords);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        SearchLog.v("loadHotWord", ">>>>response throwable = " + throwable);
                    }
                })
        );
    }

    @Override
    public void onHotWordClick(String keyword, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotword_moredetail_click_type", "hotword_moredetail_click");
        Analytics.reportEvent(requireContext(), params);
        // The url is passed on as given, with no search fallback for an empty one.
        BrowserUtils.openNewsPage(requireContext(), url, false, -1,
                1, null, new DataBean(), true);
    }


    @Override
    public void onClick(View view) {
    }

}
