// Stand-in for the ad SDK's full-screen ad load callback: told whether the load failed or what it loaded.
package fullscreen;

import adcore.LoadError;

public abstract class FullScreenAdLoadCallback {
    public abstract void onLoadFailed(LoadError error);

    public abstract void onLoaded(Object ad);
}
