/*
 * Runs queued tasks one at a time on this Handler's thread. The list head is started, then
 * finished by a MSG_FINISH_TASK message after its duration, and finishing dispatches the next
 * task. Priority cuts this short when a newly offered second task, or a queued successor, has
 * priority at least equal to the head's.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.LinkedList;

public class TaskScheduler2 extends Handler{
    public final LinkedList<QueuedTask> queue = new LinkedList<>();

    /**
     * Holder idiom: the singleton is built on the first getInstance call. The no-argument Handler
     * constructor binds it to that calling thread's Looper.
     */
    private static class InstanceHolder {
        public static final TaskScheduler2 INSTANCE = new TaskScheduler2();

        public static TaskScheduler2 get() {
            return INSTANCE;
        }
    }

    public TaskScheduler2() {
    }

    public static TaskScheduler2 getInstance() {
        return TaskScheduler2.InstanceHolder.get();
    }

    public void enqueue(QueuedTask task) {
        if (task == null) {
            return;
        }

        // resolve may return null, in which case the task is dropped.
        QueuedTask merged = task.resolve();
        if (merged == null) {
            return;
        }
        offer(merged);
    }

    public final void offer(@NonNull QueuedTask task) {
        boolean previousHasTasks = hasTasks();
        queue.add(task);
        // Preemption happens only when exactly one task was present before, so a third or later
        // task just waits. Example: head priority 1 and new task priority 2 give 2 >= 1, so the
        // head finishes now and the new task starts.
        if (previousHasTasks) {
            if (queue.size() == 2) {
                QueuedTask next = queue.peek();
                if (task.getPriority() >= next.getPriority()) {
                    scheduleNow(next);
                }
            }
        } else {
            // The queue was empty, so the new task starts at once.
            dispatchNext();
        }
    }

    public final void dispatchNext() {
        if (queue.isEmpty()) {
            return;
        }
        QueuedTask first = queue.peek();
        if (first == null) {
            queue.poll();
            dispatchNext();
        } else {
            // A head whose successor has equal or higher priority is removed without start or
            // finish, and the check repeats on the new head.
            if (queue.size() > 1) {
                QueuedTask next = queue.get(1);
                if (next.getPriority() >= first.getPriority()) {
                    queue.remove(first);
                    dispatchNext();
                } else {
                    startTask(first);
                }
            } else {
                startTask(first);
            }
        }

    }

    public final void startTask(@NonNull QueuedTask task) {
        task.start();
        scheduleDelayed(task);
    }

    public final void finishTask(QueuedTask task) {
        queue.remove(task);
        task.finish();
        dispatchNext(); // the core to make tasks flow!
    }

    /**
     * Finishes the given task once its duration has passed.
     */
    public final void scheduleDelayed(QueuedTask task) {
        // Clearing pending finish messages first keeps at most one finish scheduled, so only the
        // latest task's timer counts.
        removeMessages(MsgHandle.MSG_FINISH_TASK);
        Message msg = obtainMessage(MsgHandle.MSG_FINISH_TASK);
        msg.obj = task;
        sendMessageDelayed(msg, task.getDuration());
    }

    /**
     * Finishes the given task right away.
     */
    public final void scheduleNow(QueuedTask task) {
        removeMessages(MsgHandle.MSG_FINISH_TASK);
        Message msg = obtainMessage(MsgHandle.MSG_FINISH_TASK);
        msg.obj = task;
        sendMessage(msg);
    }

    public final boolean hasTasks() {
        return queue.size() > 0;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null message is ignored.
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            case MsgHandle.MSG_FINISH_TASK:
                finishTask((QueuedTask) msg.obj);
                break;
            default:
                break;
        }
    }

    private static class MsgHandle {
        private static final int MSG_FINISH_TASK = 0x2;
    }
}
