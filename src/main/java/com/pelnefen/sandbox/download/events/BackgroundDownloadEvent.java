/*
 * Event object carrying one GameModel in a public field, kept through shrinking by @Keep.
 */
package com.pelnefen.sandbox.download.events;

import androidx.annotation.Keep;

import com.mgc.leto.game.base.bean.GameModel;

@Keep
public class BackgroundDownloadEvent {

    public GameModel gameModel;

    public BackgroundDownloadEvent(GameModel gameModel) {
        this.gameModel = gameModel;
    }

}
