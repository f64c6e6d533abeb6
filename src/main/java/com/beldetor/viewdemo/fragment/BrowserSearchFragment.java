/*
 * Runs a search screen that switches between a home state (search history and hot words), a typing
 * state (live suggestions) and a web view showing results or typed addresses. Typing flows through
 * onTextChanged into setHomeMode, updateViewState and the suggestion fetcher. Submitting from the
 * keyboard, the action text, a hot word or the fragment arguments goes to search, which picks an
 * IP, URL or keyword path, records keyword history and loads targetUrl. History lives in
 * historyList, shared by reference with HistoryAdapter and saved to preferences as Base64 entries
 * joined by '|'. onCreateView binds the views and builds the adapters that the view-handling
 * methods depend on.
 */
package com.beldetor.viewdemo.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Gravity;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvezo.polyunion.R;
import com.android.droi.searchbox.data.Ab_Channel_Data;
import com.android.droi.searchbox.data.AutocompleteListItem;
import com.android.droi.searchbox.download.DownloadUtil;
import com.android.droi.searchbox.hotword.HotWordAdapter;
import com.android.droi.searchbox.hotword.MoreHotWordActivity;
import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.android.droi.searchbox.view.AlphaImageView;
import com.android.droi.searchbox.view.TN_SearchWebView;
import com.beldetor.viewdemo.BrowserActivity;
import com.beldetor.viewdemo.bottomDialog.MenuBottomDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.SearchSuggestion;
import unnamed.BrowserUtils;
import unnamed.BottomDialog;
import unnamed.BackPressListener;
import unnamed.BaseFragment2;
import unnamed.BookmarkManager;
import com.google.gson.Gson;
import unnamed.SearchLog;
import unnamed.HotWordLoader;
import unnamed.SearchBoxPrefs;
import unnamed.HotWordLoadCallback;
import unnamed.SearchMessageHandler;
import unnamed.TabData;
import unnamed.BrowserWebChromeClient;
import unnamed.SearchWebViewClient;
import unnamed.TabManager;
import unnamed.SuggestionClickListener;
import unnamed.HistoryClickListener;
import unnamed.BrowserLongClickListener;
import unnamed.SearchSuggestionCallback;
import unnamed.Analytics;
import unnamed.ConfigManager2;
import unnamed.ReaderEventListener;
import unnamed.SystemInfo;

public class BrowserSearchFragment extends BaseFragment2 implements BackPressListener, TextView.OnEditorActionListener, TextWatcher, View.OnClickListener, View.OnFocusChangeListener, MenuBottomDialog.OnMenuClickListener, HotWordAdapter.HotWordClickListener {
    public LinearLayout searchResultLayout;
    public Button goButton;
    public TN_SearchWebView webView;
    public EditText searchEdit;
    public RecyclerView suggestionList;
    public SuggestionAdapter suggestionAdapter;
    public List<AutocompleteListItem> suggestions;
    public RecyclerView historyView;
    public TextView clearHistoryView;
    public List<String> historyList;
    public HistoryAdapter historyAdapter;

    public AlphaImageView actionIcon;
    public TextView actionText;
    public ConstraintLayout historyClearLayout;

    public AlphaImageView backButton;
    public AlphaImageView forwardButton;
    public AlphaImageView closeButton;
    public AlphaImageView menuButton;
    public TextView historyCountText;

    public ConstraintLayout rootLayout;
    public RecyclerView hotWordList;
    public HotWordAdapter hotWordAdapter;
    public RelativeLayout hotWordContainer;
    public LinearLayout moreHotWordLayout;


    /**
     * Built in initSuggestionFetcher; onTextChanged sends it the trimmed query text.
     */
    public SearchSuggestion suggestionFetcher;
    /**
     * Optional listener set through setSearchCallback; it receives voice clicks in home mode and a
     * finish call from resetSearch.
     */
    public ReaderEventListener searchCallback;
    /**
     * URL loaded by the most recent IP, URL or built-keyword search; the go button reloads it. A
     * hot word with its own uri loads that uri and leaves targetUrl unchanged.
     */
    public String targetUrl;
    /**
     * Set by search before the field text changes, so onTextChanged can tell programmatic text
     * from user typing.
     */
    public String lastQuery;
    public boolean searching;
    public Context context;
    public View mView;

