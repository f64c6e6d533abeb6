/*
 * Base for the swipe-down search views. Every constructor captures the view's context and resolves
 * the hosting Activity through SearchUtils. Loading the class once registers a search callback
 * found by ServiceLoader. Subclasses call initSearchHelper when they need the shared SearchHelper
 * and implement showContent to display themselves.
 */
package com.tallalix.swipedownsearch;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallalix.swipedownsearch.helper.SearchHelper;

import java.util.List;
import java.util.ServiceLoader;

import unnamed.SearchLibraryCallBack;
import unnamed.SearchLibraryRegistry;
import unnamed.SearchUtils;

public abstract class BaseSearchView  extends ConstraintLayout{
    public Activity activity;
    public SearchHelper searchHelper;

    public Context context;

    private static final String TAG = "BaseSearchView";

    // Registers the first SearchLibraryCallBack provided through ServiceLoader; logs when none is available.
    static {
        // next() throws NoSuchElementException when no provider is listed, and a broken provider
        // entry throws ServiceConfigurationError. Catching Throwable keeps class loading from
        // failing; nothing is registered in that case.
        try {
            SearchLibraryCallBack callBack = ServiceLoader.load(SearchLibraryCallBack.class, BaseSearchView.class.getClassLoader()).iterator().next();
            SearchLibraryRegistry.register(callBack);
            Log.e(TAG, "find  SearchLibraryCallBack " + callBack);
        } catch (Throwable e) {

            Log.e(TAG, " not find  SearchLibraryCallBack ", e);
        }
    }


    public BaseSearchView(Context context) {
        super(context);
        initContext();
    }

    public BaseSearchView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initContext();
    }

    public BaseSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initContext();
    }


    /**
     * Called from all three constructors, so context and activity are already set before subclass
     * code such as onFinishInflate runs.
     */
    public void initContext(){
        context = getContext();
        activity = SearchUtils.getActivity(context);
    }

    /**
     * Fetches the SearchHelper through getInstance and reloads it on every call, so calling this
     * repeatedly repeats the reload. searchHelper stays null until this first runs.
     */
    public void initSearchHelper() {
        searchHelper = SearchHelper.getInstance(context);
        searchHelper.reload();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public abstract void showContent();

    /**
     * Plain holder pairing a type code with a list of strings. Neither field is checked or
     * defaulted, so items may be null.
     */
    public static class SearchData  {
        public int type ;
        public List<String> items;

        public int getType() {
            return type;
        }


        public List<String> getItems() {
            return items;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }
    }


}
