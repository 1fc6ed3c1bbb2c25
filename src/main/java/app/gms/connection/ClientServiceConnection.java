/*
 * Receives the bind callbacks for a GmsServiceClient and passes connect and disconnect events to
 * the client's handler. On connect it stores a broker in client.serviceBroker while holding
 * client.lock, then posts a message that carries a ConnectResultHandler. On disconnect it clears
 * the broker in the same way and posts a different message. Every posted message carries the
 * requestId given at construction in arg1.
 */
package app.gms.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ClientServiceConnection implements ServiceConnection {
  public final GmsServiceClient client;
  public final int requestId;

  public ClientServiceConnection(GmsServiceClient client, int requestId) {
    this.client = client;
    this.requestId = requestId;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder iBinder) {
    // A null binder goes to GmsServiceClient.handleMissingBinder, and nothing is stored or posted.
    if (iBinder == null) {
      GmsServiceClient.handleMissingBinder(client);
      return;
    }
    synchronized (client.lock) {
      GmsServiceClient aClient = client;
      IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
      // An implementation in this process is used as it is; otherwise a binder proxy is made
      aClient.serviceBroker = iInterface != null && iInterface instanceof GmsServiceBrokerProxy
          ? (GmsServiceBrokerProxy) iInterface
          : new GmsServiceBrokerProxy(iBinder);
    }
    GmsServiceClient aClient = client;
    int requestId = this.requestId;
    ConnectResultHandler resultHandler = new ConnectResultHandler(aClient, 0);
    Handler handler = aClient.handler;
    // The message has what 7, arg1 the request id, arg2 -1, and obj the result handler built with
    // status 0.
    handler.sendMessage(handler.obtainMessage(7, requestId, -1, resultHandler));
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    synchronized (client.lock) {
      final GmsServiceClient aClient = client;
      aClient.serviceBroker = null;
    }
    Handler handler = client.handler;
    // The message has what 6 and arg2 1, with no obj. It is posted after the broker has already
    // been cleared.
    handler.sendMessage(handler.obtainMessage(6, requestId, 1));
  }
}
