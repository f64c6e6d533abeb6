/*
 * Holds a mutable long. The constructor ignores its source, and getValue reads the field.
 */
package unnamed;

public class LongValueHolder implements BaseBridge {

  public long value;

  public LongValueHolder(LongValueSource source) {}

  public static long getValue(LongValueHolder holder) {
    return holder.value;
  }
}
