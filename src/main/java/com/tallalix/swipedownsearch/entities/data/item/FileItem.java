/*
 * Carries one media-store file found by the local search. A caller fills it through the setters,
 * but only the path, the MIME type string and the display name can be read back.
 */
package com.tallalix.swipedownsearch.entities.data.item;

import unnamed.SearchEntity;

/** A media-store file found by the local search. */
public class FileItem extends SearchEntity {
    /**
     * This coarse category is stored by setType separately from the raw mimeType string; nothing
     * here derives one from the other.
     */
    public enum MIME_TYPE {VIDEO, AUDIO, DOC, PDF, PPT, TXT, EXCEL, ZIP, OTHERS}

    private long id;
    private String path;
    private String title;
    private String mediaType;
    private String mimeType;
    private MIME_TYPE type;
    private String displayName;

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setType(MIME_TYPE type) {
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
