/*
 * A FrameLayout that keeps the Activity it was created in, so code holding the view can reach that
 * Activity through the public activity field.
 */
package com.android.droi.searchbox.kd;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KsListItemView extends FrameLayout {
    public Activity activity;

    public KsListItemView(@NonNull Context context) {
        super(context);
        // The cast needs an Activity context; any other Context, here and in the other
        // constructors, throws ClassCastException.
        activity = (Activity) context;
    }

    public KsListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    public KsListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
    }

}
