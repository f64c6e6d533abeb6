/*
 * IntConfig implementation whose constructor takes three ints and keeps none of them.
 */
package unnamed;

public class TripleIntConfig implements IntConfig {
    public TripleIntConfig(int i, int i2, int i3) {
    }
}
