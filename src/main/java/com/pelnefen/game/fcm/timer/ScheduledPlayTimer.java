/*
 * Enforces a daily allowed time window on top of a countdown. Every tick records interval
 * milliseconds of today's play and compares the clock time, as an HHmmss number, with the window
 * bounds read from FcmConfig. Outside the window, each tick raises a dialog: the stock one, or a
 * titled message when showMessage is set. When the countdown ends, onFinish shows an end message
 * chosen by the holiday flag. Messages come from config first and then fall back to string
 * resources, which need the weakly held activity.
 */
package com.pelnefen.game.fcm.timer;

import android.app.Activity;
import android.text.TextUtils;

import com.pelnefen.game.fcm.FcmDialog;
import com.pelnefen.game.fcm.FcmSpUtil;
import com.pelnefen.game.fcm.FcmUtil;
import com.pelnefen.game.fcm.R;
import com.pelnefen.game.fcm.model.FcmConfig;
import com.mgc.leto.game.base.trace.LetoTrace;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adds interval to today's play time on every tick and shows a dialog on each tick outside the
 * allowed window. On finish it shows the holiday or workday message, depending on is_holiday.
 */
public class ScheduledPlayTimer extends TickCountdownTimer {

    public WeakReference activityRef;
    public boolean showMessage;
    public FcmConfig config;
    public int startTime = 0;
    public int endTime = 0;
    public FcmDialog dialog = null;
    public static final String TAG = "d";
    /**
     * Produces a zero-padded 24-hour value, so once parsed 21:30:05 becomes 213005 and 07:05:00
     * becomes 70500. Ordering these integers matches ordering the times of day.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");

    public boolean isHoliday = false;

    public ScheduledPlayTimer(Activity activity, boolean showMessage, long totalTime, long interval, FcmConfig config) {
        super(totalTime, interval);
        activityRef = new WeakReference(activity);
        this.showMessage = showMessage;
        this.config = config;
        // config is dereferenced here, so it must be non-null, even though later methods check it
        // for null. The window bounds and holiday flag are read once, and later config changes do
        // not reach this timer.
        startTime = config.obtainStartTime();
        endTime = config.obtainEndTime();
        // Only an is_holiday value of exactly 1 counts as a holiday; any other value selects the
        // workday message.
        isHoliday = config.is_holiday == 1;
        listener = new TimerListener() {

            @Override
            public void onTick(long millisUntilFinished) {
                ScheduledPlayTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                ScheduledPlayTimer.this.onFinish();
            }
        };
    }

    public void onTick(long millisUntilFinished) {

        LetoTrace.d(TAG, "onTick: countdown " + totalTime + "  ----- onTick " + millisUntilFinished);
        Activity activity = (Activity) activityRef.get();
        FcmSpUtil.todayPlayFor(interval);
        int timeSlot = getCurrentTimeSlot();
        // Both bounds are inclusive. With startTime 80000 and endTime 220000, ticks at 22:00:01
        // (220001) and 07:59:59 (75959) fall outside and show a dialog, while 22:00:00 passes. A
        // new dialog is raised on each tick that falls outside.
        if (activity != null && (timeSlot > endTime || timeSlot < startTime)) {
            if (!showMessage) {
                dialog = FcmDialog.show(activity.getFragmentManager(), true);
            } else {
                String message = config != null ? config.obtainMessageByType("play_time") : "";
                if (TextUtils.isEmpty(message))
                    message = getString(R.string.leto_fcm_content_time);
                dialog = FcmDialog.showMessage(activity.getFragmentManager(), getString(R.string.leto_warm_tip),
                        message, getString(R.string.leto_ok_to_exit));
            }
        }
    }

    // current time of day as an HHmmss number
    public final int getCurrentTimeSlot() {
        return FcmUtil.toInt(timeFormat.format(new Date()));
    }

    /**
     * Unlike PlayLimitTimer, this adds no play time. The last interval was already recorded by the
     * onTick call the base class makes just before onFinish.
     */
    public void onFinish() {
        LetoTrace.d(TAG, "onFinish");
        if (activityRef.get() == null) {
            return;
        }
        Activity activity = (Activity) activityRef.get();
        if (!showMessage) {
            FcmDialog.show(activity.getFragmentManager(), true);
        } else {
            String message = "";
            if (isHoliday()) {
                if (config != null)
                    message = config.obtainMessageByType("holiday_time");
                if (TextUtils.isEmpty(message))
                    message = getString(R.string.leto_fcm_content_holiday);
            } else {
                if (config != null)
                    message = config.obtainMessageByType("normal_time");
                if (TextUtils.isEmpty(message))
                    message = getString(R.string.leto_fcm_content_workday);
            }
            // Last fallback. getString returns "" once the activity has been collected.
            if (TextUtils.isEmpty(message))
                message = getString(R.string.leto_fcm_content_holiday);
            FcmDialog.showMessage(activity.getFragmentManager(), getString(R.string.leto_warm_tip),
                    message, getString(R.string.leto_ok_to_exit));
        }
    }

    public final boolean isHoliday() {
        return isHoliday;
    }

    public final String getString(int resId) {
        if (activityRef.get() != null) {
            return ((Activity) activityRef.get()).getString(resId);
        }
        return "";
    }
}
