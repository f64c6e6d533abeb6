/*
 * Three distinct fixed int ids, 0 to 2, named for the binding variables.
 */
package unnamed;

/** Variable ids of the swipe-search bindings (what the data binding compiler puts in BR). */
public class BindingVariableIds {
    public static final int all = 0;
    public static final int card = 1;
    public static final int value = 2;
}
