/*
 * Gathers the video engine's aspect-ratio-change and playback listener interfaces into one
 * abstract base that declares no members.
 */
package unnamed;

import com.ss.ttvideoengine.SARChangeListener;
import com.ss.ttvideoengine.VideoEngineListener;

public abstract class AbstractVideoEngineListener implements SARChangeListener, VideoEngineListener {
}
