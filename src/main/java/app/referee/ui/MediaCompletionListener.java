package app.referee.ui;

import android.media.MediaPlayer;

/**
 * Releases a whistle's MediaPlayer once it has played; callsite names the call site.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int callsite;

    public MediaCompletionListener(int callsite) {
        this.callsite = callsite;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // After release the player cannot be started again, so every whistle needs a new
        // MediaPlayer.
        mediaPlayer.release();
    }
}
