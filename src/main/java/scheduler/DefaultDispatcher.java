package scheduler;

import scheduler.d_2;
import scheduler.j_2;

import z3.q_2;

public final class DefaultDispatcher extends q_2 {
	public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
	
	public DefaultDispatcher() {
		super();
	}
	
    @Override
    public final void g(l3.j_2 context, Runnable runnable) {
       // Ignores the context argument and hands every runnable to d_2.l's queue tagged j_2.h.
       d_2.l.queue.b(runnable, j_2.h, false);
    }
}
