// Stand-in for the consent SDK's form presenter: there is no form, so load() does nothing.
package consent;

import adsetup.StatusListener;
import base.FormReadyListener;

public class FormPresenter {
    public void load(FormReadyListener readyListener, StatusListener statusListener) {
    }
}
