/*
 * Runs the app-store search on the shared executor and posts the parsed list to appList.
 */
package com.tallalix.swipedownsearch.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.tallalix.swipedownsearch.bean.SearchAppBean;

import java.util.List;

import unnamed.ThreadPoolManager;

/** App-store results for the searched word. */
public class SearchAppViewModel extends ViewModel {
    private final MutableLiveData<List<SearchAppBean>> appList = new MutableLiveData<>();

    public LiveData<List<SearchAppBean>> getAppList() {
        return appList;
    }

    public void searchApp(final String keyword) {
        ThreadPoolManager.getInstance().getExecutor().execute(() ->
                appList.postValue(SearchApi.get("apps", keyword, new TypeToken<List<SearchAppBean>>() {}.getType())));
    }
}