    public final int delayMillis = 300;
    public final int messageCode = 273;
    /**
     * True while the home state is shown; onClick reads it to decide what the action icon and
     * action text do.
     */
    public boolean showingHome = true;
    public boolean loadPending = false;
    /**
     * Page data read by the menu, clipboard copy and bookmark toggle; it is not assigned in this
     * class.
     */
    public DataBean currentData;
    public MenuBottomDialog menuDialog;


    /**
     * Messages 0 and 1 come from sendSearchModeMessage and sendWebModeMessage; onDestroy removes
     * any still queued.
     */
    public Handler handler = new Handler(new SearchMessageHandler(this));


    /**
     * Static accessors and setters expose fragment fields to code outside the class;
     * getHistoryListView returns suggestionList, not historyView.
     */
    public static Context getContextOf(BrowserSearchFragment f) {
        return f.context;
    }

    public static TN_SearchWebView getWebView(BrowserSearchFragment f) {
        return f.webView;
    }

    public static List<AutocompleteListItem> getSuggestions(BrowserSearchFragment f) {
        return f.suggestions;
    }

    public static SuggestionAdapter getSuggestionAdapter(BrowserSearchFragment f) {
        return f.suggestionAdapter;
    }

    public static void setSuggestionAdapter(BrowserSearchFragment f, SuggestionAdapter adapter) {
        f.suggestionAdapter = adapter;
    }

    public static List<String> getHistoryItems(BrowserSearchFragment f) {
        return f.historyList;
    }

    public static HistoryAdapter getHistoryAdapter(BrowserSearchFragment f) {
        return f.historyAdapter;
    }

    public static RecyclerView getHistoryView(BrowserSearchFragment f) {
        return f.historyView;
    }

    public static RecyclerView getHistoryListView(BrowserSearchFragment f) {
        return f.suggestionList;
    }

    public static ConstraintLayout getHistoryClearLayout(BrowserSearchFragment f) {
        return f.historyClearLayout;
    }

    public static TextView getClearHistoryView(BrowserSearchFragment f) {
        return f.clearHistoryView;
    }

    public static RecyclerView getHotWordList(BrowserSearchFragment f) {
        return f.hotWordList;
    }

    public static RelativeLayout getHotWordContainer(BrowserSearchFragment f) {
        return f.hotWordContainer;
    }

    public static LinearLayout getSearchResultLayout(BrowserSearchFragment f) {
        return f.searchResultLayout;
    }

    public static boolean isLoadPending(BrowserSearchFragment f) {
        return f.loadPending;
    }

    public static void setLoadPending(BrowserSearchFragment f, boolean loadPending) {
        f.loadPending = loadPending;
    }

    public static Handler getHandler(BrowserSearchFragment f) {
        return f.handler;
    }

    public static void requestWebMode(BrowserSearchFragment f) {
        f.sendWebModeMessage();
    }

    public BrowserSearchFragment() {
    }


