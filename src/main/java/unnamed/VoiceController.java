/*
 * Wraps one speech EventManager created for "asr". The listener is registered at construction, and
 * start and stop send commands. cancel aborts recognition and unregisters the listener, so no
 * further events reach it.
 */
package unnamed;

import android.content.Context;

import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.asr.SpeechConstant;

/**
 * Starts and stops speech recognition on the Baidu speech SDK; its events go to the listener. In
 * long mode the recognition runs until stopListening (press and hold), otherwise it ends when the
 * speaker pauses.
 */
public class VoiceController {
    public final EventManager asr;
    public final RecognizerListener listener;

    public VoiceController(Context context, RecognizerListener listener) {
        this.listener = listener;
        asr = EventManagerFactory.create(context, "asr");
        asr.registerListener(listener);
    }

    public void startListening(boolean longMode) {
        // Builds a small JSON object. Volume events are always requested. Long mode adds the VAD
        // key set to VAD_TOUCH, so recognition waits for stopListening instead of ending on
        // silence.
        String params = "{\"" + SpeechConstant.ACCEPT_AUDIO_VOLUME + "\":true"
                + (longMode ? ",\"" + SpeechConstant.VAD + "\":\"" + SpeechConstant.VAD_TOUCH + "\"" : "") + "}";
        asr.send(SpeechConstant.ASR_START, params, null, 0, 0);
    }

    public void stopListening() {
        asr.send(SpeechConstant.ASR_STOP, null, null, 0, 0);
    }

    public void cancel() {
        asr.send(SpeechConstant.ASR_CANCEL, null, null, 0, 0);
        asr.unregisterListener(listener);
    }
}
