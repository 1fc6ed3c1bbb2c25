/*
 * Base for queued tasks: a submit time plus the context whose field i TaskBuffer checks.
 */
package scheduler;

import d1.n_2;

public abstract class SchedulerTask implements Runnable {
	public long submitTime;
	public n_2 taskContext;

	public SchedulerTask(long submissionTime, n_2 taskContext) {
		submitTime = submissionTime;
        this.taskContext = taskContext;
	}
}
