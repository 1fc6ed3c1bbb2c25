// Stand-in for the ad SDK's banner size under its short name: an ads.BannerSize with a() for adaptiveForWidth().
package r1;

import android.content.Context;

import ads.BannerSize;

public class i_2 extends BannerSize {
    private i_2(int widthDp) {
        super(widthDp);
    }

    public static i_2 a(Context context, int widthDp) {
        return new i_2(widthDp);
    }
}
