// Stand-in for the language runtime's debug helper: an object's identity hash in hex.
package z3;

public abstract class u_2 {
    public static String d(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
