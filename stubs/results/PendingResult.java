// Stand-in for the client library's pending result: a future of the request's answer.
package results;

import java.util.concurrent.CompletableFuture;

public class PendingResult extends CompletableFuture<Object> {
}
