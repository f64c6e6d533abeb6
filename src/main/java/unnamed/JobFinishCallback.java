/*
 * Handles a handler message by finishing the job whose parameters it carries and asking for a
 * reschedule.
 */
package unnamed;

import android.app.job.JobParameters;
import android.os.Handler;
import android.os.Message;

import com.android.droi.searchbox.service.MyJobService;

public class JobFinishCallback implements Handler.Callback {
    public final MyJobService service;

    public JobFinishCallback(MyJobService service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message message) {
        // The message object must be JobParameters, or the cast throws.
        final JobParameters param = (JobParameters) (message.obj);
        // Passing true as the second argument requests a reschedule, per the JobService API.
        service.jobFinished(param, true);
        SearchLog.v("MyJobService", "handleMessage ");
        // Returning true marks the message as handled.
        return true;
    }
}
