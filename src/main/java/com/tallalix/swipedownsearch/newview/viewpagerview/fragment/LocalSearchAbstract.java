/*
 * Holds the per-category result lists (contacts, apps, themes, files, settings, messages) for a
 * local search page. search hands a SearchTask to the shared executor, and that task fills these
 * lists on a worker thread. The task then calls applyAppFilter and posts back so the subclass can
 * render the lists through showResults on the main thread.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import androidx.fragment.app.Fragment;

import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.helper.SearchHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AppFilterConfig;
import unnamed.ThreadPoolManager;

public abstract class LocalSearchAbstract extends Fragment {
    /**
     * These lists are null until the first SearchTask runs, and each run replaces them with new
     * lists.
     */
    public List<Object> contactItems;
    public List<Object> appItems;
    public List<Object> themeItems;
    public List<Object> fileItems;
    public List<Object> settingItems;
    public List<Object> smsItems;

    // Drops app results whose package name is in the excluded set.
    public final void applyAppFilter() {
        // The loop walks a copy so that removing from appItems cannot shift the indices being
        // iterated.
        List<Object> apps = new ArrayList<>();
        apps.addAll(appItems);
        HashSet<String> excludedPackages = AppFilterConfig.getInstance().getExcludedPackages();
        if (excludedPackages.isEmpty()) {
            return;
        }
        for (int i = 0; i < apps.size(); i++) {
            // Every entry must be a LocalApp, or the cast throws ClassCastException.
            LocalApp app = (LocalApp) apps.get(i);
            if (excludedPackages.contains(app.getPackageName())) {
                appItems.remove(app);
            }
        }
    }

    public void search(String keyword, SearchHelper helper) {
        ThreadPoolManager.getInstance().getExecutor().execute(new SearchTask(this, keyword, helper));
    }

    /**
     * Called on the main thread through ResultPoster, only while the fragment still has a view.
     */
    public abstract void showResults(String keyword);

}
