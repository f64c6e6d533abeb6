/*
 * Reads one animation keyframe from JSON; values are parsed by a supplied ShapeParser, and easing
 * is built from optional control points. Interpolators built from the same clamped control points
 * are shared through a class-wide cache of weak references, guarded by the class lock.
 * getCachedInterpolator creates that cache on first use, so a lookup must come before any put, as
 * parse does.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class KeyframeParser {
    /**
     * Shared linear interpolator used for hold keyframes and whenever control points are missing.
     */
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Keyed by CurveHash.hash of the clamped control points; weak references let unused
     * interpolators be collected, after which parse builds a new one.
     */
    public static SparseCache<WeakReference<Interpolator>> cache;

    /**
     * Assumes the cache already exists, which holds once getCachedInterpolator has been called.
     */
    public static void putCachedInterpolator(int i, WeakReference<Interpolator> weakReference) {
        synchronized (KeyframeParser.class) {
            cache.put(i, weakReference);
        }
    }

    public static WeakReference<Interpolator> getCachedInterpolator(int i) {
        WeakReference<Interpolator> weakReference;
        synchronized (KeyframeParser.class) {
            if (cache == null) {
                cache = new SparseCache<>();
            }
            weakReference = cache.get(i, null);
        }
        return weakReference;
    }

    public static <T> Keyframe<T> parse(JsonReader jsonReader, CacheResult cacheResult, float f, ShapeParser<T> shapeParser, boolean z) throws IOException {
        // When z is false the whole value is a single static keyframe from shapeParser, with no
        // timing or easing.
        if (!z) {
            return new Keyframe<>(shapeParser.parse(jsonReader, f));
        }
        jsonReader.beginObject();
        boolean hold = false;
        T endValue = null;
        PointF outPoint = null;
        PointF inPoint = null;
        PointF tangentOut = null;
        PointF tangentIn = null;
        T startValue = null;
        float time = 0.0f;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // 65535 marks an unknown key. The first switch matches by hash and confirms with
            // equals, and the second dispatches; unknown keys are skipped.
            char c = 65535;
            switch (nextName.hashCode()) {
                case 101:
                    if (nextName.equals("e")) {
                        c = 2;
                        break;
                    }
                    break;
                case 104:
                    if (nextName.equals("h")) {
                        c = 5;
                        break;
                    }
                    break;
                case 105:
                    if (nextName.equals("i")) {
                        c = 4;
                        break;
                    }
                    break;
                case 111:
                    if (nextName.equals("o")) {
                        c = 3;
                        break;
                    }
                    break;
                case 115:
                    if (nextName.equals("s")) {
                        c = 1;
                        break;
                    }
                    break;
                case 116:
                    if (nextName.equals("t")) {
                        c = 0;
                        break;
                    }
                    break;
                case 3701:
                    if (nextName.equals("ti")) {
                        c = 7;
                        break;
                    }
                    break;
                case 3707:
                    if (nextName.equals("to")) {
                        c = 6;
                        break;
                    }
                    break;
            }
            // Keys: t time, s start value, e end value, o and i easing control points, h hold
            // flag, to and ti tangents stored on the keyframe.
            switch (c) {
                case 0:
                    time = (float) jsonReader.nextDouble();
                    break;
                case 1:
                    startValue = shapeParser.parse(jsonReader, f);
                    break;
                case 2:
                    endValue = shapeParser.parse(jsonReader, f);
                    break;
                case 3:
                    outPoint = CommentCache.readPoint(jsonReader, f);
                    break;
                case 4:
                    inPoint = CommentCache.readPoint(jsonReader, f);
                    break;
                case 5:
                    // Only the value 1 turns hold on; any other integer turns it off.
                    if (jsonReader.nextInt() == 1) {
                        hold = true;
                        break;
                    } else {
                        hold = false;
                        break;
                    }
                case 6:
                    tangentOut = CommentCache.readPoint(jsonReader, f);
                    break;
                case 7:
                    tangentIn = CommentCache.readPoint(jsonReader, f);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        Interpolator interpolator;
        // A hold keyframe keeps its start value throughout, so the end value is replaced by it and
        // easing is linear.
        if (hold) {
            interpolator = LINEAR_INTERPOLATOR;
            endValue = startValue;
        } else if (outPoint != null && inPoint != null) {
            // The x coordinates are bounded to ±f and y to ±100 before hashing and building; e.g.
            // with f = 2 an out point (3, 150) becomes (2, 100) and is passed on as (1, 50).
            outPoint.x = PointMath.clamp(outPoint.x, -f, f);
            outPoint.y = Math.max(-100.0f, Math.min(100.0f, outPoint.y));
            inPoint.x = Math.max(-f, Math.min(f, inPoint.x));
            inPoint.y = Math.max(-100.0f, Math.min(100.0f, inPoint.y));
            int key = CurveHash.hash(outPoint.x, outPoint.y, inPoint.x, inPoint.y);
            WeakReference<Interpolator> cachedInterpolator = getCachedInterpolator(key);
            if (cachedInterpolator != null) {
                interpolator = cachedInterpolator.get();
            } else {
                interpolator = null;
            }
            // A missing entry and a collected reference both lead to building and caching a new
            // interpolator.
            if (cachedInterpolator == null || interpolator == null) {
                interpolator = Scheduler.create(outPoint.x / f, outPoint.y / f, inPoint.x / f, inPoint.y / f);
                try {
                    // An ArrayIndexOutOfBoundsException from the cache put is ignored; the
                    // interpolator is still used, just not cached.
                    putCachedInterpolator(key, new WeakReference<>(interpolator));
                } catch (ArrayIndexOutOfBoundsException ignored) {
                }
            }
        } else {
            interpolator = LINEAR_INTERPOLATOR;
        }
        // time stays 0 when t is absent, and a start or end value whose key is missing stays null.
        Keyframe keyframe = new Keyframe(cacheResult, startValue, endValue, interpolator, time, null);
        keyframe.tangentOut = tangentOut;
        keyframe.tangentIn = tangentIn;
        return keyframe;
    }
}
