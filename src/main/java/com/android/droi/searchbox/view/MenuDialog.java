/*
 * A bottom sheet menu in which each item maps to one MenuListener method, and the sheet dismisses
 * itself after handling a tap. One item is a toggle whose state shows as an orange or gray star
 * with an added or add label. Without a listener, taps are ignored and the sheet stays open.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.droi.searchbox.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * the menu dialog
 */
public class MenuDialog extends BottomSheetDialog implements View.OnClickListener{

    public TextView toggleView;
    public MenuListener listener;
    /**
     * The toggle state, set by setChecked and flipped by a tap on the toggle.
     */
    public boolean checked;

    public MenuDialog(@NonNull Context context) {
        this(context,R.style.AppTheme_BottomDialog);
    }

    public MenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    public final void initView() {
        // The title feature must be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_dialog_menu);
        bindViews();
    }

    public final void bindViews() {
        toggleView = findViewById(R.id.add_tuijian_tv);
        toggleView.setOnClickListener(this);
        findViewById(R.id.favorite_tv).setOnClickListener(this);
        findViewById(R.id.history_tv).setOnClickListener(this);
        findViewById(R.id.download_tv).setOnClickListener(this);
        findViewById(R.id.refresh).setOnClickListener(this);
        findViewById(R.id.copy_tv).setOnClickListener(this);
        findViewById(R.id.settings_tv).setOnClickListener(this);
        findViewById(R.id.exit_tv).setOnClickListener(this);
    }

    /**
     * Updates the star drawable above the label and the label text to match the state, and returns
     * this for chaining, so a caller can set the initial state before show.
     */
    public MenuDialog setChecked(boolean checked) {
        this.checked = checked;
        toggleView.setCompoundDrawablesWithIntrinsicBounds(0,this.checked ? R.drawable.star_orange : R.drawable.star_gray, 0, 0);
        toggleView.setText(this.checked? R.string.added : R.string.add_tuijian);
        return this;
    }

    public void setMenuListener(MenuListener menuListener) {
        this.listener = menuListener;
    }

    @Override
    public void onClick(View view) {
        // Returning here also skips dismiss.
        if(listener == null) return;
        switch(view.getId()) {
            case R.id.add_tuijian_tv:
                // The state is flipped and redrawn first, so onToggled receives the new value.
                setChecked(!checked);
                listener.onToggled(checked);
                break;
            case R.id.favorite_tv:
                listener.openFavoriteNews();
                break;
            case R.id.history_tv:
                listener.openHistory();
                break;
            case R.id.download_tv:
                listener.openDownloads();
                break;
            case R.id.refresh:
                listener.reloadPage();
                break;
            case R.id.copy_tv:
                listener.copyLink();
                break;
            case R.id.settings_tv:
                listener.openSettings();
                break;
            case R.id.exit_tv:
                listener.finishHostActivity();
                break;
            default:
                break;
        }
        // Reached for every id, handled or not, so any tap with a listener set closes the sheet.
        dismiss();
    }

    public interface MenuListener {
        void onToggled(boolean checked);
        void openFavoriteNews();
        void openHistory();
        void openDownloads();
        void reloadPage();
        void copyLink();
        void openSettings();
        void finishHostActivity();
    }
}
