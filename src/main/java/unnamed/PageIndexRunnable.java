/*
 * Runnable that passes a page index, fixed at construction, to the voice playback controller's
 * setProgress when it runs.
 */
package unnamed;

public class PageIndexRunnable implements Runnable {
    public final VoicePlaybackController controller;
    public final int pageIndex;
    
    public PageIndexRunnable(VoicePlaybackController controller, int i) {
         this.controller = controller;
         this.pageIndex = i;
    }

    @Override
    public void run() {
        this.controller.setProgress(this.pageIndex);
    }
}
