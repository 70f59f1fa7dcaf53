// Stands in for Firebase datatransport's JobInfoSchedulerService: the JobService that scheduled uploads start.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;
import android.util.Log;

public class JobInfoSchedulerService extends JobService {
    /** The app carries no upload backend: the job logs what it was asked to upload and is done. */
    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        Log.d("TransportRuntime.JobInfoScheduler", "Upload job " + params.getJobId() + " for " + extras.getString("backendName")
                + " priority " + extras.getInt("priority") + ", attempt " + extras.getInt("attemptNumber"));
        // Ends at once without uploading, unlike the real service.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
