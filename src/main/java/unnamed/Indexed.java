/*
 * Base class for objects that carry a fixed integer index set at construction.
 */
package unnamed;

public abstract class Indexed {
  public final int index;

  public Indexed(int index) {
    this.index = index;
  }

  public final int getIndex() {
    return index;
  }
}
