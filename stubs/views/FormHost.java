// Stand-in for the consent SDK's form host: holds the form spec and its components.
package views;

import consent.FormPresenter;
import consent.FormSpec;
import consent.LazyProvider;

public class FormHost {
    public FormSpec formSpec;
    private final Components components = new Components();

    public Components components() {
        return components;
    }

    // Stand-in for the form host's component holder: gives the presenter.
    public static class Components {
        public final LazyProvider<FormPresenter> presenterProvider = new LazyProvider<>(FormPresenter::new);
    }
}
