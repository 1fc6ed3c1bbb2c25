package data.request;

import api.Request;

import java.util.concurrent.Callable;

/**
 * The block RequestRunner.execute starts: asks the runner's dispatcher for the request's answer.
 */
public final class RequestBlock implements Callable<Object> {
    public final RequestRunner runner;
    public final Request request;

    public RequestBlock(RequestRunner runner, Request request, Object continuation) {
        this.runner = runner;
        this.request = request;
    }

    @Override
    public final Object call() throws Exception {
        // Runs on whichever thread calls call(). An exception from dispatch reaches that caller.
        return runner.dispatcher.dispatch(request);
    }
}
