// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.http;

public class SdkApi {
    /** The game-centre server; its host name is pointed at the stand-in server. */
    public static String getRequestUrl() {
        return "http://leto.example:8871/api/";
    }
}
