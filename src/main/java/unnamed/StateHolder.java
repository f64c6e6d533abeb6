/*
 * Lets TimedRunnable reset a holder's state to 0 when its time is up.
 */
package unnamed;

/** Holds a state (TimedRunnable sets it back to 0). */
public interface StateHolder {
    void setState(int state);
}
