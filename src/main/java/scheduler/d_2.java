package scheduler;

/**
 * The app-wide scheduler dispatcher, sized from the number of processors.
 */
public final class d_2 extends SchedulerDispatcher {
    public static final d_2 l = new d_2(Runtime.getRuntime().availableProcessors());

    private d_2(int processors) {
        super(Math.max(2, processors), Math.max(2, processors) * 64, 60_000_000_000L, "DefaultDispatcher");
    }
}
