/*
 * Displays a bottom sheet with "create" and "not now" buttons. "create" calls the optional
 * OnConfirmListener and then dismisses, while "not now" only dismisses. The listener is attached
 * after construction through setListener.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.android.droi.searchbox.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class RebirthDialog extends BottomSheetDialog {
    public interface OnConfirmListener {
        void onConfirm();
    }
    public OnConfirmListener listener;

    public RebirthDialog(@NonNull Context context) {
        this(context, R.style.AppTheme_BottomDialog);
    }

    /**
     * The layout is inflated and the buttons wired before the window gravity is set, all inside
     * the constructor.
     */
    public RebirthDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView();
        setCanceledOnTouchOutside(true); //外部点击取消
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public final void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131493085);
        bindClickListeners();
    }

    public final void bindClickListeners() {
        findViewById(R.id.create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, "create" behaves like "not now".
                if (listener != null) listener.onConfirm();
                dismiss();
            }
        });
        findViewById(R.id.not_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * May be called at any time before a click; the click handlers read the field when they run.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
