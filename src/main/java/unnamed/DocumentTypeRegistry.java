/*
 * Lookup tables from file extension and from MIME type to a DocumentType, filled once in a static
 * block when the class loads. Each register call writes one pair into both tables. Callers can
 * then classify a file by either key.
 */
package unnamed;

import core.common.novel.file.document.DocumentType;

import java.util.HashMap;

/**
 *
 * 文档格式管理者
 */

public abstract class DocumentTypeRegistry {

    /**
     * Keys are lowercase extensions without a dot, such as "docx". HashMap keys are
     * case-sensitive, so "DOCX" finds nothing.
     */
    public static HashMap<String, DocumentType> extensionMap;
    /**
     * Several extensions share a MIME type, so this map ends with 12 entries while extensionMap
     * has 17.
     */
    public static HashMap<String, DocumentType> mimeMap;

    static {
        // Both maps must exist before the register calls below, because register writes into them.
        extensionMap = new HashMap<>();
        mimeMap = new HashMap<>();
        register("application/pdf", "pdf", DocumentType.PDF);
        register("application/msword", "doc", DocumentType.WORD);
        register("application/msword", "dot", DocumentType.WORD);
        register("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx", DocumentType.WORD);
        register("application/vnd.openxmlformats-officedocument.wordprocessingml.template", "dotx", DocumentType.WORD);
        register("application/vnd.ms-excel", "xls", DocumentType.EXCEL);
        register("application/vnd.ms-excel", "xlt", DocumentType.EXCEL);
        register("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx", DocumentType.EXCEL);
        register("application/vnd.openxmlformats-officedocument.spreadsheetml.template", "xltx", DocumentType.EXCEL);
        register("application/vnd.ms-powerpoint", "ppt", DocumentType.PPT);
        register("application/vnd.ms-powerpoint", "pot", DocumentType.PPT);
        register("application/vnd.ms-powerpoint", "pps", DocumentType.PPT);
        register("application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx", DocumentType.PPT);
        register("application/vnd.openxmlformats-officedocument.presentationml.template", "potx", DocumentType.PPT);
        register("application/vnd.openxmlformats-officedocument.presentationml.slideshow", "ppsx", DocumentType.PPT);
        register("text/plain", "txt", DocumentType.TEXT);
        register("text/plain", "text", DocumentType.TEXT);
    }

    /**
     * A repeated key overwrites the earlier entry. For example, "application/msword" is registered
     * for both doc and dot with WORD, so the second put leaves the value unchanged.
     */
    public static void register(String mimeTypes, String extensions, DocumentType type) {
        extensionMap.put(extensions, type);
        mimeMap.put(mimeTypes, type);
    }
}
