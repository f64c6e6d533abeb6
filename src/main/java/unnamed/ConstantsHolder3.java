/*
 * Holds one shared ReaderDataRepository, built with a null argument when the class loads.
 */
package unnamed;

public abstract class ConstantsHolder3 {
    public static final ReaderDataRepository INSTANCE = new ReaderDataRepository(null);
}
