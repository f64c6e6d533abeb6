/*
 * Once inflation finishes, takes its first child, which must be an EditParentView, and registers a
 * RootPreDrawListener built from this view so it runs before each draw. The static accessor hands
 * that child to code that holds only the RootView.
 */
package com.beldetor.viewdemo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.RootPreDrawListener;

public class RootView extends ConstraintLayout {

    public EditParentView editParentView;

    public RootView(Context context) {
        super(context);
    }

    public RootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        editParentView = (EditParentView) getChildAt(0);
        getViewTreeObserver().addOnPreDrawListener(new RootPreDrawListener(this));
    }

    public static EditParentView getEditParentView(RootView rootView) {
        return rootView.editParentView;
    }
}
