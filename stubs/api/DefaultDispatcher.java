// Stand-in for the client library's default request handler; the caller hands in the
// implementation, as with the service it fronts.
package api;

import handling.RequestDispatcher;

public abstract class DefaultDispatcher implements RequestDispatcher {
}
