/*
 * Lazily created shared BaseBridge whose lifecycle methods do nothing and whose queries return 0
 * or false.
 */
package unnamed;

public class NoOpCallbacks implements BaseBridge {
    public static NoOpCallbacks instance;

    public static NoOpCallbacks getInstance() {
        if (instance == null) {
            synchronized (NoOpCallbacks.class) {
                // The second check under the class lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new NoOpCallbacks();
                }
            }
        }
        return instance;
    }

    public int getStatusCode() {
        return 0;
    }

    public void onBegin() {
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isDisabled() {
        return false;
    }

    public void onEnd() {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onClear() {
    }

    public void onRefresh() {
    }

    public void onReset() {
    }

    public void onFinish() {
    }

    public void onUpdate() {
    }
}
