/*
 * Carries the play-time rules as public fields; the obtain methods turn the HHmmss start and end
 * strings into ints through FcmUtil.toInt.
 */
package com.pelnefen.game.fcm.model;

import com.pelnefen.game.fcm.FcmUtil;

import java.util.Map;

/**
 * The play-time rules: whether today is a holiday, the allowed hours (HHmmss) and the notices by
 * type ("play_time", "holiday_time", "normal_time").
 */
public class FcmConfig {
    public int is_holiday;
    public String start_time;
    public String end_time;
    public Map<String, String> messages;

    public int obtainStartTime() {
        return FcmUtil.toInt(start_time);
    }

    public int obtainEndTime() {
        return FcmUtil.toInt(end_time);
    }

    public String obtainMessageByType(String type) {
        // A null messages map gives null for every type instead of throwing.
        return messages == null ? null : messages.get(type);
    }
}
