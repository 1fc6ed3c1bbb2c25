// Stand-in for the language runtime's task context: i is the task's mode (1 = blocking).
package d1;

public class n_2 {
    public final int i;

    public n_2(int i) {
        this.i = i;
    }

    @Override
    public String toString() {
        return i == 1 ? "Blocking" : "NonBlocking";
    }
}
