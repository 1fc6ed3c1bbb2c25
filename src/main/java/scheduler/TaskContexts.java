package scheduler;

import d1.n_2;

/**
 * The two task contexts the dispatchers pass: NON_BLOCKING, and BLOCKING (mode 1).
 */
public abstract class TaskContexts {
    /**
     * Mode 0 is non-blocking and mode 1 is blocking. Both are created once and shared.
     */
    public static final n_2 NON_BLOCKING = new n_2(0);
    public static final n_2 BLOCKING = new n_2(1);
}
