package unnamed;

import io.reactivex.Emitter;

/**
 * Adds no members to Emitter.
 */
public interface DataSource3<T> extends Emitter<T> {
}
