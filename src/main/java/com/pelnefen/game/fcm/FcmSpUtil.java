/*
 * Accumulates play time in static fields that last only as long as the process; synchronized
 * methods keep concurrent timers from losing updates.
 */
package com.pelnefen.game.fcm;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Play time counted by the play-time timers: in all, and today.
 */
public class FcmSpUtil {
    private static long playTime;
    private static long todayPlayTime;
    private static String today = "";

    public static synchronized void tryPlayFor(long millis) {
        playTime += millis;
    }

    public static synchronized void todayPlayFor(long millis) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The first call on a new local date zeroes today's total before adding.
        if (!day.equals(today)) {
            today = day;
            todayPlayTime = 0;
        }
        todayPlayTime += millis;
    }
}
