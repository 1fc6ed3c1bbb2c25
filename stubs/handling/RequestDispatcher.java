// Stand-in for the client library's request handler: answers one request.
package handling;

import api.Request;

public interface RequestDispatcher {
    Object dispatch(Request request) throws Exception;
}
