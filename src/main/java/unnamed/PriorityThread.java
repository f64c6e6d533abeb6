/*
 * Thread that lowers its own priority before running its task.
 */
package unnamed;

public class PriorityThread extends Thread {
    public final ThreadPool.Config owner;

    public PriorityThread(ThreadPool.Config config, Runnable runnable, String str) {
        super(runnable, str);
        this.owner = config;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        // 10 is Process.THREAD_PRIORITY_BACKGROUND, so the task yields to foreground work.
        android.os.Process.setThreadPriority(10);
        super.run();
    }
}
