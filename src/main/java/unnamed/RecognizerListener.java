package unnamed;

import android.os.Handler;

import com.baidu.speech.EventListener;
import com.baidu.speech.asr.SpeechConstant;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Turns the speech recognizer's events into the voice views' messages: 3 listening, 4 a volume
 * level (an Integer) or the words heard so far (a String), 6 the end with the recognised words
 * ("" when nothing was recognised).
 */
public class RecognizerListener implements EventListener {
    public final Handler handler;
    public String finalResult = "";

    public RecognizerListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        if (SpeechConstant.CALLBACK_EVENT_ASR_READY.equals(name)) {
            finalResult = "";
            handler.sendEmptyMessage(3);
        } else if (SpeechConstant.CALLBACK_EVENT_ASR_VOLUME.equals(name)) {
            JsonObject json = JsonParser.parseString(params).getAsJsonObject();
            handler.obtainMessage(4, json.get("volume-percent").getAsInt()).sendToTarget();
        } else if (SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL.equals(name)) {
            JsonObject json = JsonParser.parseString(params).getAsJsonObject();
            String words = json.get("best_result").getAsString();
            if ("final_result".equals(json.get("result_type").getAsString())) {
                finalResult = words;
            } else {
                handler.obtainMessage(4, words).sendToTarget();
            }
        } else if (SpeechConstant.CALLBACK_EVENT_ASR_FINISH.equals(name)) {
            handler.obtainMessage(6, finalResult).sendToTarget();
        }
    }
}
