/*
 * Pairs a JobWorkItem with the work object that owns it, so the item can be completed later and
 * its intent read.
 */
package unnamed;

import android.app.job.JobWorkItem;
import android.content.Intent;

import androidx.novel.core.app.JobIntentService;

/**
 * Wraps a JobWorkItem so that it can be completed through the job engine.
 */
public final class WorkItemWrapper implements JobIntentService.e_2 {
    public final JobIntentService.f work;

    public final JobWorkItem workItem;

    public WorkItemWrapper(JobIntentService.f broker, JobWorkItem item) {
        work = broker;
        workItem = item;
    }

    @Override
    public void a() {
        // Holding the monitor of work.b, completeWork runs only while work.c is non-null;
        // otherwise the completion is skipped.
        synchronized (work.b) {
            if (work.c != null) {
                work.c.completeWork(workItem);
            }
        }
    }

    @Override
    public Intent getIntent() {
        return workItem.getIntent();
    }
}
