/*
 * Runs a Request through the dispatcher given at construction. execute passes the request to
 * Checks.checkParameter, then starts a task on the wrapped current context with a RequestBlock
 * holding this runner and the request. It returns that task adapted into a PendingResult.
 */
package data.request;

import adapters.ResultAdapter;

import api.DefaultDispatcher;
import api.Request;

import checks.Checks;

import context.ContextProvider;

import handling.RequestDispatcher;

import results.PendingResult;

import tasks.TaskBuilder;

public final class RequestRunner {
    public final RequestDispatcher dispatcher;

    public RequestRunner(DefaultDispatcher defaultDispatcher) {
        this.dispatcher = defaultDispatcher;
    }

    public PendingResult execute(Request request) {
        Checks.checkParameter(request, "request");
        return ResultAdapter.adapt(TaskBuilder.start(Checks.wrap(ContextProvider.current), new RequestBlock(this, request, null)));
    }
}
