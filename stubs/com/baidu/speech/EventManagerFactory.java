// Stand-in for the Baidu speech SDK (com.baidu.speech), which no registry serves. The device has
// no microphone and no recognition server here: what the user says is `spokenText`. On asr.start
// the recognizer reports ready, a volume and the words as a partial result; it then ends at once
// with the final result, or, in touch mode (vad=touch), on asr.stop. No words end with error 2.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.asr.SpeechConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {
    /** The words the user speaks into the stand-in microphone; null: silence. */
    public static String spokenText;

    /**
     * The name is ignored and every manager is a recognizer, whereas the SDK picks the engine by
     * name, such as asr for recognition.
     */
    public static EventManager create(Context context, String name) {
        return new Recognizer();
    }

    static class Recognizer implements EventManager {
        final List<EventListener> listeners = new ArrayList<>();
        final Handler handler = new Handler(Looper.getMainLooper());
        boolean running;

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if (SpeechConstant.ASR_START.equals(name)) {
                running = true;
                String words = spokenText;
                emit(SpeechConstant.CALLBACK_EVENT_ASR_READY, "{}");
                emit(SpeechConstant.CALLBACK_EVENT_ASR_VOLUME, "{\"volume-percent\":60,\"volume\":600}");
                if (words != null) {
                    emit(SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL, result(words, "partial_result"));
                }
                if (params == null || !params.contains(SpeechConstant.VAD_TOUCH)) {
                    finish(words);
                }
            } else if (SpeechConstant.ASR_STOP.equals(name) && running) {
                finish(spokenText);
            } else if (SpeechConstant.ASR_CANCEL.equals(name)) {
                running = false;
            }
        }

        void finish(String words) {
            running = false;
            if (words != null) {
                emit(SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL, result(words, "final_result"));
            }
            emit(SpeechConstant.CALLBACK_EVENT_ASR_FINISH, words != null ? "{\"error\":0}" : "{\"error\":2,\"desc\":\"no speech\"}");
        }

        static String result(String words, String type) {
            JsonObject json = new JsonObject();
            JsonArray results = new JsonArray();
            results.add(words);
            json.add("results_recognition", results);
            json.addProperty("result_type", type);
            json.addProperty("best_result", words);
            return json.toString();
        }

        void emit(String event, String params) {
            handler.post(() -> {
                for (EventListener listener : new ArrayList<>(listeners)) {
                    listener.onEvent(event, params, null, 0, 0);
                }
            });
        }
    }
}
