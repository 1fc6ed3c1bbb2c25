// Stand-in for the ad SDK's interstitial request builder: the same as ads.RequestBuilder.
package adcore;

public class RequestBuilder extends ads.RequestBuilder {
}
