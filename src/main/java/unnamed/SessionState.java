/*
 * Plain holder for a session: a dirty flag, a set of observers and entries keyed by string.
 */
package unnamed;

import android.util.ArraySet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SessionState {
    public boolean dirty = false;
    public final Set<Observer2> observers = new ArraySet<>();
    public final Map<String, SessionEntry> entries = new HashMap<>();
}
