/*
 * Builds, in code, a RecyclerView feed inside a SmartRefreshLayout and fills it from the news
 * provider for the tab's source. fetchNews asks the provider that SdkCallBackFactory makes,
 * passing a NewsUpdateCallback that carries the fetch type. updateData stops both refresh
 * animations and merges rows through the FeedAdapter, which shares the items list.
 * HostEventListener and LoadMoreListener receive the fragment, and the ad and callback classes
 * reach its fields and methods through the static accessors at the end.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.refresh4.FooterView;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.request.SdkCallBack;
import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.android.droi.searchbox.response.TN_NativeAds;
import com.android.droi.searchbox.view.Search_box_WebView;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.NativeAd;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One news page of a channel: the items its provider (SdkCallBackFactory) brings, refreshed by a
 * pull (newest first) and extended by a load-more at the end; a tap opens the item's page.
 * Fetch types: 1 the first load, 2 load more, 3 a pull.
 */
public class NewsTabFragment3 extends BaseFragment implements FeedAdapter.ItemActionListener {
    public String tag = "NewsTabFragment3";
    /**
     * Set by the first answer that arrives, even an empty one.
     */
    public boolean hasFirstInit;
    public String tabName;
    public String channel;
    public int newsSource;
    public int viewType;
    /**
     * Joined with tabName to form the tag passed when an item opens, e.g. "home_" and "Tech" give
     * "home_Tech".
     */
    public String msgPrefix;
    /**
     * Overwritten by every fetch, so when requests overlap it holds the latest start; other
     * classes read it through getFetchStartTime.
     */
    public long fetchStartTime;
    /**
     * The same list object is handed to FeedAdapter, so it backs the adapter's rows. It belongs to
     * the fragment and outlives a destroyed view.
     */
    public final List<BaseItem> items = new ArrayList<>();
    public FeedAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public FooterView footerView;
    public NativeAd nativeAd;
    public Search_box_WebView webView;

    public static NewsTabFragment3 newInstance(String tabName, String channel, int newsSource, int viewType, Bundle extras, String msgPrefix) {
        NewsTabFragment3 fragment = new NewsTabFragment3();
        // A supplied extras bundle is written into and used as the arguments, so the caller's
        // bundle gains these keys; a null one is replaced by a fresh bundle.
        Bundle args = extras == null ? new Bundle() : extras;
        args.putString("tab_name", tabName);
        args.putString("channel", channel);
        args.putInt("news_source", newsSource);
        args.putInt("view_type", viewType);
        args.putString("msg_prefix", msgPrefix);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are read back from the arguments on every view creation, so a fragment the
        // system recreates gets the same tab, channel and source.
        Bundle args = requireArguments();
        tabName = args.getString("tab_name");
        channel = args.getString("channel");
        newsSource = args.getInt("news_source");
        viewType = args.getInt("view_type");
        msgPrefix = args.getString("msg_prefix");
        Context context = requireContext();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FeedAdapter(context, items);
        adapter.setItemListener(this);
        adapter.setRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        footerView = new FooterView(context);
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.addView(recyclerView);
        refreshLayout.setOnRefreshListener(new HostEventListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        // Every new view starts a first load (type 1), and updateData puts its rows at the top, as
        // it does for a pull.
        fetchNews(1);
        return refreshLayout;
    }

    public void fetchNews(int fetchType) {
        SdkCallBack provider = SdkCallBackFactory.create(getContext(), newsSource);
        // When the source has no provider, nothing is requested and no answer comes, so updateData
        // is not reached for this fetch.
        if (provider == null) {
            return;
        }
        fetchStartTime = System.currentTimeMillis();
        // The fetch type travels in the NewsUpdateCallback, so the answer can be merged by that
        // same type.
        provider.fetNewsList(getContext().getApplicationContext(), getContext(), fetchType, channel, viewType,
                new NewsUpdateCallback(this, fetchType));
    }

    /** New items of a pull go on top, of a load-more at the end. */
    public void updateData(List<? extends BaseItem> list, int fetchType) {
        // Both finishers run for every type, empty answers included, so whichever animation is
        // active stops.
        hasFirstInit = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // On an empty or null answer, only a load-more shows the footer's failure state; a pull or
        // a first load leaves the current rows as they are.
        if (list == null || list.isEmpty()) {
            if (fetchType == 2) {
                footerView.showLoadFailed();
            }
            return;
        }
        // For example, a pull bringing [A, B] over [C] shows [A, B, C], while a load-more shows
        // [C, A, B].
        if (fetchType == 2) {
            adapter.appendItems(list);
        } else {
            adapter.insertItems(list, 0);
        }
    }

    /** Native ads of the ad union for the items just fetched; the page's ads listener (here AdLoadListener) puts them among the items. */
    public void requestNativeAd(int fetchType, List<? extends BaseItem> list, int viewType) {
        // Asks the configured native slot for one ad per request.
        AdRequestConfig config = new AdRequestConfig.Builder().slotId(AdConfig.nativeSlotId).requestCount(1).build();
        nativeAd = new NativeAd(getContext(), config);
        // The listener comes from newAdsListener, which a subclass can override.
        nativeAd.setListener(newAdsListener(list, fetchType));
    }

    public NativeAdsListener newAdsListener(List<? extends BaseItem> list, int fetchType) {
        return new AdLoadListener(this, list, fetchType);
    }

    /** A self-rendered ad as a row with its title and text; the row is the ad's clickable view. */
    public TN_NativeAds buildNativeAds(NativeAdsResponse response) {
        TN_NativeAds ads = new TN_NativeAds();
        // One particular ad source uses the app name as the title, and every other source uses the
        // ad title; the description fills the source line.
        ads.setTitle(response.getAdSource() == AdSource.KUAISHOU ? response.getAppName() : response.getTitle());
        ads.setSource(response.getDesc());
        ads.setAdtype(1);
        ads.setDisplay(22);
        ads.setNativeAdsResponse(response);
        return ads;
    }

    /** Back to the top and a fresh pull. */
    public void refresh() {
        // Only recyclerView is checked, because onCreateView sets it together with refreshLayout;
        // once a view has been built, both exist.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    public void onClickTopCategory() {
        refresh();
    }

    @Override
    public void onItemClick(View view, BaseItem item) {
        DataBean dataBean = new DataBean();
        dataBean.setTitle(item.getTitle());
        dataBean.setUrl(item.getUrl());
        // The first image becomes the icon; items without images open with no icon.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            dataBean.setIcon(item.getImages().get(0));
        }
        BrowserUtils.openNewsPage(getContext(), item.getUrl(), false, viewType, newsSource, msgPrefix + tabName, dataBean);
    }

