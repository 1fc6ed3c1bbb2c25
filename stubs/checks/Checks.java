// Stand-in for the language runtime's parameter checks and scope builder.
package checks;

public abstract class Checks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    // The scope a task is started in: here, the context itself.
    public static l3.j_2 wrap(l3.j_2 context) {
        return context;
    }
}
