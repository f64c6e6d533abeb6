/*
 * Callback that starts voice playback for a chapter at a stored position and passes progress to a
 * listener, tagging each update with that position.
 */
package unnamed;

import org.geometerplus.fbreader.fbreader.tts.controller.impl.VoiceBookControllerImpl;

public class VoiceBookStartTask implements VoiceTaskCallback {

    public final VoiceBookControllerImpl controller;
    public final VoiceProgressListener listener;
    public final int position;
    public final String chapterId;

    public VoiceBookStartTask(VoiceBookControllerImpl controller, int position, String chapterId, VoiceProgressListener listener) {
        this.controller = controller;
        this.position = position;
        this.chapterId = chapterId;
        this.listener = listener;
    }

    @Override
    public void onProgress(int progress) {
        // Every progress report carries the position this task was created with, so the listener
        // can tell which item it belongs to.
        this.listener.onProgress(progress, this.position);
    }

    @Override
    public void start() {
        // Calls the controller's static a with true, then b with the stored position, chapter id
        // and listener.
        VoiceBookControllerImpl.a(this.controller,true);
        this.controller.b(this.position, this.chapterId, this.listener);
    }
}
