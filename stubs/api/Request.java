// Stand-in for the client library's request type.
package api;

public class Request {
}
