/*
 * Hosts a tabbed news feed. When the view is created, it loads channels for the scene in params,
 * finds the tab strip and the pager, and then calls setupViewPager. setupViewPager creates the
 * adapter with the correct fragment manager, builds one tab per channel, sets the offscreen limit,
 * selects the first page and attaches the tab strip. selectedIndex is the page that refresh and
 * scrollToTop act on. It can be read and written from outside through the static accessors.
 * destroy unregisters the hash of params from AdManager2.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;
import com.bytedance.sdk.dp.core.bunews.tab.NewsViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewsTabFragment extends BaseFragment3 implements NewsView {

    public NewsPagerSlidingTab tabStrip;
    public NewsViewPager viewPager;
    public NewsPagerAdapter pagerAdapter;

    /**
     * Filled by loadChannels; buildTabs turns each entry into one tab.
     */
    public List<NewsChannels.ChannelInfo> channels = new ArrayList<>();
    public List<FlagHost> channelFragments = new ArrayList<>();
    public DPWidgetNewsParams params;
    /**
     * getCurrentChannelId checks channelOverride first, then channelIndex, then the default.
     */
    public String channelOverride = null;
    public int channelIndex = -1;


    public int selectedIndex;

    public static int getSelectedIndex(NewsTabFragment fragment) {
        return fragment.selectedIndex;
    }

    public final List<TabEntry> buildTabs() {
        List<TabEntry> tabs = new ArrayList<>();
        // Returns null rather than an empty list when there are no channels; setupViewPager checks
        // for both.
        if (channels.isEmpty()) {
            return null;
        }
        for (NewsChannels.ChannelInfo channel: channels) {
            TabEntry tabItem;
            if (isSupportFragment()) {
                NewsPagerSlidingTab.d_2 c = new NewsPagerSlidingTab.d_2(channel.getCategory(),
                        channel.getName());
                tabItem = new TabEntry(c);
            } else {
                NewsPagerSlidingTab.d_2 c = new NewsPagerSlidingTab.d_2(channel.getCategory(),
                        channel.getName());
                tabItem = new TabEntry(c);
            }

            tabs.add(tabItem);
        }

        return tabs;
    }

    @Override
    public void onInit(@Nullable Bundle bundle) {
        loadChannels();
    }

    /**
     * Clamps the limit to the range 1..channelCount. If params gives no positive limit, every page
     * is kept. For example, a count of 5 with limit 8 gives 5, limit 3 gives 3 and limit 0 gives
     * 5.
     */
    public final int getOffscreenLimit(int channelCount) {
        int offscreenLimit = channelCount;
        if (params != null && params.mOffscreenPageLimit > 0) {
            offscreenLimit = params.mOffscreenPageLimit;
        }

        offscreenLimit = offscreenLimit < 1 ? 1 : offscreenLimit;
        offscreenLimit = offscreenLimit > channelCount ? channelCount : offscreenLimit;

        return offscreenLimit;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (params != null) {
            // The same params instance must be used here as at registration, because its hashCode
            // is the registration key.
            AdManager2.getInstance().unregister(params.hashCode());
        }
    }

    @Override
    public void onResumeLoad() {
        super.onResumeLoad();
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new TabPageChangeListener(this);

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_news_frag_tabs;
    }

    @Override
    public void refresh() {
        // Does nothing before setupViewPager has created the adapter, or when the host activity is
        // gone or finishing.
        if (getHostActivity() == null || getHostActivity().isFinishing() || pagerAdapter == null) {
            return;
        }
        int position = selectedIndex;
        pagerAdapter.refresh(position);
    }

    @Override
    public void scrollToTop() {
        if (getHostActivity() == null || getHostActivity().isFinishing() || pagerAdapter == null) {
            return;
        }
        int position = selectedIndex;
        pagerAdapter.scrollToTop(position);
    }

    @Override
    public FragmentPresenter getPresenter() {
        // Returns a new presenter on every call.
        return createPresenter();
    }

    public final int getDefaultPosition() {
        int position = 0;

        // Falls back to page 0 when the channel id is not found by the adapter. With no override
        // and no index, the id is the empty default, which is looked up too.
        if (getCurrentChannelId() != null && pagerAdapter != null) {
            int channelPos = getChannelPosition(getCurrentChannelId());
            position = channelPos >= 0 ? channelPos : position;
        }

        return position;
    }

    public NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    public void setupViewPager() {
        if (this.isSupportFragment()) {
            FragmentManager childFragmentManager = this.supportFragment.getChildFragmentManager();
            pagerAdapter = new NewsPagerAdapter(this.getHostActivity(), childFragmentManager, this.params);
        } else {
            android.app.FragmentManager fm = null;
            // Platform getChildFragmentManager exists only from API 17 (JELLY_BEAN_MR1), so older
            // devices use the fragment's own manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                fm = this.fragment.getChildFragmentManager();
            } else {
                fm = this.fragment.getFragmentManager();
            }

            this.pagerAdapter = new NewsPagerAdapter(this.getHostActivity(), fm, this.params);
        }

        List<TabEntry> tabItems = buildTabs();
        // The adapter is attached before its tabs are set. setTabs and notifyDataSetChanged must
        // run before setCurrentItem so the pager has pages to move to.
        viewPager.setAdapter(this.pagerAdapter);
        if (tabItems != null && !tabItems.isEmpty()) {
            viewPager.setOffscreenPageLimit(getOffscreenLimit(tabItems.size()));
            pagerAdapter.setTabs(tabItems);
            pagerAdapter.notifyDataSetChanged();
            selectedIndex = getDefaultPosition();
            // A saved last_selected_item_pos argument wins over the default page and is applied
            // without a scroll animation.
            if (this.getArgs() != null && this.getArgs().containsKey("last_selected_item_pos")) {
                viewPager.setCurrentItem(this.getArgs().getInt("last_selected_item_pos"), false);
            } else {
                viewPager.setCurrentItem(selectedIndex);
            }
        }

        // The pager already has its adapter here, which the tab strip reads when it is attached.
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(pageChangeListener);
        tabStrip.setRoundCornor(true);
        tabStrip.setEnableIndicatorAnim(true);

        // Color.parseColor throws IllegalArgumentException if the configured color text cannot be
        // parsed.
        int color = Color.parseColor(AdSettings.getInstance().newsTabIndicatorColor());
        tabStrip.setIndicatorColor(color);
        // Sets the indicator width to 20 dp, converted to pixels for the device.
        tabStrip.setIndicatorWidth(AdUtils.dp2px(20.0F));
    }

    public static int setSelectedIndex(NewsTabFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    @Override
    public void onChannelsLoaded(boolean ok, List list) {
    }

    @Override
    public void onViewCreated(View view) {
        Bundle bundle = LuckGlobal.buildArgs(getHost(), DPLuck.SCENE_NEWS_FEED_TABS);
        // Channels are loaded before the views are found and set up, because setupViewPager builds
        // its tabs from them.
        this.onInit(bundle);
        tabStrip = (NewsPagerSlidingTab) findView(R.id.ttdp_news_tab_channel);
        viewPager = (NewsViewPager) findView(R.id.ttdp_news_vp_content);
        setupViewPager();
    }

    public String getDefaultChannelId() {
        return "";
    }

    public String getCurrentChannelId() {
        // An empty or null override is skipped. A non-negative channelIndex needs the adapter,
        // because getChannelId reads from it.
        if (!TextUtils.isEmpty(channelOverride)) {
            return channelOverride;
        } else if (channelIndex >= 0) {
            return getChannelId(channelIndex);
        }
        return getDefaultChannelId();
    }

    /**
     * Requires pagerAdapter to exist; a null adapter throws NullPointerException.
     */
    public String getChannelId(int index) {
        return pagerAdapter.getCategory(index);
    }

    public int getChannelPosition(String channelId) {
        return pagerAdapter.indexOf(channelId);
    }

    public final void loadChannels() {
        // Clearing first keeps repeated loads from duplicating channels.
        channels.clear();
        // Without params, the empty scene is used, so setParams should be called before the view
        // is created.
        String category = params == null ? "" : params.mScene;
        List<NewsChannels.ChannelInfo> list = ChannelStore.load(category);
        channels.addAll(list);
    }

    public void setParams(@NonNull DPWidgetNewsParams params) {
        this.params = params;
    }

}
