package app.gms.connection;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The service broker over the connected service's binder.
 */
public final class GmsServiceBrokerProxy implements IInterface {
  public final IBinder remote;

  public GmsServiceBrokerProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder() {
    // Hands back the very binder given to the constructor, not a copy or a wrapper.
    return remote;
  }
}
