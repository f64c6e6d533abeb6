// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.be.util;

public class AdUtil {
    public static boolean isPerferSandboxAdInWitheList(int gameId) {
        return false;
    }
}
