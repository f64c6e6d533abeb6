/*
 * Adds nothing to ContentViewBase and only passes the host to the base constructor.
 */
package unnamed;

public class ContentView extends ContentViewBase {
    public ContentView(ContentHost context) {
        super(context);
    }
}
