// Stand-in for the ad SDK's entry point: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import callbacks.Callback;

public final class MobileAds {
    private MobileAds() {
    }

    public static void a(Context context, Callback callback) {
    }
}
