/*
 * Runnable that calls ua on the held reader when run, and does nothing if the reader is null.
 */
package unnamed;

import org.geometerplus.android.fbreader.FBReader;

public final class ReaderRunnable implements Runnable {
    public final FBReader reader;

    public ReaderRunnable(FBReader reader) {
        this.reader = reader;
    }

    public void run() {
        if (this.reader != null) {
            this.reader.ua();
        }

    }
}
