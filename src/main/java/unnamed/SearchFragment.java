/*
 * Runs an in-app search box: keystrokes in the edit field are debounced through a handler into
 * suggestion lookups, and a submitted query goes through doSearch, which loads it into a web view
 * as an IP address, a URL, an explicit link or a search-engine query built from stored
 * preferences. While no result is shown, a suggestion list holds history, hot words and an
 * optional native ad. Running a search hides that list and shows the web view, and
 * resetSearchState reverses this and tells the FavoriteNewsListener. Helper classes read and write
 * shared fields such as currentDataBean, bSearchInProgress and hotWordShowing through the static
 * accessors. Menu, share and voice callbacks act on currentDataBean and the web view, and
 * preference flags and time intervals decide when ads are requested.
 */
package unnamed;


import com.google.gson.Gson;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.NativeAd;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.android.droi.searchbox.ActivitySetting;
import com.android.droi.searchbox.FavoriteNewsActivity;
import com.android.droi.searchbox.HistoryActivity;
import com.android.droi.searchbox.R;
import com.android.droi.searchbox.adapter.BaseSearchRecyclerAdapter;
import com.android.droi.searchbox.adapter.SearchRecyclerAdapter;
import com.android.droi.searchbox.data.Ab_Channel_Data;
import com.android.droi.searchbox.data.AppItem;
import com.android.droi.searchbox.data.BaseSearchGroup;
import com.android.droi.searchbox.data.BaseSearchItem;
import com.android.droi.searchbox.data.HotWebsiteItem;
import com.android.droi.searchbox.data.SearchItem;
import com.android.droi.searchbox.data.SearchItemFooter;
import com.android.droi.searchbox.data.SearchItemHeader;
import com.android.droi.searchbox.download.DownloadActivity;
import com.android.droi.searchbox.hotword.HotWordAdapter;
import com.android.droi.searchbox.hotword.MoreHotWordActivity;
import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.response.AppDataBean;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.android.droi.searchbox.utils.TN_InterstialAdsManager;
import com.android.droi.searchbox.view.AlphaImageView;
import com.android.droi.searchbox.view.BottomVoice;
import com.android.droi.searchbox.view.MenuDialog;
import com.android.droi.searchbox.view.ShareDialog;
import com.android.droi.searchbox.view.TN_SearchWebView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A single fragment instance receives every callback it implements: clicks, editor actions, text
 * and focus changes, share and menu actions, voice results, suggestion-list item actions and
 * hot-word clicks. So each handler below must tell its sources apart by view id or item type.
 */
