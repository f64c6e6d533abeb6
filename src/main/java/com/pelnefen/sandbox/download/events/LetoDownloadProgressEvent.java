/*
 * Adds a game id and a classifyType defaulting to 7 to the package progress event.
 */
package com.pelnefen.sandbox.download.events;

import androidx.annotation.Keep;

@Keep
public class LetoDownloadProgressEvent extends LetoApkDownloadProgressEvent {

    public String gameId;
    public int classifyType = 7;

}
