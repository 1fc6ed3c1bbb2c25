// Stand-in for the ad SDK's request builder: keeps the extras it is given.
package ads;

import android.os.Bundle;

public class RequestBuilder {
    public Bundle extras;

    public RequestBuilder withExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }
}
