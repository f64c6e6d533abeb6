/*
 * Reads one download breakpoint row from a database cursor into fields that cannot change
 * afterwards: an id, two offsets and a content length.
 */
package unnamed;

import android.database.Cursor;

public class DownloadBreakpoint {
    /**
     * id
     */
    public final int breakpointId;
    /**
     * 开始下载的位置
     */
    public final long startOffset;
    /**
     * 已经下载的bytes
     */
    public final long currentOffset;
    /**
     * 总byte数量 length
     */
    public final long contentLength;

    /**
     * The cursor must already be positioned on a row that has all four named columns.
     */
    public DownloadBreakpoint(Cursor cursor) {
        this.breakpointId = cursor.getInt(cursor.getColumnIndex("breakpoint_id"));
        this.startOffset = cursor.getLong(cursor.getColumnIndex("start_offset"));
        this.contentLength = cursor.getLong(cursor.getColumnIndex("content_length"));
        this.currentOffset = cursor.getLong(cursor.getColumnIndex("current_offset"));
    }
}
