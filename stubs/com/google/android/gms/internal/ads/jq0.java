// Stand-in for the ad SDK's setup status: a plain object with nothing in it.
package com.google.android.gms.internal.ads;

public class jq0 {
}
