package scheduler;

import scheduler.b_2;
import scheduler.j_2;

import z3.h0_2;

public abstract class SchedulerDispatcher extends h0_2 {
    public final b_2 queue;

    public SchedulerDispatcher(int minThreads, int maxBlockingTasks, long idleWorkerKeepAliveNs, String schedulerName) {
        queue = new b_2(minThreads, maxBlockingTasks, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public final void g(l3.j_2 context, Runnable block) {
        // Every block goes to the shared queue with the fixed context j_2.g, whatever context the
        // caller passes.
        queue.b(block, j_2.g, false);
    }
}
