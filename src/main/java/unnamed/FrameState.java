/*
 * Mutable pair of a frame index and a float progress value, with no logic.
 */
package unnamed;

public class FrameState {
    public int index;
    public float progress;
}
