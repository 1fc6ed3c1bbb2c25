package com.obdevik.refereewhistle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the screen tests. */
final class Screens {
    private Screens() {
    }

    /**
     * The default preferences of the test application. Tests write values here before building a
     * screen so that it reads them when it is created.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Runs what the main looper has queued (Robolectric keeps it paused). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's part: lets MediaPlayer.create find the whistle. */
    static void registerWhistle() {
        // Every data source gets a 400 ms duration and no preparation delay. Playback therefore
        // ends 400 ms after start, and idling one second is enough to see a player complete.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    /** The drawable resource an ImageView shows. */
    static int icon(View view) {
        // Throws ClassCastException if the view is not an ImageView. The result is the resource id
        // the drawable was inflated from.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static AlertDialog latestDialog() {
        // Null when no dialog has been shown in this test, which the notes tests rely on.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Presses a button (AlertDialog.BUTTON_POSITIVE, ...) of the latest dialog. */
    static void answer(int which) {
        // Idling afterwards runs work the click posted, such as finishing the activity or writing
        // preferences.
        latestDialog().getButton(which).performClick();
        idle();
    }

    /**
     * Clicks the view whose layout declares android:onClick="handler" (most buttons have no id),
     * then idles. Returns the clicked view.
     */
    static View click(Activity activity, String handler) {
        // The search starts at the decor view, so the whole window is covered, not just the
        // content layout.
        View view = declaring(activity.getWindow().getDecorView(), handler);
        if (view == null) {
            throw new AssertionError("no view with android:onClick=\"" + handler + "\"");
        }
        view.performClick();
        idle();
        return view;
    }

    private static View declaring(View view, String handler) {
        // These are private View fields. mListenerInfo stays null until some listener is set, so
        // views without listeners are skipped.
        Object info = ReflectionHelpers.getField(view, "mListenerInfo");
        Object listener = info == null ? null : ReflectionHelpers.getField(info, "mOnClickListener");
        // A layout's android:onClick is wired through a framework listener of this name, which
        // keeps the handler name in mMethodName. The match is by simple name because that class is
        // not public.
        if (listener != null && listener.getClass().getSimpleName().equals("DeclaredOnClickListener")
                && handler.equals(ReflectionHelpers.getField(listener, "mMethodName"))) {
            return view;
        }
        // Depth-first search in child order. The first matching view wins when several declare the
        // same handler.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = declaring(group.getChildAt(i), handler);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
