package app.gms.connection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A client of a bound service. Connection results reach the result callback on the handler's
 * looper: message 7 runs a ClientTask, message 6 reports a suspension with its cause in arg2.
 */
public class GmsServiceClient implements Handler.Callback {
  public final Object lock = new Object();
  public GmsServiceBrokerProxy serviceBroker;
  public final Handler handler;
  public final ResultCallback resultCallback;
  public final ConnectionCallbacks connectionCallbacks;

  public GmsServiceClient(Looper looper, ResultCallback resultCallback, ConnectionCallbacks connectionCallbacks) {
    // The handler uses this object as its callback, so handleMessage runs on the given looper's
    // thread.
    this.handler = new Handler(looper, this);
    this.resultCallback = resultCallback;
    this.connectionCallbacks = connectionCallbacks;
  }

  // A connection without a binder: the result callback gets a failure.
  public static void handleMissingBinder(GmsServiceClient client) {
    Handler handler = client.handler;
    // The failure is posted rather than handled here, so it reaches the result callback on the
    // handler's looper like every other result.
    handler.sendMessage(handler.obtainMessage(7, -1, -1, new ConnectResultHandler(client, ClientTask.INTERNAL_ERROR)));
  }

  @Override
  public final boolean handleMessage(Message msg) {
    if (msg.what == 7) {
      // onConnected follows only when the task delivered SUCCESS; failures reach only the result
      // callback.
      if (((ClientTask) msg.obj).run()) {
        connectionCallbacks.onConnected();
      }
      return true;
    }
    if (msg.what == 6) {
      connectionCallbacks.onConnectionSuspended(msg.arg2);
      return true;
    }
    // Returning false passes any other message code on to the Handler's own handleMessage.
    return false;
  }
}
