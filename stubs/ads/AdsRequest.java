// Stand-in for the ad SDK's ad request: holds the extras of the builder it was made from.
package ads;

import android.os.Bundle;

public class AdsRequest {
    public final Bundle extras;

    public AdsRequest(RequestBuilder builder) {
        this.extras = builder.extras;
    }
}
