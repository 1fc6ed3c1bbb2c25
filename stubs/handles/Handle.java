// Stand-in for the services library's object handle type.
package handles;

public interface Handle {
}
