/*
 * Bottom-sheet dialog offering to add a home-screen shortcut to the splash activity. The themed
 * constructor builds a bottom-aligned window that ignores outside touches and wires the two
 * buttons to onClick. Confirm creates the shortcut through the pinned-shortcut API when the
 * launcher supports it, or through a legacy broadcast otherwise. Both buttons then notify the
 * listener and dismiss; back press only notifies the listener.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.android.droi.searchbox.Activity_Splash;
import com.android.droi.searchbox.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Map;

public class ShortcutDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * If this is null, button clicks do nothing at all, not even dismiss.
     */
    public DismissListener listener;

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Chains to the themed constructor, so the window and buttons exist before the listener is
     * stored.
     */
    public ShortcutDialog(@NonNull Context context, DismissListener dismissListener) {
        this(context, R.style.ShortcutDialogTheme);
        this.listener = dismissListener;
    }

    /**
     * requestWindowFeature must come before setContentView, and bindClicks can only find the
     * buttons once that content is set.
     */
    public final void initWindow() {
        requestWindowFeature(1);
        setContentView(2131493073);
        bindClicks();
    }

    public final void bindClicks() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back press leaves the dialog open unless the listener closes it.
        DismissListener dismissListener = this.listener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (this.listener == null) {
            return;
        }
        // Only confirm creates a shortcut; cancel and any other id go straight to notifying the
        // listener and dismissing.
        switch (view.getId()) {
            case R.id.tv_confirm /* 2131296937 */:
                createShortcut(getContext());
                break;
        }
        this.listener.onDismiss();
        dismiss();
    }

    public ShortcutDialog(@NonNull Context context, int i) {
        super(context, i);
        initWindow();
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Success is logged once the request is handed off, not when the launcher actually adds the
     * shortcut. Any exception logs the error event instead.
     */
    public void createShortcut(Context context) {
        try {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, Activity_Splash.class));
                intent.setAction("android.intent.action.VIEW");
                // The shortcut id is the package name, so repeated requests reuse one id. The
                // broadcast PendingIntent targets ShortcutReceiver as the pin confirmation
                // callback.
                ShortcutManagerCompat.requestPinShortcut(context, new ShortcutInfoCompat.Builder(context, context.getPackageName()).setIcon(IconCompat.createWithResource(context, 2131624040)).setShortLabel(context.getString(2131821870)).setIntent(intent).build(), PendingIntent.getBroadcast(context, 0, new Intent(context, ShortcutReceiver.class), 134217728 | PendingIntent.FLAG_IMMUTABLE).getIntentSender());
            } else {
                createShortcutLegacy(context);
            }
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("ShortcutType", "shortcut_send_create_ok");
            Analytics.logShortcutEvent(context, hashMap);
            Analytics.onShortcutCreated(context);
        } catch (Exception e) {
            Map<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("ShortcutType", "shortcut_send_create_err");
            Analytics.logShortcutEvent(context, hashMap2);
        }
    }

    public void createShortcutLegacy(Context context) {
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // Tells the launcher not to add a second copy of the same shortcut.
        intent.putExtra("duplicate", false);
        intent.putExtra("android.intent.extra.shortcut.NAME", context.getString(2131821870));
        intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context, 2131624040));
        Intent intent2 = new Intent();
        intent2.setComponent(new ComponentName(context, Activity_Splash.class));
        intent.putExtra("android.intent.extra.shortcut.INTENT", intent2);
        context.sendBroadcast(intent);
    }

    /**
     * Target of the pin confirmation broadcast; it ignores what it receives.
     */
    class ShortcutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }

        ShortcutReceiver() {
        }
    }
}
