/*
 * Callbacks a TickCountdownTimer delivers: one per interval, then a single finish.
 */
package com.pelnefen.game.fcm.timer;

public interface TimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
