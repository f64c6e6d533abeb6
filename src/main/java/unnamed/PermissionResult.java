/*
 * Granted only when at least one entry exists and none is false, so an empty map or {CAMERA=true,
 * RECORD_AUDIO=false} gives false.
 */
package unnamed;

import java.util.Map;

/** The outcome of one permission request: each permission asked for and whether it is granted. */
public class PermissionResult {
    public final Map<String, Boolean> results;

    public PermissionResult(Map<String, Boolean> results) {
        this.results = results;
    }

    public boolean isGranted() {
        return !results.isEmpty() && !results.containsValue(false);
    }
}
