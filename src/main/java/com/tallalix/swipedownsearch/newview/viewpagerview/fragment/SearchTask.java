/*
 * Runs a local search for one keyword off the main thread and fills the owning fragment's six
 * result lists. It then posts a ResultPoster to the main handler so the fragment can render them.
 * Each entity from SearchHelper is routed by its type name into one list after conversion by
 * SearchItemConverter. App results are then trimmed by the fragment's app filter.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.tallalix.swipedownsearch.entities.data.item.FileItem;
import com.tallalix.swipedownsearch.helper.SearchHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppItem;
import unnamed.ContactItem;
import unnamed.SearchEntity;
import unnamed.SearchItemConverter;
import unnamed.SmsItem;
import unnamed.ThreadPoolManager;
import unnamed.TnSuggestionConfig;

public class SearchTask implements Runnable {
    final LocalSearchAbstract fragment;
    final String keyword;
    final SearchHelper helper;

    public SearchTask(LocalSearchAbstract localSearchFragment, String str, SearchHelper searchHelper) {
        fragment = localSearchFragment;
        keyword = str;
        helper = searchHelper;
    }

    @Override
    public void run() {
        LocalSearchAbstract fragment;
        Context context = this.fragment.getContext();
        // A fragment that is no longer attached has no context, so the task stops without touching
        // the lists or posting anything.
        if (context == null) {
            return;
        }
        fragment = this.fragment;
        // Every run replaces the previous search's results with new lists. An empty keyword
        // therefore still posts a result with all sections empty.
        fragment.fileItems = new ArrayList<>();
        this.fragment.settingItems = new ArrayList<>();
        this.fragment.smsItems = new ArrayList<>();
        this.fragment.contactItems = new ArrayList<>();
        this.fragment.appItems = new ArrayList<>();
        this.fragment.themeItems = new ArrayList<>();
        if (!TextUtils.isEmpty(this.keyword)) {
            List<SearchEntity> search = this.helper.search(context, this.keyword);
            for (int i = 0; i < search.size(); i++) {
                SearchEntity item = search.get(i);
                // Entities whose type name matches none of these cases are skipped.
                switch (item.getEntityType()) {
                    case "SmsItem":
                        fragment.smsItems.add(SearchItemConverter.fromSmsItem((SmsItem) item, context));
                        break;
                    case "AppItem":
                        fragment.appItems.add(SearchItemConverter.fromAppItem((AppItem) item));
                        break;
                    case "ContactItem":
                        fragment.contactItems.add(SearchItemConverter.fromContactItem((ContactItem) item, context));
                        break;
                    case "FileItem":
                        fragment.fileItems.add(SearchItemConverter.fromFileItem((FileItem) item, context));
                        break;
                    // Suggestions carry a numeric subtype: 1 goes to settings, 2 to files, 3 to
                    // messages, 4 to contacts and 5 to themes. Any other value is dropped. For
                    // example, a suggestion of type 2 ends up in fileItems beside the real file
                    // results.
                    case "TN_Suggestion":
                        TnSuggestionConfig tnSuggestionConfig = (TnSuggestionConfig) item;
                        switch (tnSuggestionConfig.getType()) {
                            case 1:
                                fragment.settingItems.add(SearchItemConverter.settingFromSuggestion(tnSuggestionConfig));
                                break;
                            case 2:
                                fragment.fileItems.add(SearchItemConverter.fileFromSuggestion(tnSuggestionConfig));
                                break;
                            case 3:
                                fragment.smsItems.add(SearchItemConverter.smsFromSuggestion(tnSuggestionConfig));
                                break;
                            case 4:
                                fragment.contactItems.add(SearchItemConverter.contactFromSuggestion(tnSuggestionConfig));
                                break;
                            case 5:
                                // This reassigns the fragment reference already held, so it
                                // changes nothing before the theme conversion.
                                fragment = this.fragment;
                                fragment.themeItems.add(SearchItemConverter.themeFromSuggestion(fragment.getContext(), tnSuggestionConfig));
                                break;
                        }
                }
            }
        }
        // The filter is skipped when there are no app results.
        if (!this.fragment.appItems.isEmpty()) {
            this.fragment.applyAppFilter();
        }
        // Rendering touches views, so it is handed to the main thread. ResultPoster skips it if
        // the fragment's view is gone by then.
        ThreadPoolManager.mainHandler.post(new ResultPoster(this));
    }
}
