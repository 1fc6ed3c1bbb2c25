package com.obdevik.refereewhistle;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the screen tests. */
final class Screens {
    private Screens() {
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Runs what the main looper has queued (Robolectric keeps it paused). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's part: lets MediaPlayer.create find the whistle. */
    static void registerWhistle() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Presses a button (AlertDialog.BUTTON_POSITIVE, ...) of the latest dialog. */
    static void answer(int which) {
        latestDialog().getButton(which).performClick();
        idle();
    }
}
