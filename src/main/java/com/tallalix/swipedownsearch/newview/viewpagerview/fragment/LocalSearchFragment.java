/*
 * Shows local search results in six sections (apps, contacts, files, settings, messages, themes),
 * each a result view bound to a card in the inflated layout. Non-empty input from the
 * activity-scoped SearchViewModel starts a background search through the inherited search method.
 * When the results come back on the main thread, showResults pushes each list into its view. A
 * SwitchConfig flag can turn off any section, and listContainer stays visible only when no enabled
 * section has results. The click handlers on the result views only send analytics events.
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

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.LocalSearchFragmentBinding;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import java.util.List;
import java.util.Map;

import unnamed.AppResultView;
import unnamed.ContactResultView;
import unnamed.ReportUtils;
import unnamed.FileResultView;
import unnamed.SwitchConfig;
import unnamed.SettingResultView;
import unnamed.SmsResultView;
import unnamed.ThemeResultView;

public class LocalSearchFragment extends LocalSearchAbstract {
    public SearchViewModel viewModel;
    public LocalSearchFragmentBinding binding;
    public ContactResultView contactView;
    public SettingResultView settingView;
    public SmsResultView smsView;
    public FileResultView fileView;
    public AppResultView appView;
    public ThemeResultView themeView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is scoped to the activity, so this fragment sees the same inputText that
        // the other pages observe.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.local_search_fragment, container, false);
        // Using the view lifecycle stops bound LiveData updates once the view is destroyed, even
        // if the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The result views must exist before the observer below can fire, because its empty-input
        // branch dereferences all six of them.
        initClickHandlers();
        observeSearchQuery();
        return binding.getRoot();
    }

    @Override
    public void showResults(String keyword) {
        // listContainer is shown first, and any enabled section with at least one result hides it
        // again. For example, with no apps but two contacts it ends up GONE; it stays visible only
        // when every enabled list is empty.
        binding.listContainer.setVisibility(View.VISIBLE);
        updateAppSection(keyword);
        updateContactSection(keyword);
        updateFileSection(keyword);
        updateSettingSection(keyword);
        updateSmsSection(keyword);
        updateThemeSection(keyword);
    }

    /**
     * Each view is an anonymous subclass bound to one card of the layout. Its onItemClick only
     * reports an analytics event carrying the current time and the keyword. For views that pass an
     * index, 0 and 1 select different events, and any other index reports nothing.
     */
    public final void initClickHandlers() {
        contactView = new ContactResultView(binding.cardThird) {
            @Override
            public void onItemClick(int i, String keyword) {
                if (i == 0) {
                    Map<String, Object> params = ReportUtils.buildParams("searchlocal_clicklocalcontactsdailicon", System.currentTimeMillis(), "", keyword);
                    ReportUtils.reportEvent(context, "SearchLocalContactEvent", "search_local_contact_phone_click", params);
                    return;
                }
                if (i == 1) {
                    Map<String, Object> params = ReportUtils.buildParams("searchlocal_clicklocalcontactsmessageicon", System.currentTimeMillis(), "", keyword);
                    ReportUtils.reportEvent(context, "SearchLocalContactEvent", "search_local_contact_sms_click", params);
                }
            }
        };

        fileView = new FileResultView(binding.cardFourth) {
            @Override
            public void onItemClick(String keyword) {
                Map<String, Object> params = ReportUtils.buildParams("searchlocal_clicklocalfilemanage", System.currentTimeMillis(), "", keyword);
                ReportUtils.reportEvent(context, "SearchLocalFileEvent", "search_local_file_click", params);
            }
        };

        settingView = new SettingResultView(binding.cardFifth) {
            @Override
            public void onItemClick(String keyword) {
                Map<String, Object> params = ReportUtils.buildParams("searchlocal_clicklocalset", System.currentTimeMillis(), "", keyword);
                ReportUtils.reportEvent(context, "SearchLocalSettingEvent", "search_local_setting_click", params);
            }
        };

        smsView = new SmsResultView(binding.cardSixth) {
            @Override
            public void onItemClick(String keyword) {
                Map<String, Object> params = ReportUtils.buildParams("searchlocal_clicklocalinfo", System.currentTimeMillis(), "", keyword);
                ReportUtils.reportEvent(context, "SearchLocalSmsEvent", "search_local_sms_click", params);
            }
        };

        appView = new AppResultView(binding.cardSecond) {
            @Override
            public void onItemClick(int i, String keyword) {
                if (i == 0) {
                    Map<String, Object> params = ReportUtils.buildParams("searchlocal_clicklocalappicon", System.currentTimeMillis(), "", keyword);
                    ReportUtils.reportEvent(context, "SearchLocalLocalLocationEvent", "search_local_local_location_click", params);
                    return;
                }
                if (i == 1) {
                    Map<String, Object> params = ReportUtils.buildParams("searchlocal_clicklocalapp", System.currentTimeMillis(), "", keyword);
                    ReportUtils.reportEvent(context, "SearchLocalLocalEvent", "search_local_local_click", params);
                }
            }
        };

        themeView = new ThemeResultView(binding.cardSeventh) {
            @Override
            public void onItemClick(int i, String str) {
                if (i == 0) {
                    Map<String, Object> params = ReportUtils.buildParams("searchlocal_clicklocaltopicappbutton", System.currentTimeMillis(), "", str);
                    // The theme handlers use the fragment's context here, while the other handlers
                    // use the view's inherited context field.
                    ReportUtils.reportEvent(LocalSearchFragment.this.getContext(), "SearchLocalThemeBtnEvent", "search_local_theme_btn_click", params);
                    return;
                }
                if (i == 1) {
                    Map<String, Object> params = ReportUtils.buildParams("searchlocal_clicklocaltopic", System.currentTimeMillis(), "", str);
                    ReportUtils.reportEvent(LocalSearchFragment.this.getContext(), "SearchLocalThemeEvent", "search_local_theme_click", params);
                }
            }
        };
    }

    public final void observeSearchQuery() {
        viewModel.inputText.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String keyword) {
                // Non-empty text starts an asynchronous search, and its results arrive later
                // through showResults.
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword, SearchHelper.getInstance(getContext()));
                    return;
                }
                // Empty input hides every section (8 is View.GONE) without clearing the result
                // lists or changing listContainer.
                fileView.setSectionVisibility(8);
                contactView.setSectionVisibility(8);
                settingView.setSectionVisibility(8);
                smsView.setSectionVisibility(8);
                appView.setSectionVisibility(8);
                themeView.setSectionVisibility(8);
            }
        });
    }

    /**
     * Every update method follows one pattern, and the switch counts as enabled when unset. A
     * disabled section is hidden and passes null to hideEmptyHint, which leaves listContainer
     * unchanged. An enabled section hides listContainer if it has results, then hands its list and
     * the keyword to its view.
     */
    public final void updateContactSection(String keyword) {
        if (!SwitchConfig.getBoolean(getContext(), "contact_switch", true)) {
            contactView.setSectionVisibility(8);
            hideEmptyHint(null);
        } else {
            hideEmptyHint(contactItems);
            contactView.setData(contactItems, keyword);
        }
    }

    public final void updateAppSection(String keyword) {
        if (!SwitchConfig.getBoolean(getContext(), "localapp_switch", true)) {
            appView.setSectionVisibility(8);
            hideEmptyHint(null);
        } else {
            hideEmptyHint(appItems);
            appView.setData(appItems, keyword);
        }
    }

    public final void updateSettingSection(String keyword) {
        if (!SwitchConfig.getBoolean(getContext(), "localsetting_switch", true)) {
            settingView.setSectionVisibility(8);
            hideEmptyHint(null);
        } else {
            hideEmptyHint(settingItems);
            settingView.setData(settingItems, keyword);
        }
    }

    public final void updateSmsSection(String keyword) {
        if (!SwitchConfig.getBoolean(getContext(), "sms_switch", true)) {
            smsView.setSectionVisibility(8);
            hideEmptyHint(null);
        } else {
            hideEmptyHint(smsItems);
            smsView.setData(smsItems, keyword);
        }
    }

    public final void updateFileSection(String keyword) {
        if (!SwitchConfig.getBoolean(getContext(), "file_switch", true)) {
            fileView.setSectionVisibility(8);
            hideEmptyHint(null);
        } else {
            hideEmptyHint(fileItems);
            fileView.setData(fileItems, keyword);
        }

    }

    public final void updateThemeSection(String keyword) {
        if (!SwitchConfig.getBoolean(getContext(), "theme_switch", true)) {
            themeView.setSectionVisibility(8);
            hideEmptyHint(null);
        } else {
            hideEmptyHint(themeItems);
            // Unlike the other sections, the theme view receives only the list and not the
            // keyword.
            themeView.setData(themeItems);
        }

    }

    /**
     * Only a non-null, non-empty list changes anything; null or empty lists leave listContainer as
     * showResults set it.
     */
    public final void hideEmptyHint(List<Object> list) {
        if (list != null && !list.isEmpty()) {
            binding.listContainer.setVisibility(View.GONE);
        }
    }

}
