/*
 * A single-method interface, so a lambda or constructor reference can serve as one.
 */
package unnamed;

/**
 * Makes a new, empty instance each time create is called.
 */
public interface CollectionFactory<T> {
    T create();
}
