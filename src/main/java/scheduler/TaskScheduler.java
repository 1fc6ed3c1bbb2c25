package scheduler;

import d1.n_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The scheduler the dispatchers hand their work to. Each block runs as a RunnableTask on the
 * scheduler's own worker threads, named after the scheduler.
 */
public final class TaskScheduler {
    public final ThreadPoolExecutor workers;
    /**
     * Numbers worker names from 1, for example "DefaultDispatcher-worker-1".
     */
    public final AtomicInteger workerCount = new AtomicInteger();

    public TaskScheduler(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, schedulerName + "-worker-" + workerCount.incrementAndGet());
            // Daemon workers do not keep the JVM alive once other threads end.
            thread.setDaemon(true);
            return thread;
        };
        // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor starts new threads only up to
        // corePoolSize; further tasks wait in the queue.
        workers = new ThreadPoolExecutor(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), factory);
    }

    public final void dispatch(Runnable block, n_2 taskContext, boolean tailDispatch) {
        // Each task records the time it was submitted, in nanoseconds.
        workers.execute(new RunnableTask(block, System.nanoTime(), taskContext));
    }
}
