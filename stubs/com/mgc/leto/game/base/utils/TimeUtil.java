// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.utils;

public class TimeUtil {
    /** Seconds since startTime (ms). */
    public static long getStartDuration(long startTime) {
        return (System.currentTimeMillis() - startTime) / 1000;
    }
}
