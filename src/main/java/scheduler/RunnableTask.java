/*
 * Adapts a plain Runnable to SchedulerTask, keeping its submit time and context. run delegates to
 * it, and toString shows the class, u_2.d value, time and context.
 */
package scheduler;

import d1.n_2;

import z3.u_2;

public final class RunnableTask extends SchedulerTask {
	public final Runnable runnable;

	public RunnableTask(Runnable runnable, long submissionTime, n_2 taskContext) {
		super(submissionTime, taskContext);
        this.runnable = runnable;
	}

	@Override
	public final void run() {
        try {
            runnable.run();
        }
        finally {
            // Runs even when the runnable throws, and the exception still propagates.
            taskContext.getClass();
        }
	}
	
    @Override
    public final String toString() {
        return "Task["
               + runnable.getClass().getSimpleName() + '@' + u_2.d(runnable) + ", "
               + submitTime + ", "
               + taskContext
               + "]";
    }
}
