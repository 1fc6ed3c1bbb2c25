package scheduler;

import d1.n_2;

/**
 * The two task contexts the dispatchers pass: g non-blocking, h blocking (mode 1).
 */
public abstract class j_2 {
    public static final n_2 g = new n_2(0);
    public static final n_2 h = new n_2(1);
}
