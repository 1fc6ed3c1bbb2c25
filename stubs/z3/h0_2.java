// Stand-in for the language runtime's executor-backed dispatcher base; g comes from q_2.
package z3;

public abstract class h0_2 extends q_2 {
}
