// Stand-in for the remote interface's stub: turns a binder into a RemoteObject.
package remote;

import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteObjectStub {
    public static final String DESCRIPTOR = "remote.RemoteObject";

    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteObject) {
            return (RemoteObject) local;
        }
        return () -> binder;
    }
}
