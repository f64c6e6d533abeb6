/*
 * Interface extending BaseBridge that declares no members of its own.
 */
package unnamed;

public interface ReaderMenuCallback extends BaseBridge {
}
