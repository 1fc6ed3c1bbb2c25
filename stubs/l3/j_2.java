// Stand-in for the language runtime's coroutine context type that dispatchers are handed.
package l3;

public interface j_2 {
}
