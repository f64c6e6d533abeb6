/*
 * Builds a video tab screen of paged fragments from a JSON channel list. onCreateView inflates the
 * layout once and parses the list with Gson. It turns each entry with a supported provider into a
 * page fragment and stores that entry's bean in pageTabBeans at the same index. It then connects a
 * ViewPager, its adapter and a SlidingTabLayout. Selecting or reselecting a tab refreshes that
 * page when it is a NewsTabFragment3, and clears the new-message dot when the tab is at
 * dotPosition. The fragments list and pageTabBeans must stay the same length, because the adapter
 * takes counts from one and titles from the other.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.android.droi.searchbox.response.AppDataBean;
import com.android.droi.searchbox.view.SlidingTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class VideoTabFragment extends BaseFragment implements IndexListener {
    public String logTag = VideoTabFragment.class.getSimpleName();
    public Context context;
    /**
     * Cached view; it is built only while null, so the channel list is parsed once per fragment
     * instance and later calls return the same view.
     */
    public View rootView;
    /**
     * Every parsed entry, including those whose provider gets no page.
     */
    public List<AppDataBean.TabVideoBean> tabBeans = new ArrayList<>();
    public VideoPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;

    /**
     * Pages in display order; the adapter takes its count and its items from here.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    // The tab bean behind each entry of fragments, at the same position.
    private final List<AppDataBean.TabVideoBean> pageTabBeans = new ArrayList<>();

    /**
     * Tab index showing a new-message dot; -1 means no dot.
     */
    public int dotPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is returned.
        context = getActivity();
        if (rootView == null) {
            dotPosition = -1;
            rootView = inflater.inflate(
                    R.layout.video_layout, container, false);

            View statusBar = rootView.findViewById(R.id.status_bar_placeholder);
            // Top padding equal to the status-bar height keeps the content below the status bar.
            statusBar.setPadding(0, SystemInfo.getStatusBarHeight(context), 0, 0);
            try {
                String channelVideoJson = BrowserDataConfig.getChannelVideoJson(context);
                // TabVideoListType supplies the List<TabVideoBean> generic type that Gson needs;
                // null or empty data adds no pages.
                List<AppDataBean.TabVideoBean> data = new Gson().fromJson(channelVideoJson, new TabVideoListType(this).getType());
                if (data != null && data.size() > 0) {
                    // tabBeans is replaced rather than appended to.
                    tabBeans.clear();
                    tabBeans.addAll(data);
                    SearchBoxPrefs.getBoolean(context, "small_video_video", true);
                    for (AppDataBean.TabVideoBean tabVideoItem : tabBeans) {
                        int provider = tabVideoItem.getTab_provider_value();
                        SearchLog.v(logTag, ">>>>>>>>>provider vedio = " + provider);
                        // These nine providers all use NewsTabFragment3, and type picks its
                        // variant.
                        if (provider == SdkCallBackFactory.BaiduNewSourceSDK
                                || provider == SdkCallBackFactory.BaiduImagesSourceSDK
                                || provider == SdkCallBackFactory.BaiduVideoSourceSDK
                                || provider == SdkCallBackFactory.BaiduImagesSmallVideoSDK
                                || provider == SdkCallBackFactory.YidianZixunNewSdk
                                || provider == SdkCallBackFactory.UCNewsSourceSDK
                                || provider == SdkCallBackFactory.TallalixNovel
                                || provider == SdkCallBackFactory.ToutiaoNewsSDK_V2
                                || provider == SdkCallBackFactory.BaiduMobSDK) {
                            // type defaults to 0. It becomes 1 for the image source, 6 for small
                            // video, and 2 for the video source, UC news, BaiduMob and Yidian tabs
                            // whose name contains "视频"; a Yidian tab whose name lacks it stays 0.
                            int type = 0;
                            if (provider == SdkCallBackFactory.BaiduImagesSourceSDK) {
                                type = 1;
                            } else if (provider == SdkCallBackFactory.BaiduVideoSourceSDK) {
                                type = 2;
                            } else if (provider == SdkCallBackFactory.BaiduImagesSmallVideoSDK) {
                                type = 6;
                            } else if (provider == SdkCallBackFactory.YidianZixunNewSdk) {
                                if (tabVideoItem.getTab_name().contains("视频")) {
                                    type = 2;
                                }
                            } else if (provider == SdkCallBackFactory.UCNewsSourceSDK
                                    || provider == SdkCallBackFactory.BaiduMobSDK) {
                                type = 2;
                            }
                            SearchLog.v("UpdateTabUiWithData video : provider support:" + tabVideoItem.toString());
                            fragments.add(NewsTabFragment3.newInstance(
                                    tabVideoItem.getTab_name(), tabVideoItem.getTab_value_value(), provider, type, null, "视频_"));
                            // Each page is paired with its bean at the same index, which
                            // getPageTitle depends on.
                            pageTabBeans.add(tabVideoItem);
                        } else if (provider == SdkCallBackFactory.ToutiaoVideoSDK) {
                            fragments.add(new SmallVideoFragment());
                            pageTabBeans.add(tabVideoItem);
                        } else if (provider == SdkCallBackFactory.ToutiaoNewsOneTabSDK) {
                            fragments.add(NewsOneTabFragment.newInstance(tabVideoItem.getTab_name()));
                            pageTabBeans.add(tabVideoItem);
                        } else {
                            // Unsupported providers are logged and get no page, so page indexes
                            // can differ from tabBeans indexes.
                            SearchLog.e("UpdateTabUiWithData video : provider can't support will skip:" + tabVideoItem.toString());
                        }
                    }
                }
            } catch (Exception e) {
                // A failure is only logged, and the pager is still set up with whatever pages were
                // added before it.
                e.printStackTrace();
                SearchLog.e("onCreateView:" + e.toString());
            }

            viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
            // Child fragment manager, so the page fragments are tied to this fragment rather than
            // to the activity.
            pagerAdapter = new VideoPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(new VideoPageChangeListener(this));

            tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.tabs);
            tabLayout.setViewPager(viewPager);
            // This fragment receives tab select and reselect events through onSelected and
            // onDeselected.
            tabLayout.setOnTabSelectListener(this);

            // Shows the dot on the tab at dotPosition; a failure in showMsg is only logged.
            if (dotPosition >= 0) {
                try {
                    tabLayout.showMsg(dotPosition, 0);
                } catch (Exception e) {
                    SearchLog.v(logTag, "showMsgForNew err:" + e.toString());
                }
            }
        }
        // Later calls return this same view without parsing the channel list again.
        return rootView;
    }

    /**
     * Runs the page refresh again for the page the pager shows now; it does nothing before the
     * pager exists.
     */
    public void refreshCurrentPage() {
        if (viewPager != null) {
            dispatchPageSelected(viewPager.getCurrentItem());
        }
    }

    public void dispatchPageSelected(int position) {
        // Positions at or beyond the page count are ignored, and only NewsTabFragment3 pages
        // receive onClickTopCategory.
        if (fragments != null && fragments.size() > position) {
            if (fragments.get(position) instanceof NewsTabFragment3) {
                ((NewsTabFragment3) fragments.get(position)).onClickTopCategory();
            }
        }
    }

    /**
     * Selecting (onDeselected, as SlidingTabLayout names it) and reselecting (onSelected) a tab do
     * the same work: refresh the page and clear its dot.
     */
    @Override
    public void onDeselected(int position) {
        dispatchPageSelected(position);
        hideNewMsg(position);

        SearchLog.v(logTag, "onTabReselect..." + position);
    }

    @Override
    public void onSelected(int position) {
        dispatchPageSelected(position);
        hideNewMsg(position);

        SearchLog.v(logTag, "onTabSelect..." + position);
    }

    /**
     * Clears the dot only when position matches dotPosition, then resets dotPosition to -1 and
     * stores false under "small_video_video". If hideMsg throws, dotPosition and the preference
     * stay unchanged.
     */
    public synchronized void hideNewMsg(int position) {
        SearchLog.v(logTag, "hideMsgForNew findDot:" + dotPosition + ", position:" + position);
        if (this.dotPosition >= 0 && position == dotPosition) {
            try {
                tabLayout.hideMsg(dotPosition);
                dotPosition = -1;
                SearchBoxPrefs.putBoolean(context, "small_video_video", false);
            } catch (Exception e) {
                SearchLog.v(logTag, "hideMsgForNew err:" + e.toString());
            }
        }
    }


    /**
     * The page count and pages come straight from the fragments list. Titles are read from
     * the tab bean kept for the fragment at the same position.
     */
    private class VideoPagerAdapter extends FragmentPagerAdapter {

        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count follows fragments, not tabBeans, because unsupported entries have no page.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Yidian names are split on "//" and show the second part when there is one, so "a//b"
            // shows "b" and "a" shows "a".
            if (pageTabBeans.get(position).getTab_provider_value() == SdkCallBackFactory.YidianZixunNewSdk && !TextUtils.isEmpty(pageTabBeans.get(position).getTab_name())) {
                String[] split = pageTabBeans.get(position).getTab_name().split("//");
                return split.length > 1 ? split[1] : split[0];
            } else if ((pageTabBeans.get(position).getTab_provider_value() == SdkCallBackFactory.ToutiaoNewsSDK_V2
                    || pageTabBeans.get(position).getTab_provider_value() == SdkCallBackFactory.ToutiaoNewsOneTabSDK
            ) && !TextUtils.isEmpty(pageTabBeans.get(position).getTab_name())) {
                // Toutiao news names show the part before "//", so "a//b" shows "a".
                String[] split = pageTabBeans.get(position).getTab_name().split("//");
                // A name made only of "//" splits into an empty array and so falls through to the
                // full name.
                if (split.length > 0) {
                    return split[0];
                }
            }
            // Other providers, and empty names, show the raw tab name.
            return pageTabBeans.get(position).getTab_name();
        }

    }

}
