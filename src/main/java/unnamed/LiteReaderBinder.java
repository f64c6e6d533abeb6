/*
 * ReaderCallback implementation whose constructor takes an activity and a reader config but keeps
 * neither.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import app.novel.core.reader.ReaderConfig;

public class LiteReaderBinder implements ReaderCallback {

    public LiteReaderBinder(LiteReaderActivity liteReaderActivity, ReaderConfig readerConfig) {
    }
}
