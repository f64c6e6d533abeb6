/*
 * Resumes a stored task through TaskManager when the app moves between foreground and background,
 * and only while the task's status is 4. On entering the foreground the task must also be
 * resumable and either not running or no longer matching taskKey. On leaving the foreground, a key
 * mismatch alone is enough.
 */
package unnamed;

public class AppForegroundListener implements AppStateListener {

    public final TaskItem task;

    public final String taskKey;

    public final TaskScheduler scheduler;

    public AppForegroundListener(TaskScheduler taskScheduler, TaskItem taskItem, String str) {
        this.scheduler = taskScheduler;
        this.task = taskItem;
        this.taskKey = str;
    }

    @Override
    public void onAppForegroundChanged(boolean z) {
        LogUtils.d(TaskScheduler.getTag(), "appBackForeground->" + z);
        if (z) {
            // When the task is not running, the key check is skipped and the ternary yields true.
            // When it is running, it must no longer match taskKey.
            if ((TaskUtils.isRunning(this.task) ? !IdUtils.matches(this.taskKey, this.task) : true) && TaskUtils.canResume(this.task) && this.task.getStatus() == 4) {
                TaskManager.getInstance().resume(this.task);
                return;
            }
            return;
        }
        if (!IdUtils.matches(this.taskKey, this.task) && this.task.getStatus() == 4) {
            TaskManager.getInstance().resume(this.task);
        }
    }
}
