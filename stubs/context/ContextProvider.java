// Stand-in for the language runtime's empty coroutine context.
package context;

public abstract class ContextProvider {
    public static final l3.j_2 current = new l3.j_2() {
    };
}
