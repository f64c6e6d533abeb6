package com.pelnefen.sandbox.download;

/**
 * Has no fields. It only serves as the type taken by setStyle and returned by getStyle.
 */
public class DownloadStyle {
}
