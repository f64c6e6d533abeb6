/*
 * An element source that also maps one index to another through mapIndex.
 */
package unnamed;

public interface IndexMapper<T> extends ElementSource<T> {

    public int mapIndex(int index);
}
