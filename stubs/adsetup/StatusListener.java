// Stand-in for the SDK's status listener: told the status once setup is done.
package adsetup;

import com.google.android.gms.internal.ads.jq0;

public interface StatusListener {
    void onStatus(jq0 status);
}
