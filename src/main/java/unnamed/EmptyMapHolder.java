/*
 * Class with only a no-argument constructor and no fields.
 */
package unnamed;

import java.util.HashMap;

public class EmptyMapHolder {
    public EmptyMapHolder() {
        new HashMap<>();
    }
}
