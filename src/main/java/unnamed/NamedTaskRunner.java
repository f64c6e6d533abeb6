/*
 * AsyncTask that runs the Runnable in its first parameter on a background-priority thread named
 * after that parameter.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.text.TextUtils;

public class NamedTaskRunner extends AsyncTask<TaskParams, Object, Object> {

    public NamedTaskRunner(TaskFactory taskFactory) {
    }

    @Override
    public Object doInBackground(TaskParams... params) {
        // Lowers the worker thread's priority so the task yields to foreground work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        try {
            // Only params[0] is used. An empty array throws ArrayIndexOutOfBoundsException, which
            // the catch below absorbs.
            if (params[0] != null && params[0].task != null) {
                String name = params[0].name;
                // Null or empty names become "noname".
                if (TextUtils.isEmpty(name))
                    name = "noname";
                Thread.currentThread().setName(name);
                params[0].task.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
