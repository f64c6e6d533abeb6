/*
 * Interface combining ViewBinder and TreeItem into one type, adding no members of its own.
 */
package unnamed;

public interface NativeFeedCallback extends ViewBinder, TreeItem {
}
