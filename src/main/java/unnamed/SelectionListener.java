/*
 * Both values come with each change: three of five rows selected gives false and 3.
 */
package unnamed;

/**
 * Hears the edit mode's selection of a favorites or history list: whether all rows are selected
 * and how many are.
 */
public interface SelectionListener {
    void onSelectionChanged(boolean all, int selectedCount);
}
