package scheduler;

/**
 * The background dispatcher as dispatch.DispatcherPool hands it out; DefaultDispatcher is it.
 */
public interface BackgroundScheduler {
}
