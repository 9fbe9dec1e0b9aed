package app.ui.clicks2;

import kotlinx.coroutines.Job;

/**
 * Holds a running coroutine job; ClickHandler kind 0 cancels it when its view is clicked.
 */
public class CancelableJob {
    public final Job job;

    public CancelableJob(Job job) {
        this.job = job;
    }

    public void cancel() {
        job.cancel((java.util.concurrent.CancellationException) null);
    }
}
