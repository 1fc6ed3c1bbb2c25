package scheduler;

import z3.h0_2;

public abstract class SchedulerDispatcher extends h0_2 {
    public final TaskScheduler queue;

    public SchedulerDispatcher(int minThreads, int maxBlockingTasks, long idleWorkerKeepAliveNs, String schedulerName) {
        queue = new TaskScheduler(minThreads, maxBlockingTasks, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public final void g(l3.j_2 context, Runnable block) {
        // Every block goes to the shared queue with the fixed context NON_BLOCKING, whatever
        // context the caller passes.
        queue.dispatch(block, TaskContexts.NON_BLOCKING, false);
    }
}
