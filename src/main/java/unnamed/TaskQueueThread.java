/*
 * Worker thread that takes tasks from a FIFO queue one at a time and runs them, sleeping 15 ms
 * between passes. Producers call addTask, which filters by the ad-mode flag and wakes the worker,
 * while the worker blocks in takeNextTask when the queue is empty. A storage error during a task
 * clears the reader model, drops all pending work and notifies the listener.
 */
package unnamed;

import java.util.LinkedList;

import org.geometerplus.zlibrary.text.model.CachedCharStorageException;

/**
 * 一个当前任务与待处理任务的任务队列的封装实现
 */
public class TaskQueueThread extends Thread {

    //线程处理状态
    public boolean stopped;

    public final TaskQueueListener listener;
    public LinkedList<Task> taskQueue;
    public Task currentTask;

    public TaskQueueThread(TaskQueueListener listener) {
        this.listener = listener;
        setPriority(Thread.MAX_PRIORITY);
        taskQueue = new LinkedList<>();
    }

    public synchronized void quit() {
        taskQueue.clear();
        this.stopped = true;
    }

    /**
     * While ad mode is active PrimaryTask instances are dropped, and while it is inactive
     * SecondaryTask instances are dropped; other tasks are queued either way, and a null task only
     * wakes the waiting worker.
     */
    public void addTask(Task task) {
        if (ShiftPageViewController.isAdModeActive()
                && task instanceof PrimaryTask) {
            return;
        }

        if (!ShiftPageViewController.isAdModeActive()
                && task instanceof SecondaryTask) {
            return;
        }

        synchronized (this) {
            if (task != null) {
                taskQueue.add(task);
            }
            notifyAll();
        }
    }

    public synchronized void clearTasks() {
        taskQueue.clear();
    }

    public final Task takeNextTask() {
        Task task;
        while (true) {
            synchronized (this) {
                if (stopped) {
                    task = null;
                    break;
                }

                if (taskQueue.size() > 0) {
                    task = taskQueue.removeFirst();
                    break;
                }

                try {
                    wait();
                } catch (InterruptedException e) {
                    // An interrupt while waiting stops the thread and yields no task.
                    stopped = true;
                    task = null;
                    break;
                }
            }
        }
        return task;
    }

    public final boolean isIdle() {
        synchronized (this) {
            if (currentTask == null || currentTask.done) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void run() {
        while (!stopped) {
            // A task that is not done keeps the thread busy, so it is executed again on every pass
            // until its done flag is set; a null from takeNextTask leaves the thread idle and the
            // loop then exits on stopped.
            if (isIdle()) {
                currentTask = takeNextTask();
            }

            if (!isIdle()) {
                try {
                    currentTask.execute();
                } catch (CachedCharStorageException e) {
                    ReaderHost h = (ReaderHost) ActiveReaderHolder.current;
                    if (h != null) {
                        h.setModel((ReaderModel) null);
                    }
                    currentTask = null;
                    synchronized (this) {
                        taskQueue.clear();
                    }
                    listener.onStorageError();
                }
            }

            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                stopped = true;
            }
        }
    }
}
