/*
 * Holds parsed animation data: the frame range and rate, bounds, layers indexed by id,
 * precomposition layer lists, images, fonts and characters. Each warning is logged and also
 * collected in a set. The performance tracker's enabled flag can be set directly.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.util.LongSparseArray;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * LottieComposition 是 Lottie 动画的核心数据类。
 */

public class LottieComposition {
    public final SessionState performanceTracker = new SessionState();
    public final HashSet<String> warnings = new HashSet<>();

    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public LongSparseArray<Layer> layerMap;
    public Map<String, List<Layer>> precomps;
    public Map<String, IconInfo> images;
    public IntKeyedArray<HashKey> characters;
    public Map<String, StringTriple> fonts;
    public List<Layer> layers;

    /**
     * 设置性能追踪是否可用
     */
    public void setPerformanceTrackingEnabled(boolean enabled) {
        performanceTracker.enabled = enabled;
    }

    public void addWarning(String warning) {
        Log.w("LOTTIE", warning);
        // Every call logs its warning, but the HashSet keeps each distinct text only once.
        warnings.add(warning);
    }

    public SessionState getPerformanceTracker() {
        return performanceTracker;
    }

    public float getFrameSpan() {
        return endFrame - startFrame;
    }

    /**
     * The frame span divided by frames per second gives seconds, and the long cast truncates the
     * result to whole milliseconds. For example, frames 0 to 45 at 30 fps give 1500, and frames 0
     * to 10 at 30 fps give 333.
     */
    public float getDurationMs() {
        return (long) (getFrameSpan() / frameRate * 1000.0F);
    }

    public Layer getLayerById(long id) {
        // LongSparseArray returns null for an id that has no layer.
        return layerMap.get(id);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LottieComposition:\n");
        for (Layer layer : layers) {
            builder.append(layer.describe("\t"));
        }
        return builder.toString();
    }
}
