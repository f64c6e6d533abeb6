/*
 * A single Runnable sets the current line, advances index and reposts itself on the view's
 * handler. setTextList only replaces the content and resets the position. startScroll removes any
 * pending run before running once, so repeated calls never stack timers, and detaching stops the
 * loop.
 */
package com.ixvirex.lottery.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/** Shows a list of lines one after another, the next every three seconds, round and round. */
public class AutoScrollTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private final List<String> textList = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) {
                return;
            }
            // index grows without bound and is reduced modulo the size; with three lines, index 4
            // shows the second. An empty list ends the loop without reposting.
            setText(textList.get(index % textList.size()));
            index++;
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(List<String> list) {
        textList.clear();
        if (list != null) {
            textList.addAll(list);
        }
        index = 0;
    }

    public void startScroll() {
        removeCallbacks(next);
        next.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
