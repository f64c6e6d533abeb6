/*
 * Carries the int id of the game whose download changed, for EventBus subscribers.
 */
package com.pelnefen.sandbox.download.events;

/**
 * Posted when the download of the game with this id changes state.
 */
public class DownStatusChangeEvent {
    public int id;

    public DownStatusChangeEvent(int id) {
        this.id = id;
    }
}
