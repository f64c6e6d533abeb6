/*
 * Callback that receives the int index of a selected choice.
 */
package unnamed;

public interface IntCallback{
    public void onSelected(int index);
}
