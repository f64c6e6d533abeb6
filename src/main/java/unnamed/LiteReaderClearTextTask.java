/*
 * Runnable that sets the text of a LiteReaderView's TextView field g to empty, and does nothing
 * when that field is null.
 */
package unnamed;

import android.widget.TextView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class LiteReaderClearTextTask implements Runnable {

    public final LiteReaderView readerView;

    public LiteReaderClearTextTask(LiteReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public void run() {
        TextView textView = this.readerView.g;
        if (textView != null) {
            textView.setText("");
        }
    }
}
