/*
 * Holds parallel arrays of gradient stop positions and colors, and can overwrite them with a blend
 * of two other gradients.
 */
package unnamed;

/**
 * Data class to hold gradient information.
 */
public class GradientColor {
  public final float[] positions;
  public final int[] colors;

  public GradientColor(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }

  /**
   * Results are written into this object's own arrays. Those arrays, and gc2's, must hold at least
   * gc1.colors.length entries, or an index exception follows.
   */
  public void lerp(GradientColor gc1, GradientColor gc2, float progress) {
    if (gc1.colors.length != gc2.colors.length) {
      throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" +
          gc1.colors.length + " vs " + gc2.colors.length + ")");
    }

    for (int i = 0; i < gc1.colors.length; i++) {
      positions[i] = AudioStateChecker.lerp(gc1.positions[i], gc2.positions[i], progress);
      colors[i] = AudioStateChecker.lerpColor(progress, gc1.colors[i], gc2.colors[i]);
    }
  }
}
