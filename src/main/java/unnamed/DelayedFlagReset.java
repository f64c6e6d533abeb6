/*
 * Runnable that clears the given FlagHost's flag by calling FlagHost.setFlag with false each time
 * it runs.
 */
package unnamed;

public class DelayedFlagReset implements Runnable {
    public final FlagHost owner;
    public DelayedFlagReset(FlagHost owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        FlagHost.setFlag(owner, false);
    }
}
