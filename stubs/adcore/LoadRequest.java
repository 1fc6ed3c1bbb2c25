// Stand-in for the ad SDK's interstitial load request: the same as ads.AdsRequest.
package adcore;

import ads.AdsRequest;

public class LoadRequest extends AdsRequest {
    public LoadRequest(RequestBuilder builder) {
        super(builder);
    }
}
