/*
 * Queue task that hands its page to the widget once and then marks itself done. Its priority is
 * fixed at 0 and setPriority ignores the value passed. An OutOfMemoryError from the widget call
 * goes to the optional error callback instead of propagating.
 */
package unnamed;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import reader.engine.core.text.view.ReaderPage;

public class PageRenderTask extends Task {
    public ZLAndroidWidget widget;
    public ReaderPage page;
    public TaskQueueListener.ErrorCallback errorCallback;

    public PageRenderTask(final TaskQueueListener taskQueueListener, final ZLAndroidWidget widget,
                          final ReaderPage page,
                          final TaskQueueListener.ErrorCallback errorCallback) {
        super(taskQueueListener, null);
        this.widget = widget;
        this.page = page;
        this.errorCallback = errorCallback;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void setPriority(final int priority) {
    }

    @Override
    public void renderPage() {
        // A null widget or a task that already ran skips the call, but done is still set, so
        // repeated runs stay no-ops.
        if (this.widget != null && !this.done) {
            try {
                this.widget.a(this.page);
            } catch (OutOfMemoryError e) {
                if (this.errorCallback != null) {
                    this.errorCallback.onError();
                }
            }
        }

        this.done = true;
    }
}
