/*
 * Contract for a source that pushes values of type T into the emitter it receives.
 */
package unnamed;

public interface EmitterSource<T> {
    void subscribe(DataSource3<T> emitter) throws Exception;
}
