// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.statistic;

public enum MiniGameEvent {
    LETO_GAME_DOWNLOAD_END, LETO_GAME_DOWNLOAD_FAIL, LETO_GAME_DOWNLOAD_FAIL_DIALOG_SHOW,
    LETO_GAME_DOWNLOAD_FAIL_DIALOG_RETRY, LETO_GAME_DOWNLOAD_FAIL_DIALOG_CANCEL;

    public int getValue() {
        return 100 + ordinal();
    }
}
