/*
 * Combined results page. While the user types (inputText), it runs local search through the
 * LocalSearchAbstract base, fills up to three local section cards and shows autocomplete
 * suggestions. When a query is committed (searchWord), it shows the top three apps and loads web
 * results into the footer WebView. SearchViewModel is shared with the activity, and
 * SearchAppViewModel and AutoWordViewModel are shared with the parent fragment. Two UI states swap
 * the footer, autocomplete and app button cards: showAutoCompleteView is the typing state, and
 * loadSearchUrl is the committed state.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.autowords.AutoCompleteView;
import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.databinding.ComplexFragmentBinding;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.utils.WebviewUtils;
import com.tallalix.swipedownsearch.viewmodel.AutoWordViewModel;
import com.tallalix.swipedownsearch.viewmodel.SearchAppViewModel;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppSectionView;
import unnamed.ContactSectionView;
import unnamed.FileSectionView;
import unnamed.KeywordUpdate;
import unnamed.ReportUtils;
import unnamed.SearchRouter;
import unnamed.SettingSectionView;
import unnamed.SmsSectionView;
import unnamed.SwitchConfig;
import unnamed.ThemeSectionView;

public class ComplexFragment extends LocalSearchAbstract {
    public ComplexFragmentBinding binding;
    public SearchViewModel searchViewModel;
    public SearchAppViewModel appSearchViewModel;
    public AutoWordViewModel autoWordViewModel;
    public AppAdapter appAdapter;

    /**
     * Each section view wraps one card of the binding. They are created in setupViews and stay
     * null until then.
     */
    public FileSectionView fileView;
    public ContactSectionView contactView;
    public SettingSectionView settingView;
    public SmsSectionView smsView;
    public AppSectionView localAppView;
    public ThemeSectionView themeView;

    /**
     * Fills local sections in a fixed priority order: apps, files, settings, SMS, contacts, then
     * theme. A section is shown only if its item list is non-empty and its switch is on (the
     * switch defaults to true), and no more than three sections are shown. For example, if apps,
     * settings, SMS and contacts all have matches, the first three are shown and contacts is
     * hidden. Theme has no emptiness check and does not count toward the limit, so it appears
     * whenever fewer than three other sections are shown.
     */
    @Override
    public void showResults(String query) {
        int displayCount = 0;
        int maxDisplayCount = 3;

        if (!appItems.isEmpty() && SwitchConfig.getBoolean(getContext(), "localapp_switch", true)) {
            searchLocalApps(query);
            displayCount++;
        } else {
            localAppView.setVisibility(View.GONE);
        }

        if (displayCount < maxDisplayCount && !fileItems.isEmpty()&& SwitchConfig.getBoolean(getContext(), "file_switch",true) ) {
            searchFiles(query);
            displayCount++;
        } else {
            fileView.setVisibility(View.GONE);
        }

        if (displayCount < maxDisplayCount && !settingItems.isEmpty() && SwitchConfig.getBoolean(getContext(), "localsetting_switch",true)) {
            searchSettings(query);
            displayCount++;
        } else {
            settingView.setVisibility(View.GONE);
        }

        if (displayCount < maxDisplayCount && !smsItems.isEmpty() && SwitchConfig.getBoolean(getContext(), "sms_switch",true)) {
            searchSms(query);
            displayCount++;
        } else {
            smsView.setVisibility(View.GONE);
        }

        if (displayCount < maxDisplayCount && !contactItems.isEmpty() && SwitchConfig.getBoolean(getContext(), "contact_switch",true)) {
            searchContacts(query);
            displayCount++;
        } else {
            contactView.setVisibility(View.GONE);
        }

        if (displayCount < maxDisplayCount && SwitchConfig.getBoolean(getContext(), "theme_switch",true)) {
            searchTheme(query);
        } else {
            themeView.setVisibility(View.GONE);
        }
    }

    /**
     * The header card reports an event and then asks for the LocalSearchFragment page through
     * targetPage. A tap anywhere else on the root hides the panel and opens full search with the
     * current typed text.
     */
    public void bindClickListeners() {
        binding.headerCardView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> keyTabSelectParams = ReportUtils.buildParams("searchcon_morelocalcontent",System.currentTimeMillis(),"","");
                        ReportUtils.reportEvent(getContext(),"SearchComplexMoreEvent","search_complex_more_click",
                                keyTabSelectParams);
                        searchViewModel.targetPage
                                .setValue(
                                        "LocalSearchFragment");
                    }
                });
        binding.rootLayout.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        searchViewModel.searchVisible.setValue(false);
                        SearchRouter.openSearch(getContext(),
                                searchViewModel.inputText.getValue());
                    }
                });
    }

    /**
     * The sizing is posted so that scrollView has a measured height. The footer and WebView are
     * both set to that viewport height, so the web results fill one screen of the scroll area. The
     * WebView is configured here before any loadUrl call.
     */
    public final void initLayout() {
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.footerCardView.getLayoutParams()
                        .height = binding.scrollView
                                .getMeasuredHeight();
                binding.webview.getLayoutParams()
                        .height = binding.scrollView
                                .getMeasuredHeight();
                binding.footerCardView.requestLayout();
            }
        });
        WebviewUtils utils = new WebviewUtils();
        utils.configureWebView(binding.webview,getContext());
    }

    /**
     * Each anonymous section subclass only reports analytics on click. For sections that pass a
     * position, 0 and 1 choose between two events, and any other position reports nothing. This
     * method must run before observeViewModels, because the observers change the visibility of
     * these views.
     */
    public final void setupViews() {
        fileView = new FileSectionView(binding.bottomCard) {
            @Override
            public void onItemClick(String keyWords) {
                Map<String, Object> fileParams = ReportUtils.buildParams("searchcon_clickconfilemanage",System.currentTimeMillis(),"",keyWords);
                ReportUtils.reportEvent(context,"SearchComplexFileEvent","search_complex_file_click",
                        fileParams);
            }
        };

        contactView = new ContactSectionView(binding.topCard) {
            @Override
            public void onItemClick(int position,String word) {
                if (position == 0){
                    Map<String, Object> phoneParams = ReportUtils.buildParams("searchcon_clicklocalcontactsdailicon",System.currentTimeMillis(),"",word);
                    ReportUtils.reportEvent(context,"SearchComplexContactEvent","search_complex_contact_phone_click",
                            phoneParams);
                }else if (position == 1){
                    Map<String, Object> messageParams = ReportUtils.buildParams("searchcon_clicklocalcontactsmessageicon",System.currentTimeMillis(),"",word);
                    ReportUtils.reportEvent(context,"SearchComplexContactEvent","search_complex_contact_sms_click",
                            messageParams);
                }
            }
        };

        settingView = new SettingSectionView(binding.firstNewCard) {
            @Override
            public void onItemClick(String word1) {
                Map<String, Object> setParams = ReportUtils.buildParams("searchcon_clickconset",System.currentTimeMillis(),"",word1);
                ReportUtils.reportEvent(context,"SearchComplexSettingEvent","search_complex_setting_click",
                        setParams);
            }
        };

        smsView = new SmsSectionView(binding.secondNewCard) {
            @Override
            public void onItemClick(String word2) {
                Map<String, Object> infoParams = ReportUtils.buildParams("searchcon_clickconinfo",System.currentTimeMillis(),"",word2);
                ReportUtils.reportEvent(context,"SearchComplexSmsEvent","search_complex_sms_click",
                        infoParams);
            }
        };
        localAppView = new AppSectionView(binding.middleCard) {

            @Override
            public void onItemClick(int position,String word3) {
                if (position == 0){
                    Map<String, Object> localAppParams1 = ReportUtils.buildParams("searchcon_clickconapplocationicon",System.currentTimeMillis(),"",word3);
                    ReportUtils.reportEvent(context,"SearchComplexLocalLocationEvent","search_complex_local_location_click",
                            localAppParams1);
                }else if (position == 1){
                    Map<String, Object> localAppParams = ReportUtils.buildParams("searchcon_clickconapp",System.currentTimeMillis(),"",word3);
                    ReportUtils.reportEvent(context,"SearchComplexLocalEvent","search_complex_local_click",
                            localAppParams);
                }
            }
        };
        themeView = new ThemeSectionView(binding.thirdNewCard) {
            @Override
            public void onItemClick(int position, String word4) {
                if (position == 0){
                    Map<String, Object> themeParams1 = ReportUtils.buildParams("searchcon_clickcontopicappbutton",System.currentTimeMillis(),"",word4);
                    ReportUtils.reportEvent(ComplexFragment.this.getContext(),"SearchComplexThemeBtnEvent","search_complex_theme_btn_click",
                            themeParams1);
                }else if (position == 1){
                    Map<String, Object> themeParams = ReportUtils.buildParams("searchcon_clickcontopic",System.currentTimeMillis(),"",word4);
                    ReportUtils.reportEvent(ComplexFragment.this.getContext(),"SearchComplexThemeEvent","search_complex_theme_click",
                            themeParams);
                }

            }
        };
        bindClickListeners();
        initLayout();
        appAdapter = new AppAdapter(getContext(), R.layout.app_search_item, new ArrayList<SearchAppBean>());
        binding.recyclerView.setAdapter(appAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager((getContext())));
        // Choosing a suggestion asks for the website page and then commits the keyword as
        // searchWord. The searchWord observer below then loads the web results.
        binding.autoCompleteView
                .setKeywordListener(new AutoCompleteView.KeywordSelectListener() {
                    @Override
                    public void onKeywordSelected(String keyword) {
                        searchViewModel.targetPage.setValue("ViewPagerWebsiteFragment");
                        searchViewModel.searchWord.setValue(keyword);
                    }
                });
    }

    /**
     * Each observer here is bound to the view lifecycle, so it detaches when the view is
     * destroyed.
     */
    public final void observeViewModels() {
        // inputText is the live typed text, and searchWord is the committed query.
        searchViewModel.inputText.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String word) {
                // Non-empty text always runs local search. Suggestions reopen only when the text
                // differs from the committed searchWord and this page is current. For example,
                // with searchWord "cat" and inputText "cat", no suggestions open and the web
                // results stay.
                if (!TextUtils.isEmpty(word)) {
                    search(word, SearchHelper.getInstance(getContext()));
                    if (!TextUtils.equals(word, searchViewModel.searchWord.getValue())) {
                        if (TextUtils.equals(searchViewModel.currentPage.getValue(),
                                "ComplexFragment")) {
                            showAutoCompleteView();
                            autoWordViewModel.loadAutoWords(word);
                        }
                    }
                } else {
                    // Clearing the input hides every result area, including suggestions and web
                    // results.
                    fileView.setVisibility(View.GONE);
                    contactView.setVisibility(View.GONE);
                    settingView.setVisibility(View.GONE);
                    smsView.setVisibility(View.GONE);
                    localAppView.setVisibility(View.GONE);
                    themeView.setVisibility(View.GONE);
                    binding.autoCompleteView.setVisibility(View.GONE);
                    binding.footerCardView.setVisibility(View.GONE);
                    binding.buttonCardView.setVisibility(View.GONE);
                }
            }
        });

        searchViewModel.searchWord.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String word) {
                if (!TextUtils.isEmpty(word)) {

                    // The app search runs only on this page. The web URL loads regardless, so the
                    // results are ready if the user returns here.
                    if (TextUtils.equals(searchViewModel.currentPage.getValue(),
                            "ComplexFragment")) {
                        appSearchViewModel.searchApp(word);
                    }
                    loadSearchUrl(word);
                }
            }
        });

        appSearchViewModel.getAppList().observe(getViewLifecycleOwner(), new Observer<List<SearchAppBean>>() {
            @Override
            public void onChanged(List<SearchAppBean> searchAppBeans) {

                // An empty or null list hides the app button card and clears the old rows.
                if (searchAppBeans == null || searchAppBeans.size() == 0) {
                    binding.buttonCardView.setVisibility(View.GONE);
                    appAdapter.updateItems(new ArrayList<SearchAppBean>());
                    return;
                }
                binding.buttonCardView.setVisibility(View.VISIBLE);
                // Only the first three results are shown. Five results become the first three in
                // their original order.
                List<SearchAppBean> showItems = new ArrayList<>();
                for (SearchAppBean bean : searchAppBeans) {
                    if (showItems.size() < 3) {
                        showItems.add(bean);
                    } else {
                        break;
                    }
                }
                appAdapter.updateItems(showItems);
            }
        });

        autoWordViewModel.getAutoWords().observe(getViewLifecycleOwner(), new Observer<KeywordUpdate>() {
            @Override
            public void onChanged(KeywordUpdate update) {
                // The update is read without a null check, so AutoWordViewModel must never post
                // null.
                binding.autoCompleteView
                        .updateKeywords(update.keywords, update.keyword);
            }
        });

        searchViewModel.currentPage.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String word) {
                // When this page becomes current with typed text, suggestions are shown. They are
                // reloaded only if the view holds a different keyword, which avoids a repeat
                // request for the same text.
                if (TextUtils.equals(word,
                        "ComplexFragment")) {
                    if (!TextUtils.isEmpty(
                            searchViewModel.inputText.getValue())) {
                        showAutoCompleteView();
                        if (!TextUtils.equals(
                                binding.autoCompleteView
                                        .getCurrentShowKeyWord(),
                                searchViewModel.inputText.getValue())) {
                            autoWordViewModel
                                    .loadAutoWords(searchViewModel.inputText
                                            .getValue());
                        }
                    }
                }
            }
        });
    }

    /**
     * This switches to the committed state: web footer shown, suggestions hidden, WebView scrolled
     * to the top. URLEncoder encodes form style, so "red car" becomes "red+car". Every Java
     * platform must support UTF-8, so the catch is not expected to run.
     */
    public final void loadSearchUrl(String query) {
        binding.footerCardView.setVisibility(View.VISIBLE);
        binding.autoCompleteView.setVisibility(View.GONE);
        binding.webview.scrollTo(0,0);
        String baseUrl = "https://so.toutiao.com/search?pd=synthesis&traffic_source=YOUR_TRAFFIC_SOURCE&original_source=2&source=client&keyword=";
        try {
            String encodedKeyword = URLEncoder.encode(query, "UTF-8");
            String url = baseUrl + encodedKeyword;
            binding.webview.loadUrl(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public final void searchContacts(String query) {
        contactView.update(contactItems, query);
    }

    public final void searchLocalApps(String query) {

        localAppView.update(appItems, query);
    }

    public final void searchFiles(String query) {
        fileView.update(fileItems, query);
    }

    public final void searchSettings(String query) {
        settingView.update(settingItems, query);
    }

    /**
     * The theme section is updated from themeItems alone; the query is not passed on.
     */
    public final void searchTheme(String query) {
        themeView.update(themeItems);
    }

    public final void searchSms(String query) {
        smsView.update(smsItems, query);
    }

    /**
     * The typing state: suggestions visible, and the web footer and app button card hidden.
     */
    public void showAutoCompleteView() {
        binding.footerCardView.setVisibility(View.GONE);
        binding.autoCompleteView.setVisibility(View.VISIBLE);
        binding.buttonCardView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * View models are fetched before inflation, and setupViews runs before observeViewModels.
     * LiveData delivers its current value as soon as an observer attaches, so the section views
     * and adapter must already exist. getParentFragment is passed as an owner, so this fragment
     * must be hosted as a child fragment.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        appSearchViewModel = new ViewModelProvider(getParentFragment()).get(SearchAppViewModel.class);
        autoWordViewModel = new ViewModelProvider(getParentFragment()).get(AutoWordViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.complex_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupViews();

        observeViewModels();
        return binding.getRoot();
    }
}
