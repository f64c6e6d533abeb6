/*
 * Keeps two counters, pending and active tasks, on a lazily created shared instance. They are
 * raised and lowered one step at a time and read through getters.
 */
package unnamed;

public class TaskCounter {
    public static TaskCounter instance = null;
    public int pendingCount = 0;
    public int activeCount = 0;

    public static TaskCounter getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (TaskCounter.instance == null) {
            synchronized (ConfigManager2.class) {
                if (TaskCounter.instance == null) {
                    TaskCounter.instance = new TaskCounter();
                }
            }
        }
        return TaskCounter.instance;
    }

    public void incrementActive() {
        ++this.activeCount;
    }

    public void incrementPending() {
        ++this.pendingCount;
    }

    public int getActiveCount() {
        return this.activeCount;
    }

    public int getPendingCount() {
        return this.pendingCount;
    }

    public void decrementActive() {
        --this.activeCount;
    }

    public void decrementPending() {
        --this.pendingCount;
    }
}
