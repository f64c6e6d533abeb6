package com.pelnefen.sandbox.download;

/**
 * Text size and colours of the download screens, taken by setStyle and returned by getStyle.
 */
public class DownloadStyle {
    public float letoInitTextSize;
    public int letoInitTextColor;
    public int letoTextColor;
    public int letoDownloadProgressColor;
}
