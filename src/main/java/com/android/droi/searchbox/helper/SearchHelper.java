/*
 * Maps a MIME type string to a BaseSearchItem.MIME_TYPE category by looking it up in fixed
 * per-category tables of type strings. The static initializer and getType both read the same
 * public arrays, and getType checks them in a fixed order, falling back to OTHERS.
 */
package com.android.droi.searchbox.helper;

import com.android.droi.searchbox.data.BaseSearchItem;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchHelper {

    /**
     * The arrays are final only as references; their elements can still be changed, and getType
     * reads the current contents on every call.
     */
    public static final String[] videoMimeTypes = new String[]{"video/3gpp", "video/x-ms-asf",
        "video/x-msvideo", "video/vnd.mpegurl", "video/x-m4v", "video/quicktime", "video/mp4",
        "video/mpeg"};

    public static final String[] audioMimeTypes = new String[]{"audio/aac",
            "audio/x-mpegurl", "audio/mp4a-latm", "audio/x-mpeg", "audio/mpeg", "audio/ogg",
            "audio/x-wav", "audio/x-ms-wma"};

    public static final String[] docMimeTypes = new String[]{"application/msword",
            "application/vnd.ms-works",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};

    public static final String[] pdfMimeTypes = new String[]{"application/pdf"};

    public static final String[] pptMimeTypes = new String[]{"application/vnd.ms-powerpoint"};

    public static final String[] txtMimeTypes = new String[]{"text/plain", "text/html",
        "text/x-vCalendar", "text/x-vCard"};

    public static final String[] excelMimeTypes = new String[]{"application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

    public static final String[] zipMimeTypes = new String[]{"application/x-gtar",
        "application/x-gzip", "application/x-compress", "application/zip",
        "application/x-rar-compressed", "application/x-compressed", "application/rar",
        "application/x-7z-compressed"};

    // Builds the combined list of all supported MIME types; the list is not kept.
    static {
        new ArrayList<String>() {{
            addAll(Arrays.asList(videoMimeTypes));
            addAll(Arrays.asList(audioMimeTypes));
            addAll(Arrays.asList(docMimeTypes));
            addAll(Arrays.asList(pdfMimeTypes));
            addAll(Arrays.asList(pptMimeTypes));
            addAll(Arrays.asList(txtMimeTypes));
            addAll(Arrays.asList(excelMimeTypes));
            addAll(Arrays.asList(zipMimeTypes));
        }};
    }

    /**
     * Wraps each array with Arrays.asList and scans it linearly. Matching is exact and
     * case-sensitive, so "VIDEO/MP4" gives OTHERS. A null argument matches nothing and also gives
     * OTHERS. The first category containing the string wins, which only matters if a string is
     * later added to two arrays. Example: "application/zip" misses the video, audio, doc, pdf,
     * ppt, txt and excel tables and returns ZIP.
     */
    public BaseSearchItem.MIME_TYPE getType(String mimeType) {
        if(Arrays.asList(videoMimeTypes).contains(mimeType)){
            return BaseSearchItem.MIME_TYPE.VIDEO;
        }else if(Arrays.asList(audioMimeTypes).contains(mimeType)){
            return BaseSearchItem.MIME_TYPE.AUDIO;
        }else if(Arrays.asList(docMimeTypes).contains(mimeType)){
            return BaseSearchItem.MIME_TYPE.DOC;
        }else if(Arrays.asList(pdfMimeTypes).contains(mimeType)){
            return BaseSearchItem.MIME_TYPE.PDF;
        }else if(Arrays.asList(pptMimeTypes).contains(mimeType)){
            return BaseSearchItem.MIME_TYPE.PPT;
        }else if(Arrays.asList(txtMimeTypes).contains(mimeType)){
            return BaseSearchItem.MIME_TYPE.TXT;
        }else if(Arrays.asList(excelMimeTypes).contains(mimeType)){
            return BaseSearchItem.MIME_TYPE.EXCEL;
        }else if(Arrays.asList(zipMimeTypes).contains(mimeType)){
            return BaseSearchItem.MIME_TYPE.ZIP;
        }else{
            // Any type outside all eight tables, including an empty string, lands here.
            return BaseSearchItem.MIME_TYPE.OTHERS;
        }
    }

}
