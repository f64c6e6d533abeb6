// Stand-in for the Baidu speech SDK (com.baidu.speech), which no registry serves: the listener of
// the recognizer's events (name, JSON params).
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
