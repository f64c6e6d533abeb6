/*
 * Thread factory that puts every thread it makes in one group named from the given suffix, numbers
 * the thread names, makes the threads non-daemon and picks a priority from the constructor
 * argument.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PangleThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final int priority;
    public final ThreadGroup group;
    public final String namePrefix;

    public PangleThreadFactory(int i, @NonNull String str) {
        this.priority = i;
        this.group = new ThreadGroup("tt_pangle_group_" + str);
        this.namePrefix = "tt_pangle_thread_" + str;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement keeps names distinct under concurrent calls; for example, suffix "io"
        // gives tt_pangle_thread_io_1, then tt_pangle_thread_io_2.
        Thread thread = new Thread(this.group, runnable, this.namePrefix + "_" + this.threadCounter.getAndIncrement());
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        int i = this.priority;
        // A requested priority of 1 gives priority 1; otherwise an inherited priority of 5 is kept
        // and any other inherited value becomes 3.
        if (i == 1) {
            thread.setPriority(1);
        } else if (thread.getPriority() != 5) {
            thread.setPriority(3);
        } else {
            thread.setPriority(5);
        }
        return thread;
    }
}
