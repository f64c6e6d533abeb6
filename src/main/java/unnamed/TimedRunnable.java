/*
 * Runnable that, when run, sets the given StateHolder's state to 0.
 */
package unnamed;

public class TimedRunnable implements Runnable {

    public final StateHolder target;

    public TimedRunnable(StateHolder straight) {
        this.target = straight;
    }

    @Override
    public void run() {
        target.setState(0);
    }
}
