// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.statistic;

public enum GameCenterEvent {
    LETO_GAME_NOTIFICATION_CLiCK;

    public int getValue() {
        return 300 + ordinal();
    }
}
