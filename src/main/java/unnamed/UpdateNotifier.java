/*
 * One shared Observable. setChanged must come before notifyObservers, otherwise
 * java.util.Observable delivers nothing.
 */
package unnamed;

import java.util.Observable;

/**
 * Tells its observers that a part of the server config was saved; the argument is the part
 * (1 config, 16 splash, as AppDataRequest sends them).
 */
public class UpdateNotifier extends Observable {
    private static final UpdateNotifier INSTANCE = new UpdateNotifier();

    public static UpdateNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyUpdate(int type) {
        setChanged();
        // The int is autoboxed to Integer, so observers cast their argument to Integer.
        notifyObservers(type);
    }
}
