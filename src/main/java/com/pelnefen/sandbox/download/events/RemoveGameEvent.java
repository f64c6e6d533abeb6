/*
 * Event wrapping a GameModel; DownloadGameHolder posts it on EventBus after a download completes.
 */
package com.pelnefen.sandbox.download.events;

import androidx.annotation.Keep;

import com.mgc.leto.game.base.bean.GameModel;

@Keep
public class RemoveGameEvent {

    public GameModel gameModel;
    public RemoveGameEvent(GameModel gameModel) {
        this.gameModel = gameModel;
    }

}
