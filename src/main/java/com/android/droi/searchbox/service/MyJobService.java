/*
 * Asks the application to start its push service each time the job runs.
 */
package com.android.droi.searchbox.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.android.droi.searchbox.Search_Box_Application;

/**
 * The periodic job JobScheduleHelper schedules: it keeps the push service running.
 */
public class MyJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        ((Search_Box_Application) getApplication()).startPushService();
        // False means the work ended on return, so no jobFinished call is needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // True asks the scheduler to run the job again after a stop.
        return true;
    }
}
