/*
 * Row view that keeps its check box hidden past the left edge and slides it in or out with 500 ms
 * translate animations. When attached, it measures the check box and the text. It then gives
 * itself a negative left margin equal to the check box width plus that box's left margin, and
 * expands at once if DownloadPaths.dirCreated is set. onMessage re-checks that flag to expand or
 * collapse, and onRefresh always collapses. The row registers with its StateDispatcher on attach
 * and unregisters on detach.
 */
package com.android.droi.searchbox.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.droi.searchbox.R;

import unnamed.DownloadPaths;
import unnamed.StateListener;
import unnamed.StateDispatcher;

public class DownloadItem extends LinearLayout implements StateListener {
    public LayoutInflater inflater;
    public AppCompatCheckBox checkBox;
    public TextView textView;
    public LinearLayout container;
    public StateDispatcher windowListener;
    public int leftMargin;
    public int marginGap = 8;
    public ViewGroup.MarginLayoutParams textLayoutParams;

    public MarginLayoutParams selfLayoutParams;

    // max width of this view
    public int maxWidth;

    /**
     * Natural widths filled by getElementSize on attach; until then they and leftMargin are 0, so
     * an earlier expand or collapse moves the row by 0.
     */
    public int checkBoxWidth;
    public int textWidth;


    public DownloadItem(Context context) {
        this(context, null);

    }

    public DownloadItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Width cap in pixels, read from a dimension resource and applied in onMeasure.
        maxWidth = getResources().getDimensionPixelSize(2131165631);
        initViews();
    }

    private void getElementSize() {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        checkBox.measure(widthSpec, heightSpec);
        textView.measure(widthSpec, heightSpec);
        checkBoxWidth = checkBox.getMeasuredWidth();
        textWidth = textView.getMeasuredWidth();
    }

    public final void initViews() {
        windowListener = new StateDispatcher();
        inflater = LayoutInflater.from(getContext());
        // The lookups below expect the inflated layout's first child to be a LinearLayout whose
        // first child is the check box; the casts fail otherwise.
        inflater.inflate(2131493066, this, true);
        container = (LinearLayout) getChildAt(0);
        checkBox = (AppCompatCheckBox) container.getChildAt(0);
        textView = container.findViewById(R.id.item_text);

    }

    public final void expand() {
        // Moves the row right by the hidden width, cancelling the negative margin: a 48 px box
        // with a 16 px margin slides from 0 to 64. The text moves half of its width plus
        // marginGap, e.g. (100 + 8) / 2 = 54.
        translateView(0, checkBoxWidth + leftMargin);
        translateTextView(0, (textWidth + marginGap) / 2);
    }

    public final void collapse() {
        translateView(checkBoxWidth + leftMargin, 0);
        translateTextView((textWidth + marginGap) / 2, 0);
    }

    @Override
    public void onStateChanged(boolean pause, int flag, int sofar) {

    }

    @Override
    public void onRefresh() {
        collapse();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Must run before the margins below, which are derived from the measured widths.
        getElementSize();
        windowListener.register(this);
        leftMargin = ((MarginLayoutParams) checkBox.getLayoutParams()).leftMargin;
        selfLayoutParams = (MarginLayoutParams) getLayoutParams();
        selfLayoutParams.setMargins(-(checkBoxWidth + leftMargin), 0, 0, 0);
        setLayoutParams(selfLayoutParams);

        textLayoutParams = (MarginLayoutParams) textView.getLayoutParams();
        textLayoutParams.setMargins(0, 0, textWidth, 0);
        textView.setLayoutParams(textLayoutParams);

        if (DownloadPaths.dirCreated) {
            expand();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        windowListener.unregister(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthRestrict = MeasureSpec.getMode(widthMeasureSpec);
        // Keeps the parent's measure mode but always substitutes maxWidth as the size, so the
        // offered size is ignored and maxWidth becomes the exact or upper width.
        super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, widthRestrict), heightMeasureSpec);
    }

    public final void translateView(int start, int end) {
        TranslateAnimation animation = new TranslateAnimation(start, end, 0, 0);
        animation.setDuration(500);
        animation.setRepeatCount(0);
        // Keeps the view drawn at the end offset; the layout position itself does not change, so
        // touch areas stay where they were.
        animation.setFillAfter(true);
        startAnimation(animation);
    }

    public final void translateTextView(int start, int end) {
        if (textView.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(start, end, 0, 0);
            animation.setDuration(500);
            animation.setRepeatCount(0);
            animation.setFillAfter(true);
            textView.startAnimation(animation);
        }
    }

    @Override
    public void onFlagChanged(int code, boolean state) {

    }

    @Override
    public void onMessage(int code, String msg) {
        if (DownloadPaths.dirCreated) {
            expand();
        } else {
            collapse();
        }
    }
}
