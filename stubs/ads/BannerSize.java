// Stand-in for the ad SDK's banner size: just the width in dp.
package ads;

import android.content.Context;

public class BannerSize {
    public final int widthDp;

    protected BannerSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerSize adaptiveForWidth(Context context, int widthDp) {
        return new BannerSize(widthDp);
    }
}
