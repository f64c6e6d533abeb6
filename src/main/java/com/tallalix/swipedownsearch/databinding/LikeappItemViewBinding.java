/*
 * Gives the Likeapp item binding a constructor taking four views, but only the binding component,
 * root and local field count reach the parent, and none of the views are kept.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LikeappItemViewBinding extends ViewDataBinding {
    // 与xml的id对应
    public LikeappItemViewBinding(Object obj, View view, int x,
                                  FrameLayout button, TextView buTtext,
                                  ImageView icon, TextView text) {
        super(obj, view, x);

    }
}