public class SearchFragment extends BaseFragment2 implements BackPressListener, View.OnClickListener,
        TextView.OnEditorActionListener, TextWatcher, ShareDialog.ShareActionListener
        , View.OnFocusChangeListener
        , MenuDialog.MenuListener
        , BottomVoice.VoiceCallback
        , BaseSearchRecyclerAdapter.OnItemActionListener
        , HotWordAdapter.HotWordClickListener {
    /**
     * Tag for every SearchLog call in this fragment.
     */
    public String logTag = "SearchFragment";
    /**
     * Request code passed with the storage-permission request before a screenshot is shared.
     */
    public final int REQUEST_CODE_STORAGE_PERMISSION = 819;
    public View rootView;
    public EditText searchEditText;
    public TextView cancelTip;
    public TextView searchOrCancelButton;
    public AlphaImageView scanButton;
    public AlphaImageView clearButton;
    public TN_SearchWebView searchWebView;
    public ShareDialog shareDialog;
    public MenuDialog menuDialog;
    public DataBean currentDataBean;
    public Context appContext;
    public BottomVoice bottomVoice;
    /**
     * Trimmed text from just before the last edit, set in beforeTextChanged and compared in
     * afterTextChanged to decide whether a new suggestion lookup is needed.
     */
    public String previousKeyword;
    public boolean pendingSearch = false;
    public TN_InterstialAdsManager interstitialAdsManager;
    public List<String> keywordHistory = new LinkedList<String>();
    public RelativeLayout adLayout;
    public RelativeLayout fullScreenLayout;
    public RecyclerView suggestionRecyclerView;
    public LinearLayout bottomBar;
    public SearchRecyclerAdapter suggestionAdapter;

    /**
     * Read and written only through the static accessors, by the helper classes that show or hide
     * the hot-word area.
     */
    public boolean hotWordShowing = false;
    public HotWordAdapter hotWordAdapter;
    public RecyclerView hotWordRecyclerView;
    public RelativeLayout hotWordContainer;
    public TextView historyTitle;
    public LinearLayout moreHotWordButton;

    // Native ad views
    public NativeAdsResponse nativeAdResponse;
    public NativeAd mNativeAd;
    public ImageView mADImgView;
    public TextView mTitleView;
    public TextView mDescView;
    public View mActionView;
    public ImageView mADIcon;

    /**
     * Untrimmed text after the most recent edit, stored by afterTextChanged.
     */
    public String keyword;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new SuggestionHandler(this);
    /**
     * Modes for updateButtonState: 1 while a result page is shown, 3 while typed text differs from
     * the previous text, 2 for empty or unchanged text.
     */
    public final int showSearchType = 1;
    public final int showWebType = 2;
    public final int showCancelType = 3;
    /**
     * Each doSearch call sets this to true and nothing in this class sets it back; helpers can
     * change it through setSearchInProgress.
     */
    public boolean bSearchInProgress = false;
    public FavoriteNewsListener mFavoriteNewsListener;

    // Accessors used by the fragment's helper classes.
    public static Context getAppContext(SearchFragment fragment) {
        return fragment.appContext;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getSubtitleView() {
        return mDescView;
    }

    public ImageView getAdImageView() {
        return mADImgView;
    }

    public RelativeLayout getAdLayout() {
        return adLayout;
    }

    public View getAdActionView() {
        return mActionView;
    }

    public static boolean accessHotWordShowing(SearchFragment fragment) {
        return fragment.hotWordShowing;
    }

    public static TextView accessHistoryTitle(SearchFragment fragment) {
        return fragment.historyTitle;
    }

    public static SearchRecyclerAdapter accessSuggestionAdapter(SearchFragment fragment) {
        return fragment.suggestionAdapter;
    }

    public static boolean isSearchInProgress(SearchFragment fragment) {
        return fragment.bSearchInProgress;
    }

    public static RelativeLayout getFullScreenLayout(SearchFragment fragment) {
        return fragment.fullScreenLayout;
    }

    public static void enterFullScreen(SearchFragment fragment) {
        fragment.setFullScreen();
    }

    public static void exitFullScreen(SearchFragment fragment) {
        fragment.quitFullScreen();
    }

    public static HotWordAdapter accessHotWordAdapter(SearchFragment fragment) {
        return fragment.hotWordAdapter;
    }

    public static RelativeLayout accessHotWordContainer(SearchFragment fragment) {
        return fragment.hotWordContainer;
    }

    public static RecyclerView accessHotWordRecyclerView(SearchFragment fragment) {
        return fragment.hotWordRecyclerView;
    }

    public NativeAdsResponse getNativeAdResponse() {
        return nativeAdResponse;
    }

    /**
     * Each of these setters returns the value it stores, so a helper can assign and use the value
     * in one expression.
     */
    public static DataBean setCurrentData(SearchFragment fragment, DataBean dataBean) {
        fragment.currentDataBean = dataBean;
        return dataBean;
    }

    public static boolean setSearchInProgress(SearchFragment fragment, boolean inProgress) {
        fragment.bSearchInProgress = inProgress;
        return inProgress;
    }

    public static boolean accessSetHotWordShowing(SearchFragment fragment, boolean showing) {
        fragment.hotWordShowing = showing;
        return showing;
    }

    public NativeAdsResponse setNativeAdResponse(NativeAdsResponse response) {
        nativeAdResponse = response;
        return response;
    }

    /**
     * Hot words arrive asynchronously in HotWordLoadCallback, which holds this fragment and fills
     * the hot-word views through the accessors.
     */
    public final void loadHotWords() {
        HotWordLoader.load(new HotWordLoadCallback(this));
    }

    /**
     * Stops the web page and clears the search state.
     */
    public final void resetSearchState() {
        // The text watcher is detached before the field is cleared, so setText("") schedules no
        // suggestion lookup. It is attached again only by onHiddenChanged or the clear button. The
        // rest of the teardown (blank page, cleared history and suggestions, destroyed
        // interstitial, hidden lists) runs only when a FavoriteNewsListener is registered.
        if (searchWebView != null) {

            searchWebView.stopLoading();
            searchEditText.removeTextChangedListener(this);
            searchEditText.setText("");
            if (mFavoriteNewsListener != null){
                mFavoriteNewsListener.onSearchClosed();
                // Loading about:blank and then clearing history leaves that blank page as the
                // oldest entry, and canGoBackInWebView treats an about:blank entry as the end of
                // history.
                searchWebView.loadUrl("about:blank");
                searchWebView.clearHistory();
                if (suggestionAdapter!= null){
                    suggestionAdapter.clearAllData();
                }
                if(interstitialAdsManager != null) {
                    interstitialAdsManager.destroyAd();
                }
                suggestionRecyclerView.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates a native-ad item view and keeps its child views in fields, which NativeAdListener2
     * reaches through the getters to fill in. The view is not added to adLayout here. The close
     * icon routes to onClick, which hides adLayout. The width and height come from the same two
     * dimension resources for both the dp and the pixel settings, one ad is requested, and the
     * request times out after 5 seconds.
     */
    public final synchronized void loadNativeAd() {
        SearchLog.adsLog(logTag,">>box>>>>native>>>>>>appid = " + AdConfig.appId + ">>id = " + AdConfig.nativeSlotId );
        View view = LayoutInflater.from(getContext()).inflate(R.layout.native_ad_list_item, null, false);
        mADImgView = (ImageView) view.findViewById(R.id.iv_ad_image);
        mTitleView = (TextView) view.findViewById(R.id.tv_ad_title);
        mDescView = (TextView) view.findViewById(R.id.tv_ad_desc);
        mActionView = view.findViewById(R.id.rl_ad_creative);
        mADIcon = (ImageView) view.findViewById(R.id.iv_ad_close);
        mADIcon.setOnClickListener(this);

        AdRequestConfig adRequestParams = new AdRequestConfig.Builder().slotId(AdConfig.nativeSlotId)
                .widthDp(getContext().getResources().getDimensionPixelOffset(R.dimen.native_ad_width_dp))
                .heightDp(getContext().getResources().getDimensionPixelOffset(R.dimen.native_ad_height_dp))
                .widthPX(getContext().getResources().getDimensionPixelOffset(R.dimen.native_ad_width_dp))
                .heightPX(getContext().getResources().getDimensionPixelOffset(R.dimen.native_ad_height_dp))
                .videoAutoPlayPolicy(AdRequestConfig.VideoAutoPlayPolicy.ALWAYS)
                .showDownloadConfirmDialog(true)
                .requestCount(1)
                .requestTimeOutMillis(5000L)
                .showConfirmDownloadNoWifi(SearchBoxPrefs.getBoolean(getContext(),"search_box_gdt_network_type",false))
                .build();

        // A request event is reported before the NativeAd is built, so it counts requests whether
        // or not an ad comes back.
        Map<String,Object> mapADShow = new HashMap<String,Object>();
        mapADShow.put("AdsType","Search_Box_Native_Ad_Request");
        Analytics.reportAdEvent(getContext(),mapADShow);
        mNativeAd = new NativeAd(getContext(),adRequestParams);
        // Results go to NativeAdListener2, which also gets the inflated view it is to populate.
        mNativeAd.setListener(new NativeAdListener2(this,view));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 278 is the request code used when the scanner is started from onClick. The scanned text
        // in "codedContent" is then searched like typed input, with type 0 and flag 0, so a
        // scanned link loads directly.
        if (requestCode == 278 && resultCode == Activity.RESULT_OK && data != null) {
            doSearchDefault(data.getStringExtra("codedContent"), null, 0);
        }
    }

    /**
     * Always consumes the back press by returning true. With the web view visible, it steps back
     * only when the previous history entry is a real page; otherwise, or when the web view is
     * hidden, it resets the search state. The keyword read in the else branch is used only for
     * logging.
     */
    @Override
    public boolean onBackPressed() {

        SearchLog.e(logTag, "onBackPressed:");
        if (searchWebView.getVisibility() == View.VISIBLE) {
            SearchLog.e(logTag, "onBackPressed:11111");
            if (canGoBackInWebView()) {
                SearchLog.e(logTag, "onBackPressed:11111  2222");
                searchWebView.stopLoading();
                searchWebView.goBack();
            } else {
                SearchLog.e(logTag, "onBackPressed:11111  3333 webViewExit..");
                resetSearchState();

            }
        } else {
            String keyword = searchEditText.getText().toString().trim();
            SearchLog.e(logTag, "onBackPressed:22222 keyword=" + keyword);
            SearchLog.e(logTag, "onBackPressed:22222 2222");
            resetSearchState();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id, because every clickable view in the layout shares this listener.
        int id = view.getId();
        if (id == R.id.search_do_clear_btn) {
            // The watcher is detached around setText("") so that clearing the field posts no
            // lookup for empty text, then attached again for further typing.
            searchEditText.removeTextChangedListener(this);
            searchEditText.setText("");
            searchEditText.addTextChangedListener(this);
            showHistoryTips();
            updateButtonState(showWebType);

        } else if (id == R.id.search_do_cancel_btn) {
            // The right-hand button carries one of two labels set by updateButtonState. With the
            // cancel-text label (typing mode) a press runs the typed text as a search with flag 1,
            // the same as the keyboard action. With the history label it hides the keyboard and
            // resets the search state.
            if (getString(R.string.search_box_cancel_text).equals(searchOrCancelButton.getText())) {


                if (searchEditText != null) {

                    if (searchEditText.getText().toString().length() > 0) {
                        doSearch(searchEditText.getText().toString(), null, 0, 1);
                        hideSoftKeyboard(getContext());
                    }
                }
            } else {
                hideSoftKeyboard(getContext());
                resetSearchState();
            }


        } else if (id == R.id.search_minimize_btn) {
            resetSearchState();
        } else if (id == R.id.searchbox_back_btn) {
            resetSearchState();
        } else if (id == R.id.searchbox_share_btn) {
            shareDialog.show();

        } else if (id == R.id.searchbox_menu_btn) {
            // Created once and reused. Its check state is refreshed on every opening from whether
            // currentDataBean is bookmarked, which onToggled then adds or removes.
            if (menuDialog == null) {
                menuDialog = new MenuDialog(getContext());
                menuDialog.setMenuListener(this);
            }
            menuDialog.setChecked(BookmarkManager.getInstance(getContext()).isBookmarked(currentDataBean)).show();
        } else if (id == R.id.search_do_scan_btn) {
            // The scanner starts only when PermissionChecker reports camera and storage access.
            // Permissions use request code 277, and the scan result comes back to onActivityResult
            // under code 278.
            if (PermissionChecker.requestPermissions(getActivity(), 277,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.a(false);
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, 278);
            }
        } else if (id == R.id.search_edittext) {
            if (searchEditText != null) {
                searchEditText.setCursorVisible(true);
            }

        }else if (id == R.id.iv_ad_close) {
            // Closing the ad only hides its container. The NativeAd object itself is released in
            // onDestroy or when the fragment is hidden.
            adLayout.setVisibility(View.GONE);
        }else if (id == R.id.ll_more_hotword) {
            Intent intent = new Intent(getContext(),MoreHotWordActivity.class);
            startActivity(intent);
            Map<String,Object> map = new HashMap<>();
            map.put("hotword_more_click_type","hotword_more_click");
            Analytics.reportHotWordEvent(getContext(),map);
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appContext = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.search_fragment, container, false);
            fullScreenLayout = (RelativeLayout) rootView.findViewById(R.id.searchbox_fragment_search_fullscreen_view_container);

            int resId = appContext.getResources().getDimensionPixelSize(R.dimen.searchbox_input_height);

            int statusBarHeight = SystemInfo.getStatusBarHeight(appContext);

            // The top padding keeps page content below the status bar and the search input; for
            // example, a 72 px status bar and a 144 px input give 216 px. quitFullScreen restores
            // the same value and setFullScreen sets it to zero.
            fullScreenLayout.setPadding(0, statusBarHeight + resId, 0, 0);

            rootView.findViewById(R.id.search_minimize_btn).setOnClickListener(this);
            rootView.findViewById(R.id.searchbox_back_btn).setOnClickListener(this);
            rootView.findViewById(R.id.searchbox_menu_btn).setOnClickListener(this);
            rootView.findViewById(R.id.searchbox_share_btn).setOnClickListener(this);
            rootView.findViewById(R.id.search_do_scan_btn).setOnClickListener(this);
            clearButton = (AlphaImageView) rootView.findViewById(R.id.search_do_clear_btn);
            clearButton.setOnClickListener(this);
            scanButton = (AlphaImageView) rootView.findViewById(R.id.search_do_scan_btn);
            cancelTip = (TextView) rootView.findViewById(R.id.search_tip);
            searchOrCancelButton = (TextView) rootView.findViewById(R.id.search_do_cancel_btn);
            searchOrCancelButton.setOnClickListener(this);
            adLayout = (RelativeLayout) rootView.findViewById(R.id.search_box_ad_ll);
            hotWordRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_hotword_list);
            // Hot words are laid out in a two-column grid.
            hotWordRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            hotWordAdapter = new HotWordAdapter(getContext());
            hotWordAdapter.setListener(this);
            hotWordRecyclerView.setAdapter(hotWordAdapter);
            hotWordContainer = (RelativeLayout) rootView.findViewById(R.id.rl_hot_word_container);
            historyTitle = (TextView) rootView.findViewById(R.id.tv_history);
            moreHotWordButton = (LinearLayout) rootView.findViewById(R.id.ll_more_hotword);
            moreHotWordButton.setOnClickListener(this);
            bottomBar = (LinearLayout) rootView.findViewById(R.id.search_do_bottom_bar);


            suggestionRecyclerView = (RecyclerView) rootView.findViewById(R.id.search_tip_pager);
            suggestionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            suggestionAdapter = new SearchRecyclerAdapter(getContext());
            suggestionRecyclerView.setAdapter(suggestionAdapter);
            suggestionAdapter.setListener(this);


            searchWebView = (TN_SearchWebView) rootView.findViewById(R.id.search_webview);
            searchWebView.setWebChromeClient(new FullscreenWebChromeClient(this));
            searchWebView.setDownloadListener(new WebDownloadListener(this));
            searchWebView.setOnLongClickListener(new ImageLongClickListener(this));


            searchEditText = (EditText) rootView.findViewById(R.id.search_edittext);
            searchEditText.setOnEditorActionListener(this);
            searchEditText.addTextChangedListener(this);
            searchEditText.setOnFocusChangeListener(this);
            searchEditText.setOnTouchListener(new TouchListenerImpl(this));

        }
        // A non-empty "key" argument starts a search at once, using the "type" and "search_flag"
        // arguments (both default 0). Otherwise the history tips are shown and a different
        // runnable, depending on whether arguments exist at all, is posted to run after 800 ms.
        // doSearch cancels that runnable if a search starts first.
        Bundle b = getArguments();
        SearchLog.v(logTag, "bundle bundle bundle :" + b);
        if (b != null) {
            String key = b.getString("key");
            int type = b.getInt("type", 0);
            SearchLog.v(logTag, "bundle bundle key :" + key);
            if (!TextUtils.isEmpty(key)) {
                doSearch(key, null, type,b.getInt("search_flag",0));
            } else {
                showHistoryTips();
                mHandler.postDelayed(new InitRunnable(this),800L);
            }
        } else {
            showHistoryTips();
            mHandler.postDelayed(new ContextRefreshTask(this),800L);
        }

        // A new share dialog, with its first item hidden, is made on every onCreateView call,
        // replacing the previous one.
        shareDialog = new ShareDialog(getContext()).setFirstItemVisible(false);
        shareDialog.setListener(this);


        bottomVoice = (BottomVoice) rootView.findViewById(R.id.fragment_bottom_voice);
        bottomVoice.setOnVoiceCallback(this);

        // Audio permission for voice input uses request code 300; onHiddenChanged asks again each
        // time the fragment is shown.
        PermissionChecker.requestPermissions(getActivity(), 300, new String[]{Manifest.permission.RECORD_AUDIO});

        return rootView;
    }

    @Override
    public void setWebActive(boolean b) {
        super.setWebActive(b);
        if (searchWebView != null) {
            if (b) {
                searchWebView.onResume();
                searchWebView.resumeTimers();
            } else {
                searchWebView.onPause();
                searchWebView.pauseTimers();
            }
        }
    }

    /**
     * The native ad loads only when its preference flag is on and the configured interval has
     * passed. Math.abs keeps a negative stored value from shortening the interval. The timestamp
     * is saved before loading, so calls within the interval skip the ad even if this load fails.
     * The suggestion list then shows up to five history rows, taken from index 1 of the array that
     * queryHistory returns.
     */
    public void showHistoryTips() {
        SearchLog.adsLog(logTag, ">>>>>>bundle bundle showHistoryTips ..:mTipPager:" + suggestionRecyclerView);
        boolean adsValueOK = SystemInfo.isIntervalElapsed(getContext(),Math.abs(SearchBoxPrefs.getFloat(getContext(),"search_box_native_ad_value")),"searchbox_native_lastUpdateTime");
        SearchLog.adsLog(logTag, ">>>>updateGroupData>>>>>>>native ad = " + SearchBoxPrefs.getBoolean(getContext(),"search_box_native_ad") + ">>>timeOK = " + adsValueOK);
        if (SearchBoxPrefs.getBoolean(getContext(),"search_box_native_ad") && adsValueOK) {
            //setting native ad time.
            SearchBoxPrefs.putLong(getContext(),"searchbox_native_lastUpdateTime",System.currentTimeMillis());
            loadNativeAd();
        }
        SearchLog.adsLog(logTag, ">>>>updateGroupData>>>>>>>hotword = " + SearchBoxPrefs.getBoolean(getContext(),"search_box_hot_word_flag"));
        // Hot words load by default; only an explicit false stored under this flag turns them off.
        if (SearchBoxPrefs.getBoolean(getContext(),"search_box_hot_word_flag",true)) {
            loadHotWords();
        }
        if (suggestionRecyclerView != null) {
            searchEditText.requestFocus();
            suggestionRecyclerView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            searchWebView.setVisibility(View.GONE);

            BookmarkManager mManager = BookmarkManager.getInstance(getContext());
            ArrayList<DataBean>[] data = mManager.queryHistory(0,5);
            ArrayList<DataBean> history = data[1];
            SearchLog.e(logTag, "bundle bundle showHistoryTips .ssssss..:" + history);

            // This only ever shows the history title; clearing history in onItemChildClick is what
            // hides it again.
            if (history.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
            }
            // The second argument is true here but false in onFocusChange; how the adapter uses it
            // is decided inside the adapter.
            suggestionAdapter.setHistoryData(history, true);
        }
    }

    @Override
    public void onRefresh() {
        if (searchWebView != null) {
            searchWebView.reload();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        SearchLog.v(logTag, "onDestroyView ..." + searchWebView);
    }

    /**
     * Releases both ad objects when the fragment is destroyed; resetSearchState and
     * onHiddenChanged release them earlier in their own cases.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(interstitialAdsManager != null) {
            interstitialAdsManager.destroyAd();
        }
        if (mNativeAd != null){
            mNativeAd.onDestroy();
        }
    }

    /**
     * Any of the send, search, done or next actions, or an Enter key event, submits the untrimmed
     * text with flag 1, but only when the field is not empty. Returning false lets the editor also
     * apply its default handling of the action.
     */
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        SearchLog.v(logTag, "onEditorAction.........actionId =" + actionId);
        if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (searchEditText != null) {
                if (searchEditText.getText().toString().length() > 0) {
                    doSearch(searchEditText.getText().toString(), null, 0, 1);
                    hideSoftKeyboard(getContext());
                }
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        SearchLog.adsLog(logTag, ">>>>>>onFocusChange focus:" + hasFocus);
        // Because the list is made visible just above, whether history is refreshed depends only
        // on the adapter existing and the field having gained focus.
        suggestionRecyclerView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        if (suggestionAdapter != null && hasFocus && suggestionRecyclerView.getVisibility() == View.VISIBLE) {
            ArrayList<DataBean> history = BookmarkManager.getInstance(getContext()).queryHistory(0, 5)[1];
            if (history != null && history.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
            }
            suggestionAdapter.setHistoryData(history, false);
        }
    }

    /**
     * On becoming visible it asks for audio permission again, resets the voice bar offset and
     * reattaches the text watcher that resetSearchState removed. On hiding it drops pending
     * handler work and destroys both ads. Any exception is logged and not rethrown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SearchLog.v(logTag, "onHiddenChanged ..:" + hidden);
        try {
            if (!hidden) {
                PermissionChecker.requestPermissions(getActivity(), 300, new String[]{Manifest.permission.RECORD_AUDIO});
                if (bottomVoice != null) {
                    bottomVoice.resetOffset();
                }
                if (searchEditText != null) {
                    searchEditText.addTextChangedListener(this);
                }
            } else {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                if (interstitialAdsManager != null) {
                    interstitialAdsManager.destroyAd();
                }
                if (mNativeAd != null) {
                    mNativeAd.onDestroy();
                }
            }
        } catch (Exception err) {
            SearchLog.e(logTag, "onHiddenChanged .. err:" + err.toString());
        }
    }

    /**
     * The web view is paused before super.onPause, and onResume resumes it before super.onResume.
     */
    @Override
    public void onPause() {
        SearchLog.v(logTag, "onPause .pauseTimers.." + searchWebView);
        if (searchWebView != null) {
            searchWebView.onPause();
            searchWebView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        // The log reads suggestionAdapter, which onCreateView always creates before onResume can
        // run.
        SearchLog.v(logTag, "onResume ..resumeTimers." + searchWebView + ", mAdapter:" + suggestionAdapter.getItemCount());
        if (searchWebView != null) {
            searchWebView.onResume();
            searchWebView.resumeTimers();
        }

        // Set only through setNativeAdResponse by the ad helpers, so this runs only after a native
        // ad response has been stored.
        if (nativeAdResponse != null) {
            SearchLog.adsLog(logTag,">>>>>>>>>>>>>>>onResume : getGDTSelfRenderAdResponse resume= ");
            nativeAdResponse.onResume();
        }

        super.onResume();
    }

    @Override public void onStart() {
        super.onStart();
        SearchLog.v(logTag, "onStart ..");

        // SMS and contacts permissions (code 100) feed local search. The background load started
        // on each onStart is paired with clearResults in onStop.
        PermissionChecker.requestPermissions(getActivity(), 100, new String[]{Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS});
        SearchManager2.getInstance(getContext()).loadInBackground(appContext);
    }

    @Override public void onStop() {
        super.onStop();
        SearchLog.v(logTag, "onStop .111.." + searchWebView + ", mAdapter:" + suggestionAdapter.getItemCount());
        SearchManager2.getInstance(getContext()).clearResults();
        SearchLog.v(logTag, "onStop ..." + searchWebView + ", mAdapter:" + suggestionAdapter.getItemCount());
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Returns true only when the web view can go back, its back-forward list is non-empty, an
     * entry exists just before the current one, and that entry is not about:blank. For example,
     * with the history [about:blank, results page] at index 1, the previous entry is about:blank,
     * so this returns false and back resets the search instead of showing a blank page.
     */
    public final boolean canGoBackInWebView() {
        boolean canGoBack = true;
        if (searchWebView != null && searchWebView.canGoBack()) {
            WebBackForwardList list = searchWebView.copyBackForwardList();
            if (list != null && list.getSize() != 0) {
                WebHistoryItem previousItem = list.getItemAtIndex(list.getCurrentIndex() - 1);
                if (previousItem != null) {
                    String url = previousItem.getUrl();
                    SearchLog.v(logTag, "\u62ff\u5230\u8fd4\u56de\u4e0a\u4e00\u9875\u7684url\u662f:" + url);
                    if ("about:blank".equals(url)) {
                        canGoBack = false;
                    }
                } else {
                    canGoBack = false;
                }
            } else {
                canGoBack = false;
            }
        } else {
            canGoBack = false;
        }
        SearchLog.v(logTag, "getWebViewCanGoBack result:" + canGoBack);
        return canGoBack;
    }

    /**
     * Undoes setFullScreen: it returns to portrait, restores the top padding computed as in
     * onCreateView, and clears both the fullscreen flag and FLAG_LAYOUT_NO_LIMITS. The web chrome
     * client reaches this and setFullScreen through the static enterFullScreen and exitFullScreen
     * wrappers. Nothing happens once the fragment is detached from its activity.
     */
    public final void quitFullScreen() {
        SearchLog.e(logTag, ">>>quitFullScreen.. ");
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullScreenLayout.setPadding(0, SystemInfo.getStatusBarHeight(appContext) + appContext.getResources().getDimensionPixelSize(R.dimen.searchbox_input_height), 0, 0);
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attributes);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Landscape with zero padding, so full-screen web content such as video covers the whole
     * window.
     */
    public final void setFullScreen() {
        SearchLog.e(logTag, ">>>setFullScreen.. ");
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullScreenLayout.setPadding(0, 0, 0, 0);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * When the trimmed text differs from the trimmed text before the edit, any pending message 100
     * is replaced by a new one due in 305 ms, so only the last keystroke of a fast burst triggers
     * a lookup, and the buttons switch to cancel mode. Example: "ab" becoming "ab " trims to the
     * same text, so no lookup is posted and the buttons show history mode. An empty trimmed result
     * always ends in history mode.
     */
    @Override public void afterTextChanged(Editable s) {


        if (s != null) {
            keyword = s.toString();
            SearchLog.e(logTag, "afterTextChanged: mKey:" + keyword);
            if (!previousKeyword.equals(s.toString().trim())) {
                if(mHandler.hasMessages(100)){
                    mHandler.removeMessages(100);
                }
                Message message = Message.obtain(mHandler, 100);
                message.obj = s.toString().trim();
                mHandler.sendMessageDelayed(message, 305);

                updateButtonState(showCancelType);
            } else {
                updateButtonState(showWebType);
            }

            if (TextUtils.isEmpty(s.toString().trim())) {
                updateButtonState(showWebType);
            }
        }

    }

    /**
     * Records the trimmed old text for afterTextChanged to compare against.
     */
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s != null) {
            previousKeyword = s.toString().trim();
        }
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Search mode shows only the scan button. Cancel mode shows the clear button, the tip and the
     * cancel-labelled button. Web mode shows the tip and the history-labelled button. Any other
     * value leaves the views unchanged.
     */
    public void updateButtonState(int type) {
        if (type == showSearchType) {
            scanButton.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            cancelTip.setVisibility(View.GONE);
            searchOrCancelButton.setVisibility(View.GONE);
            searchOrCancelButton.setEnabled(false);
        } else if (type == showCancelType) {
            scanButton.setVisibility(View.GONE);
            clearButton.setVisibility(View.VISIBLE);
            cancelTip.setVisibility(View.VISIBLE);
            searchOrCancelButton.setVisibility(View.VISIBLE);
            searchOrCancelButton.setEnabled(true);
            searchOrCancelButton.setText(getString(R.string.search_box_cancel_text));
        } else if (type == showWebType) {
            scanButton.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
            cancelTip.setVisibility(View.VISIBLE);
            searchOrCancelButton.setVisibility(View.VISIBLE);
            searchOrCancelButton.setEnabled(true);
            searchOrCancelButton.setText(getString(R.string.menu_history));
        }
    }


    /**
     * Searches with flag 0, for callers that have no flag of their own, such as the scan result
     * and hot websites.
     */
    public void doSearchDefault(String key, String url,int searchType){
        doSearch(key,url,searchType,0);
    }

    /**
     * Routes a query: an IP address first, then a valid URL, then a plain keyword, which loads the
     * given url if one is passed and otherwise uses the channel-configured search. Each non-empty
     * key hides the suggestion UI and may request an interstitial ad; an empty key shows history
     * and the keyboard instead.
     */
    public void doSearch(String key, String url, int searchType,int searchFlag) {

        // Clears pending suggestion lookups and the delayed start-up runnables, so neither can
        // bring the suggestion list back over the result page.
        mHandler.removeCallbacksAndMessages(null);
        bSearchInProgress = true;
        if (!TextUtils.isEmpty(key)) {

            hideSoftKeyboard(getContext());
            searchWebView.stopLoading();
            hotWordContainer.setVisibility(View.GONE);
            hotWordRecyclerView.setVisibility(View.GONE);
            searchWebView.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
            suggestionRecyclerView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            searchEditText.clearFocus();
        } else {
            showHistoryTips();
            showSoftKeyboard(getContext());
        }


        SearchLog.e("loadHotWord", ">>>>isUrlOk(key) = " + URLUtil.isValidUrl(key));
        SearchLog.e("loadHotWord", ">>>>doSearch url = " + url );

        String channelCode = "";
        if (!TextUtils.isEmpty(key)) {
            // setText runs the text watcher, which may post a fresh lookup and switch to cancel
            // mode; updateButtonState(showSearchType) further down sets the final button state.
            searchEditText.setText(key);

            if (isIpAddress(key)) {
                SearchLog.v(logTag, "is ip.");
                String query = "http://" + key;
                searchWebView.loadUrl(query);
            } else if (URLUtil.isValidUrl(key)) {
                SearchLog.v(logTag, "is url.");
                String query = key;
                if(key.startsWith("http")){
                    searchWebView.loadUrl(query);
                } else if (key.startsWith("https")) {
                    searchWebView.loadUrl(query);
                } else {
                    query = "http://" + key;
                    searchWebView.loadUrl(query);
                }
            } else {

                SearchLog.v(logTag, "is else.");
                // A non-empty url (the hot-word label from onItemClick) wins over building a
                // search URL. Both keyword paths report the key together with its searchFlag.
                if (!TextUtils.isEmpty(url)){
                    searchWebView.loadUrl(url);
                } else {
                    channelCode = searchWithAbChannel(key);
                }

                McpReportManager.searchKeyReport(appContext,key,searchFlag);

            }

            // Interstitial ad, limited by the configured interval.
            float interstilTime = Math.abs(SearchBoxPrefs.getFloat(getContext(),"search_box_search_interstitial_ad_value"));
            // The timestamp is saved before the request, so a failed request still starts a new
            // interval. The manager is created once and reused, and is destroyed by
            // resetSearchState, onHiddenChanged and onDestroy.
            SearchLog.adsLog(logTag,"searchfragment interstialAdIsOk interstilTime = " + interstilTime);
            boolean interstialAdIsOk = TN_InterstialAdsManager.isAdOk(getContext(),"search_intersital_save_lastupdate_time", interstilTime);
            SearchLog.adsLog(logTag, "searchfragment interstialAdIsOk adIsOk = " + interstialAdIsOk);
            boolean interstialAdSetFlag = SearchBoxPrefs.getBoolean(getContext(),"search_box_search_interstitial_ad");
            SearchLog.adsLog(logTag, "searchfragment interstialAdIsOk flag = " + interstialAdSetFlag);
            if (interstialAdSetFlag && interstialAdIsOk) {
                TN_InterstialAdsManager.saveLastUpdateTime(getContext(),"search_intersital_save_lastupdate_time",System.currentTimeMillis());
                if (interstitialAdsManager == null) {
                    interstitialAdsManager = new TN_InterstialAdsManager(getContext());
                }
                interstitialAdsManager.requestAd(true);
            }

            // The cursor comes back when the edit text's click reaches the search_edittext branch
            // of onClick.
            searchEditText.setCursorVisible(false); //hide cursor

            updateButtonState(showSearchType);

            suggestionRecyclerView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);

        } else {
            updateButtonState(showWebType);
        }

        // Report whether the search came from input or voice.
        if (searchType == 0){
            // channelCode stays empty for IP, URL and explicit-url searches, which gives
            // "SearchType_0". A channel search with channel "a" reports "SearchType_a". A
            // searchType of 2 (hot words) or any other value reports nothing here.
            Map<String,Object> map = new HashMap<>();
            map.put("Type","SearchType" + (TextUtils.isEmpty(channelCode) ? "_0" : "_"+channelCode));
            Analytics.reportSearchEvent(getContext(),map);
        } else if (searchType == 1) {
            Map<String,Object> map = new HashMap<>();
            map.put("Type","VoiceSearchType" + (TextUtils.isEmpty(channelCode) ? "_0" : "_"+channelCode));
            Analytics.reportSearchEvent(getContext(),map);
        }

    }

    /**
     * Reads a JSON setting, with a built-in default, into a channel bean. If its URL prefix is
     * non-empty, it loads prefix plus the URL-encoded key and returns the bean's channel code;
     * otherwise it falls back to loadSearchUrl and returns "a". Example: "hello world" is encoded
     * as "hello+world". A missing channel code returns null, which doSearch reports as "_0".
     */
    public synchronized String searchWithAbChannel(final String key) {
        // The one-argument URLEncoder.encode uses the platform default charset.
        String keyCode = URLEncoder.encode(key);
        String tempChannel = "a";
        String mAbChannel = SearchBoxPrefs.getString(getContext(),"search_box_jump_ab_channel_code","{\"r\": 80,\"ch\": \"a\",\"u\": \"http://m.baidu.com/s?from=YOUR_AB_PARTNER_ID&word=\"}");
        SearchLog.v(logTag + "_search_Box", ">>>>>>>>>>>abChannel = " + mAbChannel);
        if (!TextUtils.isEmpty(mAbChannel)) {
            Gson gsonHelper = new Gson();
            Ab_Channel_Data.DBean abChannelBean = gsonHelper.fromJson(mAbChannel,Ab_Channel_Data.DBean.class);
            if (abChannelBean != null && !TextUtils.isEmpty(abChannelBean.getU())) {
                SearchLog.v(logTag + "_search_Box", ">>>>>>>>>>>channel U = " + abChannelBean.getU());
                SearchLog.v(logTag + "_search_Box", ">>>>>>>>>>>channel url = " + abChannelBean.getU() + keyCode);
                searchWebView.loadUrl(abChannelBean.getU() + keyCode);
                tempChannel = abChannelBean.getCh();
            } else {
                loadSearchUrl(keyCode);
            }
        } else {
            loadSearchUrl(keyCode);
        }

        return tempChannel;
    }

    /**
     * The key arrives already encoded. The host starts from a built-in default, is replaced by the
     * configured search_url, and goes back to the default if reading the config throws or yields
     * an empty string.
     */
    public synchronized void loadSearchUrl(String key) {
        String searchHost = "http://m.baidu.com/s?from=YOUR_PARTNER_ID&word=";
        try {
            ConfigManager2 configManager2 = ConfigManager2.getInstance(getContext());
            final AppDataBean.ConfigBean actions = configManager2.getActions();
            searchHost = actions.getSearch_url();
        } catch (Exception ignore) {

        }
        if(TextUtils.isEmpty(searchHost)){
            searchHost = "http://m.baidu.com/s?from=YOUR_PARTNER_ID&word=";
        }
        String query =  searchHost + key;
        searchWebView.loadUrl(query);
    }

    public final boolean isIpAddress(String str) {
        Pattern pattern = Pattern
                .compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]\\d?)))(\\:\\d+)?)(?=$|[/?#])");
        return pattern.matcher(str).lookingAt();
    }


    /**
     * Runs only once storage permission is reported. It draws rootView at its measured size into a
     * bitmap, saves it under files/images/ with the title-derived name plus "share.jpg", and
     * shares it with the page URL. An empty DataBean stands in when none is current, so the name
     * comes from a null title.
     */
    @Override public void onShareToFriend() {
        if (PermissionChecker.requestPermissions(getActivity(), REQUEST_CODE_STORAGE_PERMISSION, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            final Bitmap bmp = Bitmap.createBitmap(rootView.getMeasuredWidth(), rootView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);


            Canvas canvas = new Canvas(bmp);

            rootView.draw(canvas);
            if (currentDataBean != null) {
            } else {
                currentDataBean = new DataBean();
            }

            File localFile = new File(getContext().getFilesDir(), "images/" + toFileNamePart(currentDataBean.getTitle()) + "share.jpg");

            BitmapSaver.save(bmp, localFile);

            ShareUtils.share(getContext(), getContext().getString(R.string.share_title), getContext().getString(R.string.share_message_pre).concat(currentDataBean.getUrl()), localFile, null);

        }

    }

    /**
     * Replaces both slash kinds so a title cannot create subfolders: "a/b\c" becomes "a_b_c".
     * String.valueOf turns a null title into "null".
     */
    private static String toFileNamePart(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_');
    }

    @Override
    public void openFavoriteNews() {
        Intent intent = new Intent(getContext(),FavoriteNewsActivity.class);
        startActivity(intent);
    }

    /**
     * This share action only resets the search state.
     */
    @Override public void onShareToQq() {
        resetSearchState();
    }

    @Override public void onCopyLink() {
        copyLink();
    }

    /**
     * Shows a failure toast when there is no current URL. 17 is the value of Gravity.CENTER, so
     * the success toast appears mid-screen.
     */
    @Override public void copyLink() {
        if (currentDataBean == null || TextUtils.isEmpty(currentDataBean.getUrl())) {

            SearchLog.showToast(appContext, appContext.getString(R.string.search_box_copy_failed));
        } else {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", currentDataBean.getUrl());
            clipboard.setPrimaryClip(clip);


            SearchLog.showToastWithGravity(getContext(), getString(R.string.search_box_copy_complete), 17);
        }
    }

    @Override public void reloadPage() {
        searchWebView.reload();
    }

    @Override public void openHistory() {
        Intent intent = new Intent(getContext(), HistoryActivity.class);
        startActivity(intent);
    }

    @Override public void openDownloads() {
        Intent intent = new Intent(getContext(), DownloadActivity.class);
        startActivity(intent);
    }

    @Override public void openSettings() {
        Intent intent = new Intent(getContext(), ActivitySetting.class);

        startActivity(intent);

    }

    @Override public void finishHostActivity() {
        getActivity().finish();
    }

    /**
     * The toast is shown before the bookmark change; currentDataBean is the page the menu was
     * opened for.
     */
    @Override public void onToggled(boolean b) {
        SearchLog.showToastWithGravity(getContext(), getString(b ? R.string.search_box_pin_complete : R.string.search_box_unpin_complete), 17);
        if (b) {
            BookmarkManager.getInstance(getContext()).addBookmark(currentDataBean);
        } else {
            BookmarkManager.getInstance(getContext()).removeBookmark(currentDataBean);
        }
    }

    /**
     * Clears the cache first; ShareCallback continues once that finishes.
     */
    @Override public void onSaveImage() {

        CacheUtils.clearCacheThen(appContext, new ShareCallback(this));
    }

    /**
     * Tries the component-specific share first. Only when it returns false does the generic share
     * run, sending text and no image to the chosen component.
     */
    @Override public void onTargetSelected(ComponentName name) {
        if (currentDataBean == null || TextUtils.isEmpty(currentDataBean.getUrl())) {
            SearchLog.showToast(appContext, appContext.getString(R.string.search_box_copy_failed));
        } else if (!WeChatShareManager.getInstance(getContext()).shareViaComponent(name, getActivity(), currentDataBean.getTitle(), currentDataBean.getIcon(), currentDataBean.getUrl())) {
            ShareUtils.share(appContext, appContext.getString(R.string.share_title), appContext.getString(R.string.share_message_pre)
                    + currentDataBean.getUrl(), null, name);
        }
    }

    public void startFileActivity(String path, String mimeType) {

        try {
            SearchLog.e(logTag, path + "::::::::::::path,\nmimeType" + mimeType);

            Uri uri = Uri.fromFile(new File(path));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // uri改变
                uri = FileProvider.getUriForFile(getContext(),
                        "com.android.droi.searchbox.share",
                        new File(path));
            }

            final Intent intent = createViewIntent(uri, mimeType);
            if (intent != null) {
                startActivity(intent);
                SearchLog.e(logTag, "startFileActivity intent:" + intent.toString());
            } else {
                SearchLog.e(logTag, "startFileActivity intent  :" + intent);
            }
        } catch (Exception err) {
            SearchLog.e(logTag, "startFileActivity ERR  :" + err.toString());
            Toast.makeText(getActivity() ,  getResources().getString(R.string.cannot_open_file), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Grants read and write access to the URI so the receiving app can open a content URI, and
     * starts it in a new task. The MIME type is set together with the data, because setting them
     * separately would clear one or the other.
     */
    public Intent createViewIntent(Uri uri, String mimeType) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("installType", "visible");

        final int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.addFlags(flags);

        intent.setDataAndType(uri, mimeType);

        return intent;
    }

    /**
     * Uses the edit text's window token, so the keyboard is hidden no matter which view has focus;
     * a null context does nothing.
     */
    public void hideSoftKeyboard(Context context) {
        if (context == null) {
            return;
        }
        SearchLog.e(logTag, "input method forceCloseSoftKeyboard onBackPressed");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    /**
     * toggleSoftInput flips the keyboard state, so it can hide a keyboard that is already showing.
     */
    public void showSoftKeyboard(Context context) {
        if (context == null) {
            return;
        }
        SearchLog.e(logTag, "input method forceOpenSoftKeyboard onBackPressed");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setFavoriteNewsListener(FavoriteNewsListener l) {
        mFavoriteNewsListener = l;
    }

    /**
     * A voice error still runs the given text as a search, with type 1 (voice) and flag 5.
     */
    @Override public void onError(String text) {
        doSearch(text, null, 1, 5);
    }

    /**
     * Fills the field and moves the cursor to the end. Through the text watcher this schedules a
     * suggestion lookup, not a search.
     */
    @Override public void onResult(String text) {
        if (!TextUtils.isEmpty(text)) {
            searchEditText.setText(text);
            searchEditText.setSelection(text.length());
        }
    }

    /**
     * A tap on a SearchItem composes an SMS to its extra data; any failure to start the activity
     * is ignored.
     */
    @Override
    public void onItemClick(View view, BaseSearchItem item) {

        if (item instanceof SearchItem) {
            try {
                if (searchEditText != null) {
                    BrowserUtils.hideSoftInput(searchEditText);
                }
                SearchLog.e(logTag, "onClickToSms " + ((SearchItem) item).getExtraData());
                Uri smsToUri = Uri.parse("smsto:" + ((SearchItem) item).getExtraData());
                Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                startActivity(mIntent);
            } catch (Exception err) {

            }
        }
    }

    /**
     * ACTION_CALL needs call permission; a refusal, or any other exception, is caught and ignored.
     */
    @Override
    public void onItemLongClick(View view, BaseSearchItem item) {

        if (item instanceof SearchItem) {
            //To call
            try {


                SearchLog.e(logTag, "onClickToCall " + ((SearchItem) item).getExtraData());
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ((SearchItem) item).getExtraData())));

            } catch (Exception err) {

            }
        }

    }

    /**
     * Handles taps inside suggestion rows by item type: history entries, hot websites, the history
     * footer, group headers, apps and local search items.
     */
    @Override
    public void onItemChildClick(View view, BaseSearchItem item) {
        SearchLog.e(logTag, "OnItemClick  " + item);
        if (item instanceof DataBean) {
            String key = item.getTitle();
            // Trims a trailing " - suffix" from history titles: "weather - Result" gives
            // "weather". A dash at index 0 leaves the title whole.
            if (key.lastIndexOf("-") > 0)
                key = key.substring(0, key.lastIndexOf("-")).trim();
            doSearch(key, null, 0,3);

        } else if (item instanceof HotWebsiteItem) {
            SearchLog.e(logTag, "URL : " + ((HotWebsiteItem) item).getUrl());
            // The website URL is passed as the key, so doSearch's URL check loads it.
            doSearchDefault(((HotWebsiteItem) item).getUrl(), null,0);

        } else if (item instanceof SearchItemFooter) {
            //clear history
            if (((SearchItemFooter)item).getGroupType() == 6) {
                // Group type 6 is the history group here: the title, the adapter rows and the
                // stored history are all cleared.
                historyTitle.setVisibility(View.GONE);
                suggestionAdapter.removeItemsByType(new int[]{6});
                BookmarkManager.getInstance(getContext()).deleteHistory(null, 0);
            }
        } else if (item instanceof SearchItemHeader) {

            BaseSearchGroup group ;
            String more = appContext.getString(R.string.search_box_refresh);
            // A header showing the refresh text asks the cache for fresh data (true); any other
            // header text loads the cached group (false). putGroup then replaces that group in the
            // list.
            if (more.equals(((SearchItemHeader)item).getRightContent())) {
                group = SearchManager2.getInstance(appContext).loadGroupFromCache(appContext,((SearchItemHeader)item).getGroupType(), true);
            } else {
                group = SearchManager2.getInstance(appContext).loadGroupFromCache(appContext,((SearchItemHeader)item).getGroupType(), false);
            }

            SearchLog.e(logTag, "OnItemClick 222 " + group.getHeader());
            suggestionAdapter.putGroup(group);
        }
        else if (item instanceof AppItem) {
            try {
                // On Android O and later the app starts through LauncherApps with the item's user
                // handle, so apps in another profile can open; only the extras of mIntent are
                // passed. A missing activity shows a no-match toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LauncherApps launcher = (LauncherApps)appContext.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                    Intent mIntent =  new Intent().setComponent(((AppItem)item).getComponentName())
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launcher.startMainActivity(((AppItem)item).getComponentName(),((AppItem)item).getUserHandle(),null,mIntent.getExtras());
                } else {
                    Intent intent = new Intent();
                    intent.setComponent(((AppItem)item).getComponentName());
                    startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(appContext, getText(R.string.shortcut_installer_package_no_match_text),
                        Toast.LENGTH_SHORT).show();
            }

        }
        else if (item instanceof SearchItem) {
            // Type 1 opens a local file and stops there. Type 3 also hides the keyboard. Then a
            // from value of 1 lets the item start itself, and 0 opens an SMS thread (type 2) or
            // views the data URI (type 3).
            int type = ((SearchItem) item).getType();
            int action = ((SearchItem) item).getFrom();
            if (type == 1) {
                SearchLog.e(logTag, "OnItemClick 本地搜索 打开 " + ((SearchItem) item).getPath() + ", " + ((SearchItem) item).getMimeType());
                startFileActivity(((SearchItem) item).getPath(), ((SearchItem) item).getMimeType());
                return;
            }

            if (type == 3) {
                if (searchEditText != null) {
                    BrowserUtils.hideSoftInput(searchEditText);
                }

            }




            if (action == 1) {
                //启动app
                ((SearchItem) item).startActivityForSearch(getContext());
            } else if (action == 0) {
                if (type == 2) {
                    //启动app
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        // Opens the messaging thread for the item's address and thread id; any
                        // failure is logged.
                        intent.setType("vnd.android-dir/mms-sms");

                        intent.putExtra("address", ((SearchItem) item).getData());

                        intent.putExtra("thread_id", ((SearchItem) item).getData_id());

                        startActivity(intent);
                    } catch (Exception err) {
                        SearchLog.e(logTag, "onClick err:" + err.toString());
                    }
                }  else if (type == 3) {
                    Uri uri = Uri.parse(((SearchItem) item).getData());
                    Intent intent = new Intent();
                    intent.setData(uri);
                    intent.setAction(Intent.ACTION_VIEW);
                    // startIntentSafely receives the intent and a label naming this contact path.
                    BrowserUtils.startIntentSafely(getContext(), intent,"SearchItem.CONTACT");
                }


            }
        }
    }

    /**
     * The package text is the search key and the label is passed as the url, so a keyword loads
     * that url directly. Type 2 skips the search-type analytics in doSearch, and flag 4 marks
     * hot-word searches.
     */
    @Override
    public void onItemClick( String pkg, String label) {
        Map<String,Object> map = new HashMap<>();
        map.put("hotword_click_type","hotword_click");
        Analytics.reportHotWordEvent(getContext(),map);
        doSearch(pkg, label, 2,4);
    }


    /**
     * Called by resetSearchState; only while a listener is set does the reset also blank the page
     * and hide the lists.
     */
    public interface FavoriteNewsListener{
        void onSearchClosed();
    }

}
