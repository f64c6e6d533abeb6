// Stand-in for the fenvezo ad union SDK (com.fenvezo.polyunion), which no registry serves: an
// interstitial request answers at once, without network, with one placeholder ad; showing it opens
// a dialog with a solid block and a title. Ready, show, click and close reach the listener.
package com.fenvezo.polyunion.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.fenvezo.polyunion.listener.NativeInterstialAdListener;

public class NativeInterstialAd {
    private final Context context;
    private final String slotId;
    private final NativeInterstialAdListener listener;
    private Dialog dialog;

    public NativeInterstialAd(Context context, String slotId, NativeInterstialAdListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(listener::onAdReady);
    }

    public void showAd() {
        TextView ad = new TextView(context);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0x3c, 0x8d, 0xe6));
        ad.setTextColor(Color.WHITE);
        ad.setOnClickListener(v -> listener.onAdClick(slotId));
        dialog = new Dialog(context);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onAdDismissed());
        dialog.show();
        listener.onAdShow();
    }

    public void closeAd() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
