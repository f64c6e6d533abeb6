/*
 * Fetches autocomplete words off the main thread and posts them to a LiveData that the view
 * observes.
 */
package com.tallalix.swipedownsearch.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.KeywordUpdate;
import unnamed.ThreadPoolManager;

/** Autocomplete words for the typed text. */
public class AutoWordViewModel extends ViewModel {
    private final MutableLiveData<KeywordUpdate> autoWords = new MutableLiveData<>();

    public LiveData<KeywordUpdate> getAutoWords() {
        return autoWords;
    }

    public void loadAutoWords(final String keyword) {
        ThreadPoolManager.getInstance().getExecutor().execute(() -> {
            KeywordUpdate update = SearchApi.get("autowords", keyword, KeywordUpdate.class);
            // A failed call posts nothing, so observers keep the last words. postValue delivers
            // the value on the main thread.
            if (update != null) {
                autoWords.postValue(update);
            }
        });
    }
}
