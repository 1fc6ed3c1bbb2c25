// Stand-in for the ad SDK's ad request under its short name: an ads.AdsRequest.
package r1;

import ads.AdsRequest;

public class h_2 extends AdsRequest {
    public h_2(g_2 builder) {
        super(builder);
    }
}
