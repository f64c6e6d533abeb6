/*
 * Single-method contract returning the current play source id as a string.
 */
package unnamed;

public interface PlaySourceProvider {
  String getCurrentPlaySourceId();
}