    @Override
    public void onBaiduItemClick(RecyclerView.ViewHolder viewHolder, IBasicCPUData data) {
        DataBean dataBean = new DataBean();
        dataBean.setTitle(data.getTitle());
        // The content click URL serves both as the address that opens and as the saved URL; no
        // icon is set.
        dataBean.setUrl(data.getContentClickUrl());
        BrowserUtils.openNewsPage(getContext(), data.getContentClickUrl(), false, viewType, newsSource, msgPrefix + tabName, dataBean);
    }

    @Override
    public void onDislikeClick(View view, BaseItem item) {
        int index = adapter.indexOfItem(item);
        // -1 means the item is no longer in the adapter, e.g. after a second tap on an item
        // already removed, so nothing is removed.
        if (index > -1) {
            adapter.removeItem(index);
        }
    }

    @Override
    public void onNativeAdBound(RecyclerView.ViewHolder viewHolder, NativeAdsResponse nativeAdsResponse) {
        // The cast requires every ad row to use a ViewGroup as its root view.
        nativeAdsResponse.registerNativeClickableView((ViewGroup) viewHolder.itemView);
    }

    @Override
    public void onCpuAdBound(RecyclerView.ViewHolder viewHolder, IBasicCPUData data) {
    }

    /**
     * The static accessors below let the ad and callback classes read, write or call into the
     * fragment; each one only forwards.
     */
    public static long getFetchStartTime(NewsTabFragment3 fragment) {
        return fragment.fetchStartTime;
    }

    public static void invokeUpdateData(NewsTabFragment3 fragment, List<? extends BaseItem> list, int fetchType) {
        fragment.updateData(list, fetchType);
    }

    public static int getNewsSource(NewsTabFragment3 fragment) {
        return fragment.newsSource;
    }

    public static Context getContext(NewsTabFragment3 fragment) {
        return fragment.getContext();
    }

    public static void invokeRequestNativeAd(NewsTabFragment3 fragment, int fetchType, List<? extends BaseItem> list, int viewType) {
        fragment.requestNativeAd(fetchType, list, viewType);
    }

    public static int getViewType(NewsTabFragment3 fragment) {
        return fragment.viewType;
    }

    public static FooterView getFooterView(NewsTabFragment3 fragment) {
        return fragment.footerView;
    }

    public static void invokeFetchNews(NewsTabFragment3 fragment, int fetchType) {
        fragment.fetchNews(fetchType);
    }

    public static Search_box_WebView getWebView(NewsTabFragment3 fragment) {
        return fragment.webView;
    }

    public static void setWebView(NewsTabFragment3 fragment, Search_box_WebView webView) {
        fragment.webView = webView;
    }

    /** The ad stand-in renders no express views, so an express ad shows as a self-rendered row. */
    public static TN_NativeAds invokeConvertNativeAd(NewsTabFragment3 fragment, NativeAdsResponse response) {
        return fragment.buildNativeAds(response);
    }

    public static TN_NativeAds invokeBuildNativeAds(NewsTabFragment3 fragment, NativeAdsResponse response) {
        return fragment.buildNativeAds(response);
    }

    public static FeedAdapter getAdapter(NewsTabFragment3 fragment) {
        return fragment.adapter;
    }

    public static void invokeSetNativeAdListener(NewsTabFragment3 fragment, TN_NativeAds ads, NativeAdsResponse response) {
        // Each call creates a NativeAdListener4 bound to this fragment, this row entry and this
        // response.
        response.setNativeActionListener(new NativeAdListener4(fragment, ads, response));
    }
}
