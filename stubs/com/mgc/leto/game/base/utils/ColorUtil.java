// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.utils;

import android.graphics.Color;

public class ColorUtil {
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
