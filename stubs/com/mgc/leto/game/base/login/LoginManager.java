// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.login;

import android.content.Context;

public class LoginManager {
    /** The stand-in has one guest user. */
    public static String getUserId(Context context) {
        return "guest";
    }
}
