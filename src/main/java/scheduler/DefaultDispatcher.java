package scheduler;

import z3.q_2;

public final class DefaultDispatcher extends q_2 {
	public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
	
	public DefaultDispatcher() {
		super();
	}
	
    @Override
    public final void g(l3.j_2 context, Runnable runnable) {
       // Ignores the context argument and hands every runnable to DefaultScheduler's queue,
       // tagged BLOCKING.
       DefaultScheduler.INSTANCE.queue.dispatch(runnable, TaskContexts.BLOCKING, false);
    }
}
