/*
 * Runs on the main thread to hand a finished SearchTask's keyword back to its fragment for
 * rendering, and skips fragments whose view is gone.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

public class ResultPoster implements Runnable {
    final SearchTask task;

    public ResultPoster(SearchTask searchTask) {
        task = searchTask;
    }

    @Override
    public void run() {
        if (task.fragment.getView() != null) {
            task.fragment.showResults(task.keyword);
        }
    }
}
