/*
 * Mutable event pairing a package name with an integer progress value.
 */
package com.pelnefen.sandbox.download.events;

import androidx.annotation.Keep;

@Keep
public class LetoApkDownloadProgressEvent {

    public String pkgName;
    public int progress;

}
