// Stand-in for the ad SDK's full-screen ad under its other name: the same as interstitial.FullScreenAd.
package fullscreen;

public class FullScreenAd extends interstitial.FullScreenAd {
}
