/*
 * Shows a bottom-sheet tip that offers to pin a home-screen shortcut opening Activity_Splash,
 * labelled with the app name. Any button click notifies OnConfirmListener and dismisses the sheet.
 * Only "create" first requests the shortcut, through the pin API when supported or the legacy
 * broadcast otherwise. Unlike the other shortcut dialogs, a sent request is reported to Analytics
 * as a success event and through onShortcutCreated, while an exception produces an error event.
 */
package com.android.droi.searchbox.view;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.android.droi.searchbox.Activity_Splash;
import com.android.droi.searchbox.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Map;

import unnamed.Analytics;

public class ExitTipDialog extends BottomSheetDialog implements View.OnClickListener {

    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Only this constructor stores a listener; without one, clicks and back presses have no
     * effect.
     */
    public ExitTipDialog(@NonNull Context context, OnConfirmListener listener) {
        this(context, R.style.ShortcutDialogTheme);
        this.listener = listener;
    }

    public ExitTipDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initContent();
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * The success event is logged once the request is sent, not when the launcher actually adds
     * the shortcut.
     */
    public void createShortcut(final Context context) {
        try {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, Activity_Splash.class));
                intent.setAction(Intent.ACTION_VIEW);

                // The package name serves as the shortcut id, so there is at most one such pinned
                // shortcut per app.
                ShortcutInfoCompat pinShortcutInfo = new ShortcutInfoCompat.Builder(context, context.getPackageName())
                        .setIcon(IconCompat.createWithResource(context, 2131624058))
                        .setShortLabel(context.getString(R.string.search_box_app_name))
                        .setIntent(intent)
                        .build();

                Intent shortcutCallbackIntent = new Intent(context, ShortcutReceiver.class);
                // Request code 0 plus FLAG_UPDATE_CURRENT makes every call reuse and update the
                // same PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, shortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo, pendingIntent.getIntentSender());

            } else {
                installLegacyShortcut(context);
            }

            Map<String, Object> params = new HashMap<>();
            params.put("ShortcutType", "shortcut_send_create_ok");
            Analytics.trackEvent(context, params);
            Analytics.onShortcutCreated(context);
        } catch (Exception e) {
            Map<String, Object> params = new HashMap<>();
            params.put("ShortcutType", "shortcut_send_create_err");
            Analytics.trackEvent(context, params);
        }
    }

    /**
     * Legacy install broadcast for launchers without pin support; the "duplicate" extra set to
     * false asks not to add a second copy.
     */
    public void installLegacyShortcut(Context context) {
        // 设置快捷方式的 Intent
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutIntent.putExtra("duplicate", false);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.search_box_app_name));
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, 2131624058));

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, Activity_Splash.class));
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

        // 发送快捷方式的创建请求
        context.sendBroadcast(shortcutIntent);
    }

    public final void initContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131493086);
        bindClickListeners();
    }

    public final void bindClickListeners() {
        findViewById(R.id.not_now).setOnClickListener(this);
        findViewById(R.id.create).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back notifies the listener but does not dismiss, so closing the sheet is left to the
        // caller.
        if (listener != null) listener.onConfirm();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        int id = v.getId();
        // Any view other than "create" falls through to the confirm-and-dismiss path without a
        // shortcut request.
        if (id == R.id.create) createShortcut(getContext());
        listener.onConfirm();
        dismiss();
    }

    /**
     * Receiver class named in the pin callback intent; onReceive performs no work.
     */
    public class ShortcutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
