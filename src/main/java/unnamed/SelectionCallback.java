/*
 * Notified when a paragraph is selected, with its id, or when the selection is cleared.
 */
package unnamed;

public interface SelectionCallback {
    void onCleared();

    void onSelected(String paragraphId);
}
