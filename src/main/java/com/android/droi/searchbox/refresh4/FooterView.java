/*
 * Load-more footer that inflates its own layout and switches between a loading row and a failure
 * message. showLoading shows the loading container, hides the failure text and starts the
 * RefreshView animation. showLoadFailed reverses the visibility but leaves the RefreshView's
 * animation state as it is.
 */
package com.android.droi.searchbox.refresh4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.droi.searchbox.R;

public class FooterView extends FrameLayout {

    public View contentView;
    public RefreshView refreshView;

    public LinearLayout loadingView;

    public TextView loadFailedView;

    public FooterView(@NonNull Context context) {
        this(context, null);
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this frame as root and attach set to true returns the FooterView itself,
        // so contentView is this view and the lookups below search its new children.
        contentView = inflater.inflate(R.layout.sbox_footer_load_more, this, true);
        loadingView = findViewById(R.id.ll_loading_container);
        loadFailedView = findViewById(R.id.tv_loading_failed_text);
        refreshView = findViewById(R.id.refresh_view_bottom);
    }

    public void showLoadFailed() {
        // INVISIBLE rather than GONE keeps the hidden child's space reserved when the footer
        // switches state.
        loadingView.setVisibility(INVISIBLE);
        loadFailedView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        loadFailedView.setVisibility(INVISIBLE);
        refreshView.startRefreshing();
    }

    public TextView getLoadFailedView() {
        return loadFailedView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs once XML inflation has finished and looks the three child references up again
        // through contentView.
        refreshView = contentView.findViewById(R.id.refresh_view_bottom);
        loadingView = contentView.findViewById(R.id.ll_loading_container);
        loadFailedView = contentView.findViewById(R.id.tv_loading_failed_text);
    }
}
