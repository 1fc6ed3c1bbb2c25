// Stand-in for the consent SDK's lazy provider: makes its value on the first get() and keeps it.
package consent;

import java.util.function.Supplier;

public class LazyProvider<T> {
    private final Supplier<T> factory;
    private T value;

    public LazyProvider(Supplier<T> factory) {
        this.factory = factory;
    }

    public synchronized T get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