    /**
     * Always consumes the back press. With a visible web view and a real previous page it stops
     * loading and goes back; in every other case it resets to the home state.
     */
    @Override
    public boolean onBackPressed() {
        if (webView.getVisibility() == View.VISIBLE) {
            if (this.canGoBackInWeb()) {
                webView.stopLoading();
                webView.goBack();
            } else
                resetSearch();
        } else {
            resetSearch();
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Dispatches clicks from the views registered in onCreateView by resource id; ids not listed
     * fall through with no effect.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the search field shows the cursor and keyboard, and updateViewState hides the
        // web view so typing state is visible again.
        if (id == R.id.homePage) {
            searchEdit.setCursorVisible(true);
            BrowserUtils.showSoftInput(searchEdit);
            updateViewState();
            return;
        } else if (id == R.id.tv_action_icon) {
            // In home mode the icon starts voice input through the callback; otherwise it clears
            // the field, which through onTextChanged switches back to home mode.
            if (showingHome) {
                if (this.searchCallback != null) {
                    this.searchCallback.onVoiceClick();
                }
            } else {
                this.searchEdit.setText("");
            }
            return;
        } else if (id == R.id.tv_action_text) {
            // In home mode the text acts as cancel and resets; otherwise it submits the field text
            // as a typed search (type 0).
            if (showingHome) {
                BrowserUtils.hideSoftInput(this.searchEdit);
                resetSearch();
            } else {
                search(searchEdit.getText().toString(), null, 0);
            }
            return;
        } else if (id == R.id.ib_forward) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
                // Once there is no further page, the forward icon switches to its disabled
                // drawable.
                if (!webView.canGoForward()) {
                    forwardButton.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_forward_not));
                }
            }
            return;
        } else if (id == R.id.ib_back) {
            // Going back makes a forward page available, so the forward icon is restored; with
            // nothing to go back to the screen resets instead.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                forwardButton.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_forward));
            } else {
                resetSearch();
            }
            return;
        } else if (id == R.id.set_history_clear) {
            // Clears the shared list in place so the adapter sees it, and stores null so
            // loadSearchHistory later finds no history.
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            SearchBoxPrefs.putString(context, "search_history_share_preferences", null);
            historyClearLayout.setVisibility(View.GONE);
            clearHistoryView.setVisibility(View.GONE);
            return;
        } else if (id == R.id.ib_close) {
            resetSearch();
            return;
        } else if (id == R.id.ib_menu) {
            menuDialog = new MenuBottomDialog(getContext());
            menuDialog.setOnMenuClickListener(this);
            // The dialog is given the bookmark state of currentData through setNightMode before
            // being shown inside a BottomDialog.
            new BottomDialog(context, menuDialog.setNightMode(BookmarkManager.getInstance(getContext()).isBookmarked(currentData))).show();
            return;
        } else if (id == R.id.go_btn) {
            // Reloads targetUrl only when the network is usable; otherwise shows a toast and
            // leaves loadPending as it was.
            boolean flag = SystemInfo.isNetworkUsable(context);
            if (!flag) {
                SearchLog.showToast(context, context.getResources().getString(R.string.search_network_none));
                return;
            }
            loadPending = false;
            webView.loadUrl(targetUrl);

            return;
        } else if (id == R.id.more) {
            startActivity(new Intent(getContext(), MoreHotWordActivity.class));
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("hotword_more_click_type", "browser_hotword_more_click");
            Analytics.logHotWordEvent(this.getContext(), parameters);
            return;
        }
        return;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mView = inflater.inflate(R.layout.search_box, container, false);
        rootLayout = mView.findViewById(R.id.root);
        // Top padding is the search height minus the box height minus a small margin;
        // exitFullScreen and enterFullScreen later replace it.
        int paddingPx = getResources().getDimensionPixelSize(R.dimen.searhHeight) - getResources().getDimensionPixelSize(R.dimen.searchBoxHeight2) - getResources().getDimensionPixelSize(R.dimen.dp_6s);
        rootLayout.setPadding(0, paddingPx, 0, 0);
        searchEdit = mView.findViewById(R.id.homePage);
        suggestionList = mView.findViewById(R.id.suggestionList);
        historyView = mView.findViewById(R.id.setListView);

        webView = mView.findViewById(R.id.webview);
        actionIcon = mView.findViewById(R.id.tv_action_icon);
        actionText = mView.findViewById(R.id.tv_action_text);
        historyClearLayout = mView.findViewById(R.id.set_history_clear);
        forwardButton = mView.findViewById(R.id.ib_forward);
        backButton = mView.findViewById(R.id.ib_back);
        closeButton = mView.findViewById(R.id.ib_close);
        menuButton = mView.findViewById(R.id.ib_menu);
        historyCountText = mView.findViewById(R.id.tv_history_count);

        searchResultLayout = mView.findViewById(R.id.search_result_layout);
        goButton = mView.findViewById(R.id.go_btn);
        goButton.setOnClickListener(this);

        historyClearLayout.setOnClickListener(this);

        actionText.setOnClickListener(this);
        actionIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        // The tab count view is only clickable when the host is BrowserActivity, which handles its
        // clicks.
        if (getActivity() instanceof BrowserActivity)
            historyCountText.setOnClickListener((BrowserActivity) getActivity());
        searchEdit.setOnEditorActionListener(this);
        searchEdit.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);

        hotWordList = mView.findViewById(R.id.hotwordlist);
        hotWordList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotWordAdapter = new HotWordAdapter(getContext());
        hotWordAdapter.setListener(this);
        hotWordList.setAdapter(hotWordAdapter);
        hotWordContainer = mView.findViewById(R.id.hotword_container);


        clearHistoryView = mView.findViewById(R.id.hotword_clear);
        moreHotWordLayout = mView.findViewById(R.id.more);
        moreHotWordLayout.setOnClickListener(this);

        // The web view clients and download listener are attached before any URL can be loaded by
        // the argument search below.
        initWebView();
        initSuggestionList();
        initSuggestionFetcher();

        // loadSearchHistory must run before initHistoryList, because the adapter keeps a reference
        // to the historyList it creates.
        loadSearchHistory();
        initHistoryList();

        SearchLog.adsLog("SearchNewFragment", ">>>>onCreateView>>>>>>>hotword = " + SearchBoxPrefs.getBoolean(getContext(), "search_box_hot_word_flag"));
        // Hot words load when the preference flag is true or absent.
        if (SearchBoxPrefs.getBoolean(getContext(), "search_box_hot_word_flag", true)) {
            loadHotWords();
        }

        searchEdit.requestFocus();
        forceShowKeyboard(context);
        // A non-empty "key" argument starts a search immediately, with "type" (default 0) passed
        // on for analytics.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String key = bundle.getString("key");
            int type = bundle.getInt("type", 0);
            if (!TextUtils.isEmpty(key)) {
                search(key, null, type);
            }
        }
        refreshHistoryCount();

        return mView;

    }

    public final void initWebView() {
        webView.setWebChromeClient(new BrowserWebChromeClient(this));
        webView.setWebViewClient(new SearchWebViewClient(this, getContext()));
        // Every download request is passed on to DownloadUtil with the URL, the activity and the
        // MIME type.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->  DownloadUtil.startDownload(true, url, getActivity(), mimetype));
        webView.setOnLongClickListener(new BrowserLongClickListener(this));

    }


    public final void initSuggestionFetcher() {
        suggestionFetcher = new SearchSuggestion(new SearchSuggestionCallback(this));
    }

    public final void initSuggestionList() {
        // The list is synchronized because fragment accessors expose it to code outside this
        // class.
        suggestions = Collections.synchronizedList(new ArrayList<>());
        suggestionAdapter = new SuggestionAdapter(suggestions);
        suggestionList.setAdapter(suggestionAdapter);
        suggestionList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        suggestionList.setLayoutManager(layoutManager);
    }

    /**
     * Reads the '|'-joined Base64 history; '|' is not in the Base64 alphabet, so splitting
     * recovers each entry. An entry that fails to decode is skipped and the rest still load.
     */
    public final void loadSearchHistory() {
        String storedSearchHistory = SearchBoxPrefs.getString(context, "search_history_share_preferences", null);
        historyList = new ArrayList<>();
        if (storedSearchHistory != null) {
            for (String s : storedSearchHistory.split("\\|")) {
                try {
                    s = new String(Base64.decode(s, Base64.DEFAULT));
                    historyList.add(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            // With no stored history the clear-history controls start hidden; setHomeMode shows
            // them again only when the list is non-empty.
            historyClearLayout.setVisibility(View.GONE);
            clearHistoryView.setVisibility(View.GONE);
        }
    }

    public final void initHistoryList() {
        historyView.setHasFixedSize(true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        historyView.setLayoutManager(layoutManager2);
        // The adapter holds historyList itself, so addToHistory and the clear button change the
        // list in place instead of replacing it.
        historyAdapter = new HistoryAdapter(historyList);
        historyView.setAdapter(historyAdapter);
    }

    public final void loadHotWords() {
        HotWordLoader.load(new HotWordLoadCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search, done, next and send actions and a raw Enter key all submit; an empty field is
        // consumed without searching.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (searchEdit != null && searchEdit.getText().toString().length() > 0)
                search(searchEdit.getText().toString(), null, 0);
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, it re-adds the text watcher that resetSearch removes and refreshes the
        // tab count and view state; any exception here is ignored.
        if (!hidden) {
            try {
                if (searchEdit != null)
                    searchEdit.addTextChangedListener(this);
                refreshHistoryCount();
                updateViewState();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onPause() {
        // pauseTimers pauses JavaScript timers for all WebViews in the process, not just this one;
        // onResume and setWebActive undo it.
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        SearchLog.v("browser_tab", "onResume");

        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        super.onResume();
        refreshHistoryCount();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Home mode is shown exactly when the field is empty. Text equal to lastQuery counts as
        // already submitted: no suggestion request is made, and lastQuery stays for the window
        // list. Any other change hides the web view through updateViewState and requests
        // suggestions for the trimmed text.
        if (TextUtils.isEmpty(s)) {
            // The branches pass the same value to setHomeMode; only the bitmap and label it picks
            // differ.
            setHomeMode(true);
        } else {
            setHomeMode(false);
        }
        if (!s.toString().equals(lastQuery)) {
            updateViewState();
            suggestionFetcher.query(s.toString().trim());
        }


    }

    public void forceShowKeyboard(Context context) {
        if (context == null) return;
        SearchLog.e("SearchNewFragment", "input method forceOpenSoftKeyboard onBackPressed");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard with SHOW_IMPLICIT and HIDE_NOT_ALWAYS flags; a null context
        // does nothing.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * type is 0 for typed or clicked searches, 1 for voice and 2 for hot words; only 0 and 1 log a
     * search event here. An empty key just reopens the keyboard, though searching is still set
     * true.
     */
    public void search(String key, String uri, int type) {
        searching = true;
        if (!TextUtils.isEmpty(key)) {
            // lastQuery is set before setText so the resulting onTextChanged sees equal text and
            // skips updateViewState, which would otherwise hide the web view just made visible.
            lastQuery = key;
            searchEdit.setText(key);
            searchEdit.clearFocus();
            searchEdit.setCursorVisible(false);
            BrowserUtils.hideSoftInput(searchEdit);

            suggestionList.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Clears back history so going back cannot return to pages from an earlier search.
            webView.clearHistory();
            setHomeMode(false);

        } else {
            forceShowKeyboard(context);
        }
        SearchLog.v("SearchNewFragment", ">>>>>>>>URLUtil.isValidUrl(key) = " + URLUtil.isValidUrl(key));

        if (!TextUtils.isEmpty(key)) {
            if (isIpAddress(key)) {
                SearchLog.v("SearchNewFragment", "is ip.");
                targetUrl = "http://" + key;
                webView.loadUrl(targetUrl);
            } else if (URLUtil.isValidUrl(key)) {
                SearchLog.v("SearchNewFragment", "is url.");
                if (key.startsWith("http")) {
                    targetUrl = key;
                    webView.loadUrl(targetUrl);
                } else {
                    targetUrl = "http://" + key;
                    webView.loadUrl(targetUrl);
                }
            } else {
                // Stays empty when a hot word supplies its own uri, so the analytics type becomes
                // "BrowserClick_" with no channel.
                String abChannel = "";
                addToHistory(key);

                if (!TextUtils.isEmpty(uri)) {
                    webView.loadUrl(uri);
                } else {
                    // resolveAbChannel sets targetUrl as a side effect before it is loaded on the
                    // next line.
                    abChannel = resolveAbChannel(key);
                    webView.loadUrl(targetUrl);

                }
                McpReportManager.searchKeyReport(context, key);

                if (type == 0) {
                    Map<String, Object> parameters = new HashMap<>();
                    parameters.put("Type", "BrowserClick_" + abChannel);
                    Analytics.logSearchEvent(this.getContext(), parameters);
                } else if (type == 1) {
                    Map<String, Object> parameters = new HashMap<>();
                    parameters.put("Type", "BrowserVoice_" + abChannel);
                    Analytics.logSearchEvent(this.getContext(), parameters);
                }
            }
        }

    }

    /**
     * Logs the hot word click and then searches with type 2, so search itself logs no search event
     * for it.
     */
    @Override
    public void onItemClick(String key, String uri) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("hotword_click_type", "browser_hotword_click");
        Analytics.logHotWordEvent(this.getContext(), parameters);
        search(key, uri,2);
    }


    public final boolean isIpAddress(String url) {
        final String ipAddressPattern =
                "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}"
                        + "(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]\\d?)))(\\:\\d+)?)(?=$|[/?#])";
        final Pattern ipAddressRegex = Pattern.compile(ipAddressPattern);

        Matcher m = ipAddressRegex.matcher(url);
        return m.lookingAt();
    }

    public String getLastQuery() {
        return lastQuery;
    }


    /**
     * Posts message 0 to the handler; updateViewState sends it when the field has text.
     */
    public final void sendSearchModeMessage() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Posts message 1 to the handler; updateViewState sends it when the field is empty.
     */
    public final void sendWebModeMessage() {
        handler.sendEmptyMessage(1);
    }

    // Leaves fullscreen: portrait orientation, status bar padding and window flags restored.
    public final void exitFullScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Restores top padding as the status bar height plus a resource dimension.
            rootLayout.setPadding(0, SystemInfo.getStatusBarHeight(context) + context.getResources().getDimensionPixelSize(2131166250), 0, 0);
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attributes);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    // Enters fullscreen in landscape orientation without top padding.
    public final void enterFullScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            rootLayout.setPadding(0, 0, 0, 0);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * True only when the web view can go back and the entry before the current one exists and is
     * not about:blank. resetSearch loads about:blank, so such an entry counts as no previous page
     * and back resets instead.
     */
    public final boolean canGoBackInWeb() {
        boolean goBack = true;
        if (webView != null && webView.canGoBack()) {
            WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
            if (mWebBackForwardList == null || mWebBackForwardList.getSize() == 0) {
                goBack = false;
            } else {
                WebHistoryItem historyee = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1);
                if (historyee == null || "about:blank".equals(historyee.getUrl())) {
                    goBack = false;
                }
            }
        } else {
            goBack = false;
        }
        return goBack;
    }

    /**
     * Always hides the web view and result layout, then signals the handler according to whether
     * the field is empty.
     */
    public final void updateViewState() {
        webView.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(searchEdit.getText().toString()))
            sendWebModeMessage();
        else
            sendSearchModeMessage();

    }

    /**
     * Shows the number of tabs from TabManager; with zero or null tabs the text is left as it was.
     */
    public void refreshHistoryCount() {
        ArrayList<TabData> tabs = TabManager.getInstance(getContext()).getTabs();
        if (tabs != null) {
            int tabCount = tabs.size();
            if (tabCount > 0) {
                historyCountText.setText(String.valueOf(tabCount));
            }
        }
    }

    /**
     * Removes the text watcher before clearing the field so onTextChanged does not query
     * suggestions for empty text; setHomeMode and updateViewState are called directly for that
     * reason. The watcher is re-added in onHiddenChanged. Only with a callback set is the page
     * blanked, its history cleared and onFinish called.
     */
    public void resetSearch() {
        if (this.webView != null) {
            this.webView.stopLoading();
            this.searchEdit.removeTextChangedListener(this);
            this.searchEdit.setText("");
            setHomeMode(true);
            this.searchEdit.setCursorVisible(true);
            updateViewState();
            if (this.searchCallback != null) {
                this.webView.loadUrl("about:blank");
                this.webView.clearHistory();
                this.searchCallback.onFinish();
            }
        }
    }

    // Home mode shows history and hot words; otherwise the suggestion list is shown.
    public final void setHomeMode(boolean showingHome) {
        this.showingHome = showingHome;
        if (showingHome) {
            // The clear-history controls reappear only when there is history to clear.
            if (!historyList.isEmpty()) {
                historyClearLayout.setVisibility(View.VISIBLE);
                clearHistoryView.setVisibility(View.VISIBLE);
            }
            historyView.setVisibility(View.VISIBLE);
            hotWordContainer.setVisibility(View.VISIBLE);
            hotWordList.setVisibility(View.VISIBLE);
            suggestionList.setVisibility(View.GONE);
            actionIcon.setImageDrawable(getResources().getDrawable(2131624102));
            actionText.setText(getResources().getString(2131821888));
        } else {
            historyClearLayout.setVisibility(View.GONE);
            clearHistoryView.setVisibility(View.GONE);
            historyView.setVisibility(View.GONE);
            hotWordContainer.setVisibility(View.GONE);
            hotWordList.setVisibility(View.GONE);
            suggestionList.setVisibility(View.VISIBLE);
            actionIcon.setImageDrawable(getResources().getDrawable(2131624001));
            actionText.setText(getResources().getString(2131821889));
        }
    }

    /**
     * Uses the configured search URL, falling back to the built-in default when reading the config
     * throws or returns empty; the encoded key is appended to form targetUrl.
     */
    public synchronized void buildSearchUrl(String encodedKey) {
        String baseUrl = "http://m.baidu.com/s?from=BAIDU_FROM_ID&word=";
        try {
            baseUrl = ConfigManager2.getInstance(getContext()).getConfig().getSearch_url();
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://m.baidu.com/s?from=BAIDU_FROM_ID&word=";
        }
        this.targetUrl = baseUrl + encodedKey;
    }

    /**
     * Parses the stored JSON channel setting (a built-in default applies when absent). If its "u"
     * is non-empty, targetUrl is "u" plus the encoded key and "ch" is returned; otherwise
     * buildSearchUrl sets targetUrl and "a" is returned. URLEncoder encodes form-style, e.g. "a
     * b&c" becomes "a+b%26c".
     */
    public synchronized String resolveAbChannel(String key) {
        String abChannel2 = "a";
        String encodedKey = URLEncoder.encode(key);

        String abChannel = SearchBoxPrefs.getString(getContext(), "search_box_jump_ab_channel_code", "{\"r\": 80,\"ch\": \"a\",\"u\": \"http://m.baidu.com/s?from=BAIDU_AB_FROM_ID&word=\"}");
        SearchLog.v("SearchNewFragment_search_Box", ">>>>>>>>>>>abChannel = " + abChannel);
        if (!TextUtils.isEmpty(abChannel)) {
            Ab_Channel_Data.DBean dBean = new Gson().fromJson(abChannel, Ab_Channel_Data.DBean.class);
            if (dBean != null && !TextUtils.isEmpty(dBean.getU())) {
                SearchLog.v("SearchNewFragment_search_Box", ">>>>>>>>>>>channel U = " + dBean.getU());
                targetUrl = dBean.getU() + encodedKey;
                abChannel2 = dBean.getCh();
            } else {
                buildSearchUrl(encodedKey);
            }
        } else {
            buildSearchUrl(encodedKey);
        }
        return abChannel2;
    }

    /**
     * Puts key first and keeps up to nine older entries, dropping older copies of key, so the list
     * never exceeds ten. Skipped duplicates do not count: history [b, a, c] with key "a" becomes
     * [a, b, c]. The same order is saved as Base64 entries joined by '|'.
     */
    public final void addToHistory(String key) {
        List<String> newHistoryList = new ArrayList<>();
        newHistoryList.add(key);
        int index = 1;

        try {
            String searchHistory = Base64.encodeToString(key.getBytes(), Base64.DEFAULT) + "|";
            for (String historyItem : historyList) {
                if (index >= 10) {
                    break;
                }
                if (historyItem.equals(key)) {
                    continue;
                }
                newHistoryList.add(historyItem);
                searchHistory += Base64.encodeToString(historyItem.getBytes(), Base64.DEFAULT) + "|";
                index++;
            }

            // Refills the existing list rather than replacing it, because HistoryAdapter holds
            // this same list instance.
            historyList.clear();
            historyList.addAll(newHistoryList);
            historyAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(searchHistory)) {
                // Drops the trailing '|' appended after the last entry before saving.
                searchHistory = searchHistory.substring(0, searchHistory.length() - 1);
                SearchBoxPrefs.putString(context, "search_history_share_preferences", searchHistory);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSearchCallback(ReaderEventListener searchCallback) {
        this.searchCallback = searchCallback;
    }

    /**
     * Pauses or resumes the web view and the process-wide WebView timers as the fragment's web
     * content becomes hidden or visible.
     */
    @Override
    public void setWebActive(boolean isVisible) {
        super.setWebActive(isVisible);

        if (webView != null) {
            if (isVisible) {
                webView.onResume();
                webView.resumeTimers();
            } else {
                webView.onPause();
                webView.pauseTimers();
            }
        }

    }

    /**
     * Copies the current page URL to the clipboard, or shows a toast when there is no page data or
     * URL.
     */
    @Override
    public void onHomeClick() {
        if (currentData == null || TextUtils.isEmpty(currentData.getUrl())) {
            SearchLog.showToast(context, context.getString(R.string.current_link_anable));
        } else {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", currentData.getUrl()));
            SearchLog.showToastWithGravity(getContext(), getString(R.string.copyed_to_clipboard), Gravity.CENTER);
        }
    }

    @Override
    public void onReloadClick() {
        webView.reload();
    }

    /**
     * Shows an on or off toast, then adds currentData as a bookmark when the flag is true and
     * removes it otherwise.
     */
    @Override
    public void onNightModeToggled(boolean isNightMode) {
        SearchLog.showToastWithGravity(getContext(),
                getString(isNightMode ? R.string.nightmode_on : R.string.nightmode_off), Gravity.CENTER);
        if (isNightMode) {
            BookmarkManager.getInstance(getContext()).addBookmark(currentData);
        } else {
            BookmarkManager.getInstance(getContext()).removeBookmark(currentData);
        }
    }

    /**
     * Binds the shared history list directly, so in-place changes show up after
     * notifyDataSetChanged.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
        public List<String> items;

        public final BrowserSearchFragment fragment = BrowserSearchFragment.this;

        public HistoryAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            String content = items.get(position);
            holder.textView.setText(content);
            // Each row gets a listener holding this adapter and the row's text.
            holder.rootView.setOnClickListener(new HistoryClickListener(this, content));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_history_item, parent, false);
            return new HistoryViewHolder(view);
        }

        public class HistoryViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public View rootView;

            public HistoryViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.title);
                rootView = itemView;
            }
        }
    }

    /**
     * Copies the given items into its own list at construction, so later changes to the fragment's
     * suggestions list do not reach this adapter.
     */
    public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {
        public List<AutocompleteListItem> items = new ArrayList<>();

        public final BrowserSearchFragment fragment = BrowserSearchFragment.this;

        public SuggestionAdapter(List<AutocompleteListItem> items) {
            this.items.addAll(items);
        }

        @Override
        public void onBindViewHolder(SuggestionViewHolder holder, int position) {
            AutocompleteListItem listItem = items.get(position);
            if (listItem != null) {
                String text = listItem.getText();
                String keyword = listItem.getKeyword();
                if (!TextUtils.isEmpty(text)) {
                    // Colors the first occurrence of keyword, e.g. text "weather today" with
                    // keyword "weather" spans 0 to 7; without a match the plain text is shown.
                    // Empty text leaves the row's text as it was.
                    if (!TextUtils.isEmpty(keyword) && text.contains(keyword)) {
                        int start = text.indexOf(keyword);
                        SpannableStringBuilder style = new SpannableStringBuilder(text);
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#06C8FD")), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.textView.setText(style);
                    } else {
                        holder.textView.setText(listItem.getText());
                    }
                }
                holder.iconView.setImageDrawable(listItem.getLeftDrawable());
                // A null item is skipped entirely, so its row keeps its previous icon, text and
                // listener.
                holder.rootView.setOnClickListener(new SuggestionClickListener(this, listItem));
            }
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_history_item, parent, false);
            return new SuggestionViewHolder(view);
        }

        public class SuggestionViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public ImageView iconView;
            public View rootView;

            public SuggestionViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.title);
                iconView = itemView.findViewById(R.id.iv_left);
                rootView = itemView;
            }
        }
    }
}
