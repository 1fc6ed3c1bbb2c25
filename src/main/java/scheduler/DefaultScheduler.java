package scheduler;

/**
 * The app-wide scheduler dispatcher, sized from the number of processors.
 */
public final class DefaultScheduler extends SchedulerDispatcher {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler(Runtime.getRuntime().availableProcessors());

    private DefaultScheduler(int processors) {
        // At least two workers, and 64 times that as the maximum. Eight processors give 8 and 512.
        // The keep-alive is 60 s in nanoseconds.
        super(Math.max(2, processors), Math.max(2, processors) * 64, 60_000_000_000L, "DefaultDispatcher");
    }
}
