// Stand-in for the client library's adapter from a running task to a pending result.
package adapters;

import java.util.concurrent.CompletableFuture;

import results.PendingResult;

public abstract class ResultAdapter {
    public static PendingResult adapt(CompletableFuture<Object> task) {
        PendingResult result = new PendingResult();
        task.whenComplete((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
            } else {
                result.complete(value);
            }
        });
        return result;
    }
}
