package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Parses keyframes and caches the interpolators built from their control points.
 */
public abstract class KeyframeParser2 {
  /**
   * Shared by hold keyframes and by keyframes that lack either easing control point.
   */
  public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
  /**
   * Maps a hash of clamped control points to weak references, so unused interpolators can be
   * collected. It is created lazily and guarded by the class lock.
   */
  public static IntSparseArray<WeakReference<Interpolator>> sCache;

  private static IntSparseArray<WeakReference<Interpolator>> getInterpolatorCache() {
    if (sCache == null) {
      sCache = new IntSparseArray<>();
    }
    return sCache;
  }

  /**
   * Returns null when nothing was stored for the hash. A non-null reference may still have been
   * cleared.
   */
  public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
    synchronized (KeyframeParser2.class) {
      return getInterpolatorCache().get(hash, null);
    }
  }

  /**
   * Expects the cache to exist already. In this class it always follows getCachedInterpolator,
   * which creates it.
   */
  public static void putCachedInterpolator(int hash, WeakReference<Interpolator> interpolator) {
    synchronized (KeyframeParser2.class) {
      sCache.put(hash, interpolator);
    }
  }

  /**
   * Animated input is read as a keyframe object. Otherwise the whole value is read as one static
   * keyframe.
   */
  public static <T> Keyframe2<T> parseKeyframe(JsonReader reader, LottieComposition composition,
      float scale, ValueParser<T> valueParser,
      boolean animated) throws IOException {
    if (animated) {
      return parseKeyframe(composition, reader, scale, valueParser);
    } else {
      return parseStaticValue(reader, scale, valueParser);
    }
  }

  private static <T> Keyframe2<T> parseKeyframe(LottieComposition composition, JsonReader reader,
      float scale, ValueParser<T> valueParser) throws IOException {
    T startValue = null;
    T endValue = null;
    Interpolator interpolator = null;
    float startFrame = 0f;

    boolean hold = false;

    PointF cp1 = null;
    PointF cp2 = null;
    PointF pathCp1 = null;
    PointF pathCp2 = null;

    // Keys may come in any order and unknown ones are skipped. A missing "t" leaves the start
    // frame at 0.
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "t":
          startFrame = (float) reader.nextDouble();
          break;
        case "s":
          startValue = valueParser.parse(reader, scale);
          break;
        case "e":
          endValue = valueParser.parse(reader, scale);
          break;
        case "o":
          cp1 = AudioStateChecker.parsePoint(reader, scale);
          break;
        case "i":
          cp2 = AudioStateChecker.parsePoint(reader, scale);
          break;
        case "h":
          hold = reader.nextInt() == 1;
          break;
        case "to":
          pathCp1 = AudioStateChecker.parsePoint(reader, scale);
          break;
        case "ti":
          pathCp2 = AudioStateChecker.parsePoint(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();
    // A hold keyframe keeps its start value for the whole span, so the end value is replaced and
    // the easing does not matter.
    if (hold) {
      interpolator = LINEAR_INTERPOLATOR;
      endValue = startValue;
    } else {
      if (cp1 != null && cp2 != null) {
        // Points are clamped before hashing, so curves that clamp alike share one entry. x is
        // limited to ±scale, which becomes ±1 after dividing by scale; y is limited to ±100.
        cp1.x = Math.max(-scale, Math.min(cp1.x, scale));
        cp1.y = Math.max(-100f, Math.min(cp1.y, 100f));
        cp2.x = Math.max(-scale, Math.min(cp2.x, scale));
        cp2.y = Math.max(-100f, Math.min(cp2.y, 100f));

        int hash = AnimUtils.hashFor(cp1.x, cp1.y, cp2.x, cp2.y);
        WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
        if (interpolatorRef != null) {
          interpolator = interpolatorRef.get();
        }
        // Rebuilds when the hash was never stored or its interpolator was collected.
        if (interpolatorRef == null || interpolator == null) {
          interpolator = Scheduler.create(cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);
          try {
            putCachedInterpolator(hash, new WeakReference<>(interpolator));
          } catch (ArrayIndexOutOfBoundsException e) {
            // The cache is only an optimization; a failed insert is ignored.
          }
        }
      } else {
        interpolator = LINEAR_INTERPOLATOR;
      }
    }
    Keyframe2<T> keyframe =
        new Keyframe2<>(composition, startValue, endValue, interpolator, startFrame, null);
    // Path control points are kept as parsed, or null when absent.
    keyframe.startControlPoint = pathCp1;
    keyframe.endControlPoint = pathCp2;
    return keyframe;
  }

  private static <T> Keyframe2<T> parseStaticValue(JsonReader reader, float scale,
      ValueParser<T> valueParser) throws IOException {
    T value = valueParser.parse(reader, scale);
    return new Keyframe2<>(value);
  }
}
