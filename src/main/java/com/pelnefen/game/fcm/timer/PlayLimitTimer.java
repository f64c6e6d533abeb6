/*
 * Counts play time toward a fixed limit. The base countdown calls onTick once per interval, and
 * each call records interval milliseconds through FcmSpUtil.tryPlayFor. Once the elapsed time
 * passes totalTime, onFinish shows the limit dialog if the weakly held activity still exists.
 */
package com.pelnefen.game.fcm.timer;

import android.app.Activity;

import com.pelnefen.game.fcm.FcmDialog;
import com.pelnefen.game.fcm.FcmSpUtil;
import com.mgc.leto.game.base.trace.LetoTrace;

import java.lang.ref.WeakReference;

/**
 * Each tick adds interval to play time through FcmSpUtil. When totalTime is exceeded, onFinish
 * shows the limit dialog.
 */
public class PlayLimitTimer extends TickCountdownTimer {

    public WeakReference activityRef;

    public static final String TAG = "c";

    public boolean enabled = false;

    public PlayLimitTimer(Activity activity, long totalTime, long interval, boolean enabled) {
        super(totalTime, interval);
        activityRef = new WeakReference(activity);
        this.enabled = enabled;
        listener = new TimerListener() {

            @Override
            public void onTick(long millisUntilFinished) {
                PlayLimitTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                PlayLimitTimer.this.onFinish();
            }
        };
    }

    public void onTick(long millisUntilFinished) {
        FcmSpUtil.tryPlayFor(interval);
    }

    /**
     * The base class calls onTick just before this method on its last run, so the final interval
     * is passed to tryPlayFor twice: once there and once here. Nothing is shown once the activity
     * has been collected.
     */
    public void onFinish() {
        LetoTrace.d(TAG, "onFinish");
        FcmSpUtil.tryPlayFor(interval);
        if (activityRef.get() != null) {
            FcmDialog.show(((Activity) activityRef.get()).getFragmentManager(), false);
        }
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

}
