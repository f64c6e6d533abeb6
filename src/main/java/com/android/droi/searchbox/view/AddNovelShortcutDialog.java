/*
 * Presents a bottom sheet offering to pin a home-screen shortcut that opens BrowserNovelActivity,
 * plus a "don't remind" checkbox. Layout inflation and click wiring happen during construction,
 * and this class handles every click. "Create" requests the shortcut, then notifies
 * OnConfirmListener and dismisses; "not now" notifies and dismisses without a request. Pinning
 * goes through ShortcutManagerCompat when supported, otherwise through the legacy install
 * broadcast. Exceptions are turned into an analytics error event.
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
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.android.browser.BrowserNovelActivity;
import com.android.droi.searchbox.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Map;

import unnamed.SearchLog;
import unnamed.SearchBoxPrefs;
import unnamed.Analytics;

/*
 * 添加小说的快捷方式入口
 */
public class AddNovelShortcutDialog extends BottomSheetDialog implements View.OnClickListener {

    public CheckBox remindCheckBox;

    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * The listener is assigned only here; dialogs built through the theme constructor ignore all
     * clicks.
     */
    public AddNovelShortcutDialog(@NonNull Context context, OnConfirmListener listener) {
        this(context, 2131952387);
        this.listener = listener;
    }

    /**
     * The content is inflated inside the constructor, so findViewById results are valid as soon as
     * the object exists.
     */
    public AddNovelShortcutDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initContent();
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Success only means the request was handed to the launcher, which may still ask the user or
     * decline.
     */
    public void createShortcut(final Context context) {
        try {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, BrowserNovelActivity.class));
                intent.setAction(Intent.ACTION_VIEW);

                // "shortcut_novel" is a stable id, so a second request targets the same pinned
                // shortcut.
                ShortcutInfoCompat pinShortcutInfo = new ShortcutInfoCompat.Builder(context, "shortcut_novel")
                        .setIcon(IconCompat.createWithResource(context, 2131231619))
                        .setShortLabel(context.getString(2131886393))
                        .setIntent(intent)
                        .build();

                Intent shortcutCallbackIntent = new Intent(context, ShortcutReceiver.class);
                // A single PendingIntent with request code 0 is reused and refreshed by
                // FLAG_UPDATE_CURRENT on each call.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, shortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo, pendingIntent.getIntentSender());

            } else {
                installLegacyShortcut(context);
            }

            SearchLog.showToastWithGravity(context, context.getString(2131886122), Gravity.BOTTOM);
        } catch (Exception e) {
            Map<String, Object> params = new HashMap<>();
            params.put("ShortcutType", "shortcut_send_create_err");
            Analytics.trackEvent(context, params);
        }
    }

    /**
     * This path is used when pin requests are unsupported. EXTRA_SHORTCUT_DUPLICATE false asks the
     * launcher to skip an identical existing shortcut.
     */
    public void installLegacyShortcut(Context context) {
        // 设置快捷方式的 Intent
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_DUPLICATE, false);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(2131886393));
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, 2131231619));

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, BrowserNovelActivity.class));
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

        // 发送快捷方式的创建请求
        context.sendBroadcast(shortcutIntent);
    }

    public final void initContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131492935);
        remindCheckBox = findViewById(R.id.check);
        bindClickListeners();
    }

    public final void bindClickListeners() {
        remindCheckBox.setOnClickListener(this);
        findViewById(R.id.not_now).setOnClickListener(this);
        findViewById(R.id.create).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // A back press closes the sheet only if a listener is set, and does not call onConfirm.
        if (listener != null) dismiss();
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the whole dialog inert, including the checkbox write below.
        if (listener == null) return;
        int id = v.getId();
        switch (id) {
            case R.id.not_now:
                listener.onConfirm();
                dismiss();
                break;
            case R.id.create:
                // The shortcut request runs before onConfirm, so the caller is notified whether or
                // not it succeeded.
                createShortcut(getContext());
                listener.onConfirm();
                dismiss();
                break;
            case R.id.check:
                // The current checked state is written on each toggle under the novel-specific
                // key.
                SearchBoxPrefs.putBoolean(getContext(), "not_remind_novel_key", remindCheckBox.isChecked());
                break;
        }
    }

    /**
     * Named in the pin callback intent; its onReceive does nothing.
     */
    public class ShortcutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
