/*
 * A RecyclerView whose measured height is capped at maxHeight once that value is non-zero, so a
 * long list stops growing past the space it is given.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class AppSearchRecycleView
        extends RecyclerView {
    public int maxHeight = 0;

    public AppSearchRecycleView(@NonNull Context context) {
        super(context);
    }

    public AppSearchRecycleView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSearchRecycleView(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Zero means no cap. With a cap of 600, content measuring 900 is reported as 600, and
        // content measuring 400 stays at 400.
        if (maxHeight != 0) {
            int realHeight = getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(),
                    realHeight > maxHeight ? maxHeight : realHeight);
        }
    }

    /**
     * This only stores the value, so the caller must request a layout before it takes effect.
     */
    public void setMaxHeight(int height) {
        maxHeight = height;
    }
}
