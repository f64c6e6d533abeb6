/*
 * Event carrying only a game id string, stored as given.
 */
package com.pelnefen.sandbox.download.events;

import androidx.annotation.Keep;

@Keep
public class RemoveLoadedEvent {

    public String gameId;

    public RemoveLoadedEvent(String gameId) {
        this.gameId = gameId;
    }

}
