/*
 * Immutable width and height pair whose toString joins them with an x, so 2 and 3.5 give
 * "2.0x3.5".
 */
package unnamed;

public class Size {
    public final float width;
    public final float height;
    
    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
    
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
