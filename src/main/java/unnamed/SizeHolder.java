/*
 * LayoutSize implementation that stores nothing; its constructor discards both size specs.
 */
package unnamed;

public class SizeHolder implements LayoutSize {

    public SizeHolder(int widthSpec, int heightSpec) {
    }

}
