/*
 * Waits for a sub-completion event whose ad id matches the presenter's ad id. It then stops
 * listening and signals the presenter's handler.
 */
package unnamed;

public class CompletionListener implements CardEventListener {
    public final GridFeedPresenter owner;

    public CompletionListener(GridFeedPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(QueueEntry iElementEvent) {
        if (iElementEvent instanceof SubCompletionEvent) {
            SubCompletionEvent subCompletionEvent = (SubCompletionEvent) iElementEvent;
            if (GridFeedPresenter.getAdId(owner) != null && GridFeedPresenter.getAdId(owner).equals(subCompletionEvent.getAdId())) {
                // Any queued message 1 is removed before one is sent again, so exactly one is
                // pending. The listener unregisters first, so later events for the same ad are not
                // handled.
                GridFeedPresenter.getHandler(owner).removeMessages(1);
                DpEventBus.getInstance().unregister(this);
                GridFeedPresenter.getHandler(owner).sendEmptyMessage(1);
            }
        }
    }
}
