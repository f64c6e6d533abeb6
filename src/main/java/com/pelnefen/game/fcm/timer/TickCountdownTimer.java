/*
 * Drives repeating callbacks on a Handler bound to the constructing thread, so that thread needs a
 * Looper. start posts tickRunnable once. Each run adds interval to elapsed and reposts itself
 * until elapsed exceeds totalTime, then calls onTick and onFinish. Both cancel and finishing set
 * finished, which turns any pending run into a no-op.
 */
package com.pelnefen.game.fcm.timer;

import android.os.Handler;

public class TickCountdownTimer {

    public long totalTime;
    public long interval;

    public boolean finished = false;
    public long lastTick = 0;
    public long elapsed = 0;

    public TimerListener listener;

    public Handler handler;

    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!finished) {
                elapsed = elapsed + interval;
                // Example: totalTime 3000 and interval 1000 give ticks at 1 s, 2 s and 3 s (3000
                // is not greater than 3000), then a fourth at 4 s that also finishes. onTick
                // always receives interval, not the time remaining.
                if (elapsed > totalTime) {
                    finished = true;
                    if (listener != null) {
                        listener.onTick(interval);
                        listener.onFinish();
                    }
                } else {
                    if (listener != null)
                        listener.onTick(interval);
                    handler.postDelayed(tickRunnable, interval);
                }
            }
        }
    };

    public TickCountdownTimer(long totalTime, long interval) {
        this.totalTime = totalTime;
        this.interval = interval;
        handler = new Handler();
    }

    public void start() {
        if (handler != null) {
            handler.postDelayed(tickRunnable, interval);
        }
    }

    public void cancel() {
        finished = true;
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
        }
    }
}
