// Stand-in for the consent SDK's consent-info update: always reports a status to the listener on the main thread.
package tasks;

import android.app.Activity;

import com.google.android.gms.internal.ads.jq0;

import adsetup.StatusListener;
import consent.MainThread;
import request.ConsentParams;
import work.ConsentRequester;

public class ConsentUpdateTask implements Runnable {
    private final StatusListener listener;

    public ConsentUpdateTask(ConsentRequester requester, Activity activity, ConsentParams params,
            StatusListener listener, ConsentFailureListener failureListener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MainThread.handler.post(() -> listener.onStatus(new jq0()));
    }
}
