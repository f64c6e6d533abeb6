/*
 * Plain holder grouping an audio manager, a focus helper and a flag recording whether focus is
 * held.
 */
package unnamed;

import android.media.AudioManager;

/**
 * 音频焦点状态
 */
public class AudioFocusState {
        public AudioManager audioManager;
        public AudioFocusHelper focusHelper;
        public boolean hasFocus;
    }
