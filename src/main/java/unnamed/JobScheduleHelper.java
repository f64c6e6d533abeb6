/*
 * Schedules a periodic job with id 1 for MyJobService in this app, with a requested period of 2 *
 * 1000 ms and any network connection required. On API levels below 21 it does nothing. Scheduling
 * again with the same id replaces the earlier job, so repeated calls keep a single job.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.android.droi.searchbox.service.MyJobService;

public class JobScheduleHelper {

    public static void scheduleSyncJob(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ComponentName serviceComponent = new ComponentName(context.getPackageName(), MyJobService.class.getName());
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo builder = new JobInfo.Builder(1, serviceComponent)
                    .setPeriodic(2 * 1000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build();
            scheduler.schedule(builder);
        }
    }

}
