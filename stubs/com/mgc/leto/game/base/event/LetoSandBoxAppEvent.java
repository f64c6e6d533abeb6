// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.event;

import com.mgc.leto.game.base.bean.GameModel;

/** Sandbox app state change (0 download start .. 9 launch failed) for the SDK's listeners. */
public class LetoSandBoxAppEvent {
    public final int type, progress;
    public final String msg;
    public final GameModel gameModel;

    public LetoSandBoxAppEvent(int type, int progress, String msg, GameModel gameModel) {
        this.type = type;
        this.progress = progress;
        this.msg = msg;
        this.gameModel = gameModel;
    }
}
