/*
 * Builds the content of a bottom settings dialog that offers three modes. The layout is inflated
 * into this view, and only the row for the current mode shows its indicator icon. Clicks on each
 * row, on the cancel text and on the close icon go to listener objects, and each listener receives
 * this view. Subclasses implement onModeSelected, and the static accessors give those listeners
 * the mode and the three icons.
 */
package com.android.droi.searchbox.kd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.droi.searchbox.R;

import unnamed.ModeTwoClickListener;
import unnamed.ModeZeroClickListener;
import unnamed.SettingDialogClickListener;
import unnamed.SettingBottomClickListener;
import unnamed.SettingDialogClickListener2;

public  abstract class SettingDialogBottomView extends BottomView {

    public View rootView;
    public int mode;
    public ImageView ivMode2;
    public ImageView ivMode0;
    public ImageView ivMode1;


    public SettingDialogBottomView(Context context, int mode) {
        super(context);
        // Passing this as root attaches the inflated content to the view, so the returned rootView
        // is this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_setting_dialog_content,this);
        this.mode = mode;
        initViews();
    }

    public final void initViews() {
        ivMode2 = rootView.findViewById(R.id.iv_mode2);
        ivMode0 = rootView.findViewById(R.id.iv_mode0);
        ivMode1 = rootView.findViewById(R.id.iv_mode1);
        // Only the icon that matches mode is made visible; a mode other than 0, 1 or 2 leaves
        // every icon as the layout set it.
        switch (mode) {
            case 0:
                ivMode0.setVisibility(VISIBLE);
                break;
            case 1:
                ivMode1.setVisibility(VISIBLE);

                break;
            case 2:
                ivMode2.setVisibility(VISIBLE);

                break;
        }
        // Each listener is given this view so that it can reach the mode and icons through the
        // static accessors below.
        rootView.findViewById(R.id.ll_mode2).setOnClickListener(new ModeTwoClickListener(this));
        rootView.findViewById(R.id.ll_mode0).setOnClickListener(new ModeZeroClickListener(this));
        rootView.findViewById(R.id.ll_mode1).setOnClickListener(new SettingDialogClickListener(this));
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new SettingBottomClickListener(this));
        rootView.findViewById(R.id.iv_close).setOnClickListener(new SettingDialogClickListener2(this));

    }

    public abstract void onModeSelected(int mode);

    public static int getMode(SettingDialogBottomView view) {
        return view.mode;
    }

    public static void setMode(SettingDialogBottomView view, int mode) {
        view.mode = mode;
    }

    public static ImageView getIvMode0(SettingDialogBottomView view) {
        return view.ivMode0;
    }

    public static ImageView getIvMode1(SettingDialogBottomView view) {
        return view.ivMode1;
    }

    public static ImageView getIvMode2(SettingDialogBottomView view) {
        return view.ivMode2;
    }


    /**
     * Refreshing closes the dialog that getBottomDialog returns instead of redrawing the content.
     */
    @Override
    public void refreshContent() {
        getBottomDialog().dismiss();
    }
}
