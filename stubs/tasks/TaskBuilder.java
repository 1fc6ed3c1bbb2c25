// Stand-in for the language runtime's task launcher: runs the block on the project's background
// scheduler and completes the returned future with its answer or its exception.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import scheduler.DefaultDispatcher;

public abstract class TaskBuilder {
    public static CompletableFuture<Object> start(l3.j_2 scope, Callable<Object> block) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        DefaultDispatcher.INSTANCE.g(scope, () -> {
            try {
                future.complete(block.call());
            } catch (Throwable t) {
                future.completeExceptionally(t);
            }
        });
        return future;
    }
}
