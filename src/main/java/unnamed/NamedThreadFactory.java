/*
 * Creates each thread as a PriorityThread from the runnable and the factory's name and priority at
 * that moment; either field can change between calls.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory.
 */
public class NamedThreadFactory implements ThreadFactory {
    public String name;
    public int priority;

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, name, priority);
    }
}
