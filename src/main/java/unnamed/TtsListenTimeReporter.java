/*
 * Runnable that, when run, passes three values to the listener's onListenTime: the book id from
 * voicePlayListener's manager, the current time in milliseconds and a fixed message. The time is
 * read when run executes, not at construction.
 */
package unnamed;

import core.content.novel.model.ListenTimeListener;

public class TtsListenTimeReporter implements Runnable {
    public final VoicePlayListener voicePlayListener;
    public final ListenTimeListener listener;

    public TtsListenTimeReporter(VoicePlayListener voicePlayListener, ListenTimeListener listenTimeListener) {
        this.voicePlayListener = voicePlayListener;
        this.listener = listenTimeListener;
    }

    @Override
    public void run() {
        this.listener.onListenTime(this.voicePlayListener.manager.getBookId(), System.currentTimeMillis(), "AI\u591a\u89d2\u8272\u6717\u8bfb\u8bd5\u542c\u65f6\u957f\u5df2\u7528\u5b8c");
    }
}
