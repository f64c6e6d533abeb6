/*
 * Holds a single shared BitmapRecycleCache, created when the class is initialized.
 */
package unnamed;

public abstract class ConstantsHolder {
  public static final BitmapRecycleCache defaultInstance = new BitmapRecycleCache();
}
