// Stand-in for the language runtime's dispatcher base: g hands a block to the dispatcher.
package z3;

public abstract class q_2 {
    public abstract void g(l3.j_2 context, Runnable block);
}
