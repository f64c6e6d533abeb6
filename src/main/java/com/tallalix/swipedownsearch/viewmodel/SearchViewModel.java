/*
 * Plain holder of MutableLiveData shared by the swipe search views. Nothing here reacts to
 * changes; the observers do.
 */
package com.tallalix.swipedownsearch.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of one swipe search, shared by the search box and the pages: the typed text, the word
 * searched, which page is shown and which one is asked for.
 */
public class SearchViewModel extends ViewModel {
    /**
     * Starts empty so the start page shows first.
     */
    public final MutableLiveData<String> inputText = new MutableLiveData<>("");
    public final MutableLiveData<String> searchWord = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyboardVisible = new MutableLiveData<>(true);
    /**
     * No initial value; ContentFragment ignores keys that are not in its page list.
     */
    public final MutableLiveData<String> targetPage = new MutableLiveData<>();
    /**
     * Starts on the first page's key.
     */
    public final MutableLiveData<String> currentPage = new MutableLiveData<>("ComplexFragment");
    public final MutableLiveData<Boolean> searchVisible = new MutableLiveData<>(true);
}
