// Stand-in for a remote service interface (an IInterface).
package remote;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
