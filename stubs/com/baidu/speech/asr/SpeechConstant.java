// Stand-in for the Baidu speech SDK (com.baidu.speech.asr), which no registry serves: the command,
// event and parameter names the app uses.
package com.baidu.speech.asr;

public class SpeechConstant {
    public static final String ASR_START = "asr.start";
    public static final String ASR_STOP = "asr.stop";
    public static final String ASR_CANCEL = "asr.cancel";
    public static final String CALLBACK_EVENT_ASR_READY = "asr.ready";
    public static final String CALLBACK_EVENT_ASR_VOLUME = "asr.volume";
    public static final String CALLBACK_EVENT_ASR_PARTIAL = "asr.partial";
    public static final String CALLBACK_EVENT_ASR_FINISH = "asr.finish";
    public static final String ACCEPT_AUDIO_VOLUME = "accept-audio-volume";
    public static final String VAD = "vad";
    public static final String VAD_TOUCH = "touch";
}
