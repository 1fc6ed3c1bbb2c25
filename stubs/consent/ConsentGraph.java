// Stand-in for the consent SDK's object graph: one per app, giving the consent state and the form loader.
package consent;

import android.content.Context;

public final class ConsentGraph {
    private static ConsentGraph instance;

    public final LazyProvider<ConsentState> consentStateProvider = new LazyProvider<>(ConsentState::new);
    public final LazyProvider<FormLoader> formLoaderProvider = new LazyProvider<>(FormLoader::new);

    private ConsentGraph() {
    }

    public static synchronized ConsentGraph of(Context context) {
        if (instance == null) {
            instance = new ConsentGraph();
        }
        return instance;
    }
}
