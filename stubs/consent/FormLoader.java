// Stand-in for the consent SDK's form loader: its cached form stays empty, as there is no form.
package consent;

import java.util.concurrent.atomic.AtomicReference;

import views.FormHost;

public class FormLoader {
    public final AtomicReference<FormSpec> cachedForm = new AtomicReference<>();
    public final LazyProvider<FormHost> hostProvider = new LazyProvider<>(FormHost::new);
}
