// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.mgc.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

public class MGCSharedModel {
    public static boolean show_download_message = true;
    public static boolean showCoinFloat = true;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("leto_mgc", Context.MODE_PRIVATE);
    }

    /** (-1, -1) until a position is saved. */
    public static Point getCoinFloatPos(Context context) {
        return new Point(prefs(context).getInt("float_x", -1), prefs(context).getInt("float_y", -1));
    }

    public static void setCoinFloatPos(Context context, int x, int y) {
        prefs(context).edit().putInt("float_x", x).putInt("float_y", y).apply();
    }

    public static boolean shouldShowCoinFloat(Context context) {
        return true;
    }
}
