// Stand-in for the language runtime's dispatcher registry: background is the project's own.
package dispatch;

import scheduler.BackgroundScheduler;
import scheduler.DefaultDispatcher;

public abstract class DispatcherPool {
    public static final BackgroundScheduler background = DefaultDispatcher.INSTANCE;
}
