// Stand-in for the ad SDK's banner view under its short name: an ads.BannerView with a() for load().
package r1;

import android.content.Context;

import ads.BannerView;

public class k_2 extends BannerView {
    public k_2(Context context) {
        super(context);
    }

    public void a(h_2 request) {
        load(request);
    }
}
