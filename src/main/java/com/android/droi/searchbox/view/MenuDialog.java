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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_dialog_menu);
        bindViews();
    }

    public final void bindViews() {
        // settings_tv falls to the default case in onClick, so it only dismisses.
        toggleView = findViewById(R.id.add_tuijian_tv);
        toggleView.setOnClickListener(this);
        findViewById(R.id.new_tab_tv).setOnClickListener(this);
        findViewById(R.id.notebook_tv).setOnClickListener(this);
        findViewById(R.id.landscape_tv).setOnClickListener(this);
        findViewById(R.id.night_tv).setOnClickListener(this);
        findViewById(R.id.refresh).setOnClickListener(this);
        findViewById(R.id.share_tv).setOnClickListener(this);
        findViewById(R.id.copy_tv).setOnClickListener(this);
        findViewById(R.id.deskshortcut_tv).setOnClickListener(this);
        findViewById(R.id.settings_tv).setOnClickListener(this);
    }

    /**
     * Updates the star icon and label together and returns this for chaining. Needs bindViews to
     * have run, which the constructor ensures.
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
        // With no listener, taps do nothing and the sheet stays open.
        if(listener == null) return;
        // Switching on R.id values needs them to be compile-time constants, as they are in an
        // application module.
        switch(view.getId()) {
            case R.id.add_tuijian_tv:
                // Flips state first so the listener receives the new value.
                setChecked(!checked);
                listener.onToggled(checked);
                break;
            case R.id.copy_tv:
                listener.onCopy();
                break;
            case R.id.share_tv:
                listener.onShare();
                break;
            case R.id.landscape_tv:
                listener.onLandscape();
                break;
            case R.id.deskshortcut_tv:
                listener.onDeskShortcut();
                break;
            case R.id.new_tab_tv:
                listener.onNewTab();
                break;
            case R.id.notebook_tv:
                listener.onNotebook();
                break;
            case R.id.night_tv:
                listener.onNightMode();
                break;
            case R.id.refresh:
                listener.onRefresh();
                break;
            default:
                break;
        }
        // Handled and unhandled ids alike close the sheet.
        dismiss();
    }

    public interface MenuListener {
        void onToggled(boolean checked);
        void onNewTab();
        void onNotebook();
        void onLandscape();
        void onNightMode();
        void onRefresh();
        void onShare();
        void onDeskShortcut();
        void onCopy();
    }
}
