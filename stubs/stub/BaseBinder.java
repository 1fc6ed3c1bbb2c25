// Stand-in for the services library's binder base that callback stubs extend.
package stub;

import android.os.Binder;

public abstract class BaseBinder extends Binder {
    public final Object owner;
    public final int mode;

    public BaseBinder(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }
}
