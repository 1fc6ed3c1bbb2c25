// Stand-in for the ad SDK's request builder under its short name: ads.RequestBuilder with a() for withExtras().
package r1;

import android.os.Bundle;

import ads.RequestBuilder;

public class g_2 extends RequestBuilder {
    public g_2 a(Bundle extras) {
        withExtras(extras);
        return this;
    }
}
