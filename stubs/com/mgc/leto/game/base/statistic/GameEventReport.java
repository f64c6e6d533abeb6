// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.statistic;

import android.content.Context;

import com.mgc.leto.game.base.trace.LetoTrace;

/** The SDK's statistics upload; the stand-in only logs. */
public class GameEventReport {
    public static void reportStatisticLog(Context context, GameReportInfo info, Object callback) {
        LetoTrace.d("LetoReport", String.valueOf(info));
    }
}
