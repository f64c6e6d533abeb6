/*
 * Wrapper whose getContent returns the stored value on every call.
 */
package unnamed;

/** A value handed once through LiveData. */
public class Event<T> {
    private final T content;

    public Event(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }
}
