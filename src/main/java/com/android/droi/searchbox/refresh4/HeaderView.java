/*
 * Pull-to-refresh header that switches between a RefreshView indicator and a text row with an
 * arrow. While the user drags, setPullProgress passes the pull fraction to the indicator, clamped
 * at 1. startRefreshing puts the indicator into its spinning state, showResultCount replaces it
 * with a formatted count message, and reset hides both parts. applyTheme recolours the tip text
 * and arrow and marks the indicator active. initView runs from the constructor and must find all
 * child views before any of these methods are called.
 */
package com.android.droi.searchbox.refresh4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.droi.searchbox.R;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class HeaderView extends FrameLayout {

    /**
     * Kept so that applyTheme can load its drawable and colour resources.
     */
    public Context context;
    public RefreshView refreshView;

    public LinearLayout textContainer;

    public TextView tipText;
    public ImageView arrowView;

    public HeaderView(@NonNull Context context) {
        this(context, null);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setPullProgress(float progress) {
        refreshView.setVisibility(VISIBLE);
        textContainer.setVisibility(GONE);
        // Values above 1 are clamped to 1. Negative values pass through, and
        // RefreshView.setProcess ignores them. For example, 1.4 draws a full circle, while -0.2
        // leaves the last drawn progress on screen.
        refreshView.setProcess(progress > 1f ? 1f : progress);
    }

    public void startRefreshing() {
        refreshView.setVisibility(VISIBLE);
        textContainer.setVisibility(GONE);
        refreshView.startRefreshing();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.sbox_header_load_more, this, true);
        refreshView = findViewById(R.id.refresh_view);
        textContainer = findViewById(R.id.ll_loading_text_container);
        tipText = findViewById(R.id.tv_loading_tip_text);
        arrowView = findViewById(R.id.iv_loading_arrow);
    }

    public void applyTheme() {
        if (refreshView != null) {
            tipText.setTextColor(Color.parseColor("#3cd7eb"));
        }
        if (arrowView != null) {
            Drawable mWrappedDrawable = null;
            // Loads the downward arrow drawable and tints it with the body blue colour, replacing
            // the image the arrow view held before.
            mWrappedDrawable = ContextCompat.getDrawable(context, R.drawable.sbox_all_head_arrow_down_night);
            setTintedArrow(mWrappedDrawable, ContextCompat.getColor(context, R.color.sbox_global_color_body_blue));
        }
        if (refreshView != null) {
            refreshView.setActive();
        }
    }

    public void reset() {
        refreshView.setVisibility(GONE);
        textContainer.setVisibility(GONE);

        // Clearing the progress and the animation makes the next pull start drawing from an empty
        // arc instead of a spinning circle.
        refreshView.reset();
        textContainer.clearAnimation();
    }

    @SuppressLint("StringFormatInvalid")
    public void showResultCount(int count) {
        refreshView.reset();
        refreshView.setVisibility(GONE);
        textContainer.setVisibility(VISIBLE);
        String res = getResources().getString(R.string.sbox_no_data_notice);
        // String.format inserts count into the placeholder of the resource text. The lint
        // suppression above covers the format-argument check on that string.
        tipText.setText(String.format(res, count));
        // Lays the text row out directly, from one measured header height down to two, across the
        // full measured width, without waiting for a layout pass.
        textContainer.layout(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight()*2);
    }

    public final void setTintedArrow(Drawable drawable, @ColorInt int color) {
        Drawable mWrappedDrawable = null;
        Drawable mutableDrawable = null;
        // Builds a new instance from the constant state when one exists, so that mutate and
        // setTint change this copy and not other users of the same resource.
        Drawable.ConstantState state = drawable.getConstantState();
        if (state != null) {
            mWrappedDrawable = state.newDrawable();
        } else {
            mWrappedDrawable = drawable;
        }
        mWrappedDrawable = DrawableCompat.wrap(mWrappedDrawable);
        mutableDrawable = mWrappedDrawable.mutate();

        mutableDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        DrawableCompat.setTint(mutableDrawable, color);
        this.arrowView.setImageDrawable(mutableDrawable);
    }
}
