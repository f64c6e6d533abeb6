/*
 * A single callback given the array of permissions that were denied.
 */
package unnamed;

/** Shows why the denied permissions are asked for. */
public interface RationaleHandler {
    void showRationaleDialog(String[] deniedList);
}
