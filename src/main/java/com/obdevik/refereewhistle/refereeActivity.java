/*
 * Runs the main referee screen. It holds two team scores, notes, team names, a timer run by
 * TimerService, and a list of timed interval entries. Around the current timer value, up to three
 * upcoming and three past entries are shown, each with its own sound and vibrate toggle. Handlers
 * write a preference key with commit() and then redraw the affected views from preferences, so
 * onCreate and onResume can rebuild the screen from the stored values. The stored "playorback"
 * mode ("play", "back", "pause" or unset) is shared state: updateIntervals places entries into
 * slots, and refreshButtonStates uses the mode to decide which slots are bright and clickable.
 * onCreate also asks for a consent information update and loads a banner and a full-screen ad, and
 * onResume/onPause pair the registration of the timer broadcast receiver.
 */
package com.obdevik.refereewhistle;

import compat.ContextHelper;

import f.m_2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import interstitial.FullScreenAd;

import consent.ConsentError;
import consent.ConsentGraph;
import consent.ConsentState;
import consent.FormLoader;
import consent.FormPresenter;
import consent.FormSpec;
import consent.LazyProvider;
import consent.MainThread;

import com.google.android.gms.ads.MobileAds;

import work.ConsentRequester;

import base.FormReadyListener;
import base.ScoreOkListener;
import base.TimerReceiver;

import request.ConsentParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import views.FormHost;
import views.ViewActionListener;

import tasks.ConsentFailureListener;
import tasks.ConsentUpdateTask;

import text.TextJoin;

import app.referee.ui.RefereeUtils;
import app.referee.ui.RefereeDialogClickListener;
import app.referee.ui.TeamNameWatcher;
import app.referee.ui.AdLoadListener;
import app.referee.ui.InterstitialAdCallback;
import app.referee.ui.MediaCompletionListener;
import app.referee.ui.NoopCallback;

import ads.AdsRequest;
import ads.BannerSize;
import ads.BannerView;
import ads.RequestBuilder;

/**
 * prefs, prefsEditor and the view fields are assigned only in onCreate, and the handlers and
 * redraw methods below use them without null checks. They therefore depend on onCreate having
 * finished before any of them runs.
 */
public class refereeActivity extends m_2 {


    public static final int ZERO = 0;
    /**
     * Alias of this, used as the Context for intents, dialogs and the default preference lookups
     * throughout the class.
     */
    public final refereeActivity activity = this;
    /**
     * After onCreate this is the container that holds the banner. onCreate picks one of two layout
     * containers at random and hides the other one.
     */
    public LinearLayout adContainer;
	public BannerView bannerAd;
    /**
     * Holds "top" or "bottom", chosen together with adContainer. It is sent in the banner request
     * extras under the "collapsible" key.
     */
    public String adPosition;
	/**
	 * Reassigned on each navigation just before startActivity. No other step in the class reads it
	 * back.
	 */
	public Intent lastIntent;
	// Used for interstitial ad
	public FullScreenAd interstitialAd;
    /**
     * Consent state object taken from the ConsentGraph provider in onCreate. Its lock object
     * guards the updateRequested flag.
     */
    public ConsentState adSdk;
	/**
	 * The score views show formatScore output, for example "-001", not the raw stored ints.
	 */
	public TextView scoreAText, scoreBText, notesText;
	/**
	 * The team name watchers are replaced with a new pair on every onResume.
	 */
	public EditText teamAInput, teamBInput;
	public TeamNameWatcher teamAWatcher, teamBWatcher;
    public TextView timerText;
    /**
     * playButton and playBackButton are greyed and locked while a run is in progress, and
     * click_pause unlocks them. soundIcon and vibrateIcon mirror the "enablesound" and "vibrate"
     * preferences.
     */
    public ImageView playBackButton, pauseButton, playButton, vibrateIcon, soundIcon;
	public TextView nextTimerText, nextTimer1Text, nextTimer2Text; //text "next" - 1st pair of vibrate and sound images, 2nd pair, 3rd pair
	public TextView prevTimerText, prevTimer1Text, prevTimer2Text;  //text "prev" - 4th pair of vibrate and sound images, 5th pair, 6th pair
    public ImageView vibrateNextIcon, vibrateNext1Icon, vibrateNext2Icon; //pair 1, 2 and 3
    public ImageView soundNextIcon, soundNext1Icon, soundNext2Icon; //pair 1, 2 and 3
    public ImageView vibratePrevIcon, vibratePrev1Icon, vibratePrev2Icon; //pair 4, 5 and 6
    public ImageView soundPrevIcon, soundPrev1Icon, soundPrev2Icon; //pair 4, 5 and 6

	/**
	 * Refreshed with Calendar.getInstance() just before a run starts, so the stored start stamp is
	 * the wall-clock time of the tap.
	 */
	public Calendar calendar;
	public SharedPreferences prefs;
    /**
     * One editor shared by all writers in this class. Every put is followed by commit(), which
     * writes synchronously, so the next read from prefs already sees the new value.
     */
    public SharedPreferences.Editor prefsEditor;
	/**
	 * In-memory copy of the stored "Intervals" set, kept sorted. Each entry is a fixed-position
	 * string: characters 0-7 hold an HH:MM:SS time, 8 the type, 9 the sound flag and 10 the
	 * vibrate flag. View tags hold indexes into this list, so any reorder must be followed by
	 * updateIntervals to retag the icons.
	 */
	public final ArrayList<String> intervals = new ArrayList<>();
	/**
	 * timerMs is the timer value in milliseconds and is stored under "ms" when a run starts.
	 * onCreate assigns it, so the put calls that unbox it do not meet null afterwards. pausedMs is
	 * only read in click_pause, and while it is null that branch keeps the current timerMs.
	 */
	public Long timerMs, pausedMs;

	/**
	 * Passed to FullScreenAd.load in onCreate as the callback for the interstitial request.
	 */
	public final InterstitialAdCallback interstitialCallback = new InterstitialAdCallback(this);

	/**
	 * Registered in onResume and unregistered in onPause. The two calls must stay paired, because
	 * unregistering a receiver that is not registered throws IllegalArgumentException.
	 */
	public final TimerReceiver timerReceiver = new TimerReceiver(3, activity);

	// Pads a score to three characters, keeping the sign; empty below -99
	public static String formatScore(int i) {
		// Worked values: -1 gives "-001", -15 gives "-015", -99 gives "-099", and -100 falls
		// through to the empty string. Values 0 to 9 are joined after "00", 10 to 99 after "0",
		// and 100 and above with an empty prefix, each through TextJoin.join.
		return i >= -99
				? i < -9 ? "-0" + Math.abs(i)
				: i < 0 ? "-00" + Math.abs(i) : i < 10 ? TextJoin.join("00", i) : i < 100 ? TextJoin.join("0", i) : TextJoin.join("", i) : "";
	}

	/**
	 * Plays the whistle sound resource, first buzzing for 100 ms when vibration is on. A new
	 * MediaPlayer is created on every tap, and the listener is attached right after start() so it
	 * receives this player's completion.
	 */
	public void click1(View v){
		vibrateIfEnabled(100);
		MediaPlayer mp = MediaPlayer.create(activity, R.raw.scheids_fluit);
		mp.start();
		mp.setOnCompletionListener(new MediaCompletionListener(2));
	}

	/**
	 * Opens the interval editor and finishes this screen. The next time this screen starts,
	 * onCreate rebuilds its state from preferences, including the edited interval set.
	 */
	public void click_addinterval(View v){
		lastIntent = new Intent(activity, intervalActivity.class); //intervalActivity gebruikt voor Add Interval
		startActivity(lastIntent);
		finish();
	}

	/**
	 * Starts a run in "back" mode. It stamps the start time and timer value, returns the pause
	 * button to its pause role, locks both start buttons and the timer text, and then starts
	 * TimerService with a plain startService call.
	 */
	public void click_backbutton(View v){
		vibrateIfEnabled(30);

        // The start wall-clock time is stored as "HH:mm:ss" text under "data", next to the timer
        // value under "ms". All of these commits finish before the service is started at the end
        // of the method.
        calendar = Calendar.getInstance();
        SimpleDateFormat ft = new SimpleDateFormat ("HH:mm:ss");
        String dt = ft.format(calendar.getTime());
		prefsEditor.putString("data",dt).commit();
		prefsEditor.putLong("ms",timerMs).commit();
		// Putting "pausebuttonstate" back to "pause" makes the next click_pause take its keep-time
		// branch instead of its reset branch.
		prefsEditor.putString("pausebuttonstate","pause").commit();

		pauseButton.setImageResource(R.drawable.ic_pause_v24);
		// refreshButtonStates reads this mode: "back" brightens the previous-interval slots and
		// dims and locks the upcoming ones.
		prefsEditor.putString("playorback","back").commit();
		playBackButton.setImageResource(R.drawable.ic_play_back_grey_v24);
		playBackButton.setClickable(false);
		playButton.setImageResource(R.drawable.ic_play_grey_v24);
		playButton.setClickable(false);
		pauseButton.setClickable(true);
		// The timer text is unclickable during a run, so clicktv_timer cannot open the time
		// picker. click_pause makes it clickable again.
		timerText.setClickable(false);

		// Called only after playorback is committed, because refreshButtonStates reads the mode
		// back from prefs and not from a parameter.
		refreshButtonStates();
		Intent i = new Intent(getApplicationContext(), TimerService.class);
		startService(i);
	}

	/**
	 * Stops TimerService, unlocks the start controls, and then alternates on "pausebuttonstate".
	 * From "pause" it turns the button into a stop button and keeps the current time. From "stop"
	 * it resets the timer to the values last chosen in the number picker. After either branch the
	 * stored mode is "pause".
	 */
	public void click_pause(View v){
		vibrateIfEnabled(30);

		Intent i = new Intent(this, TimerService.class);
	    stopService(i);
		playBackButton.setImageResource(R.drawable.ic_play_back_v24);
		playBackButton.setClickable(true);
		playButton.setImageResource(R.drawable.ic_play_v24);
		playButton.setClickable(true);
		timerText.setClickable(true);
		pauseButton.setClickable(true);
		// The default "pause" means a first press on a fresh install takes the keep-time branch.
		String pausebuttonstate = prefs.getString("pausebuttonstate","pause");

		// Written before the switch, so refreshButtonStates at the end sees "pause" whichever
		// branch runs.
		prefsEditor.putString("playorback","pause").commit();

	    switch(pausebuttonstate){
            case "pause":
                prefsEditor.putString("pausebuttonstate","stop").commit();
				pauseButton.setImageResource(R.drawable.ic_stop_v24);

				// When pausedMs holds a value it becomes the current timer and is stored under
				// "ms". Otherwise timerMs and "ms" keep their earlier values.
				if (pausedMs != null){
					timerMs = pausedMs;
					prefsEditor.putLong("ms",pausedMs).commit();
				}
				break;
			// Reset branch: the time is rebuilt from the picker preferences. For example, 1 h, 30
			// min and 0 s gives 3,600,000 + 1,800,000 + 0 = 5,400,000 ms and the text "01:30:00".
			case "stop":
                prefsEditor.putString("pausebuttonstate","pause").commit();
				pauseButton.setImageResource(R.drawable.ic_pause_v24);
				try{
					long s, h,m;
					// The cast applies to the getInt result before the multiplications, so each
					// product is computed in long and the hour term cannot overflow int.
					timerMs = (long) prefs.getInt("numberpickerhour", 0) * 60 * 60 * 1000;
					timerMs = timerMs + (long) prefs.getInt("numberpickerminute", 0) * 60 * 1000;
					timerMs = timerMs + (long) prefs.getInt("numberpickersecond", 0) * 1000;
					s = prefs.getInt("numberpickersecond", 0);
					m = prefs.getInt("numberpickerminute", 0);
					h = prefs.getInt("numberpickerhour", 0);
					prefsEditor.putLong("ms", timerMs).commit();
					// When the sum is negative, only the stored "ms" value changes, and the timer
					// text and interval slots stay as they were.
					if (timerMs >= 0) {
						String uur, min, sec, tijd;
						// Each part is padded to two digits, so 5 becomes "05" while 12 stays
						// "12". The HH:MM:SS shape matters because updateIntervals slices the text
						// by position.
						uur = (h < 10) ? "0" + h : "" + h;
						min = (m < 10) ? "0" + m : "" + m;
						sec = (s < 10) ? "0" + s : "" + s;

						tijd = uur + ":" + min + ":" + sec;
						timerText.setText(tijd);
						// Passing the new text re-sorts the slots around the reset time, so
						// entries that were past can become upcoming again.
						updateIntervals(tijd);
					}
				}catch (Exception e) {
					// Any failure in the reset is logged under the tag "error" and swallowed. The
					// button image and stored state switched above remain in place.
					Log.e("error", e.getMessage());
				}
				break;
        }

		// Redraws the interval icons for "pause" mode, in which every tagged slot icon is
		// clickable.
		refreshButtonStates();
	}

	/**
	 * Starts a run in "play" mode. It follows the same steps as click_backbutton, except for the
	 * stored mode and the way the service is started.
	 */
	public void click_playbutton(View v){
		vibrateIfEnabled(30);

		//start timer
        calendar = Calendar.getInstance();
        SimpleDateFormat ft = new SimpleDateFormat ("HH:mm:ss");
        String dt = ft.format(calendar.getTime());
		// Same start stamp under "data" and timer value under "ms" as in click_backbutton,
		// committed before the service starts.
		prefsEditor.putString("data",dt).commit();
		prefsEditor.putLong("ms",timerMs).commit();
		prefsEditor.putString("pausebuttonstate","pause").commit();

		pauseButton.setImageResource(R.drawable.ic_pause_v24);
		// "play" brightens the upcoming-interval slots and dims and locks the past ones in
		// refreshButtonStates.
		prefsEditor.putString("playorback","play").commit();
		playBackButton.setImageResource(R.drawable.ic_play_back_grey_v24);
		playBackButton.setClickable(false);
		playButton.setImageResource(R.drawable.ic_play_grey_v24);
		playButton.setClickable(false);
		pauseButton.setClickable(true);
		timerText.setClickable(false);

		refreshButtonStates();
		Intent i = new Intent(getApplicationContext(), TimerService.class);
		// From API 26 the service is started as a foreground service through ContextHelper. Below
		// that level a plain startService call is used.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Android Oreo or higher
			ContextHelper.startForegroundService(activity, i);
		} else {
			startService(i);
		}
	}

	/**
	 * Moves the stored theme color one step around a fixed cycle of nine values and repaints. From
	 * the default "#008577" the order is "#ffffff", "#0000ff", "#00ff00", "#ffff00", "#ff00ff",
	 * "#a9a9a9", "#00ffff", "#ff0000", and after nine taps back to "#008577".
	 */
	public void clickactivitycolor(View v){
		String strtitlebackground = prefs.getString("strColor", "#008577"); //get color or use set default

		// A stored value outside the cycle matches no case. Nothing is written, and
		// applyColorTheme repaints with that same value.
		switch (strtitlebackground){
		case "#0000ff":
			strtitlebackground = "#00ff00";
			prefsEditor.putString("strColor", strtitlebackground).commit();
			break;
		case "#008577":
			strtitlebackground = "#ffffff";
			prefsEditor.putString("strColor", strtitlebackground).commit();
			break;
		case "#00ff00":
			strtitlebackground = "#ffff00";
			prefsEditor.putString("strColor", strtitlebackground).commit();
			break;
		case "#00ffff":
			strtitlebackground = "#ff0000";
			prefsEditor.putString("strColor", strtitlebackground).commit();
			break;
		case "#a9a9a9":
			strtitlebackground = "#00ffff";
			prefsEditor.putString("strColor", strtitlebackground).commit();
			break;
		case "#ff0000":
			strtitlebackground = "#008577";
			prefsEditor.putString("strColor", strtitlebackground).commit();
			break;
		case "#ff00ff":
			strtitlebackground = "#a9a9a9";
			prefsEditor.putString("strColor", strtitlebackground).commit();
			break;
		case "#ffff00":
			strtitlebackground = "#ff00ff";
			prefsEditor.putString("strColor", strtitlebackground).commit();
			break;
		case "#ffffff":
			strtitlebackground = "#0000ff";
			prefsEditor.putString("strColor", strtitlebackground).commit();
			break;
		}

		// applyColorTheme reads the color back from prefs, so it has to run after the commit in
		// the switch.
		applyColorTheme();
	}

	/**
	 * Opens the about page without finishing this screen, so this screen stays underneath it.
	 */
	public void clickeland(View v){
		vibrateIfEnabled(30);
		lastIntent = new Intent(activity, aboutpageActivity.class);
		startActivity(lastIntent);
	}

	/**
	 * Asks for confirmation. Each button hands this activity and a code, 7 for yes and 6 for no,
	 * to RefereeDialogClickListener, which decides the action.
	 */
	public void clickimgGopro(View view){

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.gopro);
		builder.setMessage(R.string.gopro2);
		builder.setPositiveButton(android.R.string.yes, new RefereeDialogClickListener(this, 7))
				.setNegativeButton(android.R.string.no, new RefereeDialogClickListener(this, 6)).setIcon(android.R.drawable.ic_dialog_alert).show();

	}

	/**
	 * Toggles the sound flag of the entry whose index is in the tapped icon's tag. "Y" becomes
	 * "N", while "N" and "0" both become "Y". TextJoin.rebuild receives the list, index, time,
	 * type and new flag, and its result goes with the unchanged vibrate flag to
	 * RefereeUtils.appendAndCollect together with the list. This is the first upcoming slot, which
	 * is clickable in the unset, "play" and "pause" modes.
	 */
	public void clickimgtimersoundnext(View v){

        // A null tag means updateIntervals left this slot empty, so the tap does nothing.
        if (v.getTag() != null) {
            // updateIntervals stores an Integer in the tag, and toString plus parseInt turn it
            // back into the list index.
            int tagValue = Integer.parseInt(v.getTag().toString());

            String intervalstring = intervals.get(tagValue);
            // Fixed positions: characters 0-7 are the time, 8 the type, 9 the sound flag and 10
            // the vibrate flag. An entry shorter than 11 characters would fail here.
            String typeofinterval = intervalstring.substring(8, 9);
            String intervaltime = intervalstring.substring(0, 8);
            String sound = intervalstring.substring(9, 10);
            String vibrate = intervalstring.substring(10, 11);

            // A flag other than the three cases changes nothing, but the list is still sorted,
            // saved and redrawn below.
            switch (sound) {
                case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "N"), vibrate, intervals);
                    break;
                case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
                    break;
                case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
                    break;
            }

			// Sorting keeps the list in time order because every entry starts with a zero-padded
			// HH:MM:SS of the same width, so "00:05:00" sorts before "00:12:00".
			Collections.sort(intervals);
            // Stored as a set, so two identical entries collapse into one. updateIntervals then
            // reloads the list from this set and retags every slot, because indexes may have
            // shifted.
            Set<String> set = new HashSet<>(intervals);
            prefsEditor.putStringSet("Intervals", set).commit();
			// The current timer text is the reference time. It must be in HH:MM:SS form, because
			// updateIntervals parses it by position.
			updateIntervals(timerText.getText().toString());
        }
    }

	/**
	 * Same sound toggle for the second upcoming slot, whose tag updateIntervals sets to
	 * nextTimer1Index. It is locked in "back" mode and in any unknown mode.
	 */
	public void clickimgtimersoundnext1(View v){

        if (v.getTag() != null) {
            int tagValue = Integer.parseInt(v.getTag().toString());

			String intervalstring = intervals.get(tagValue);
			String typeofinterval = intervalstring.substring(8, 9);
			String intervaltime = intervalstring.substring(0, 8);
			String sound = intervalstring.substring(9, 10);
			String vibrate = intervalstring.substring(10, 11);

			switch (sound) {
				case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "N"), vibrate, intervals);
					break;
				case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
					break;
				case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
					break;
			}

			Collections.sort(intervals);
			Set<String> set = new HashSet<>(intervals);
			prefsEditor.putStringSet("Intervals", set).commit();
			updateIntervals(timerText.getText().toString());
		}
    }

	/**
	 * Same sound toggle for the third upcoming slot, tagged with nextTimer2Index. The slot is
	 * filled only when the first two upcoming slots are filled.
	 */
	public void clickimgtimersoundnext2(View v){

        if (v.getTag() != null) {
            int tagValue = Integer.parseInt(v.getTag().toString());

			String intervalstring = intervals.get(tagValue);
			String typeofinterval = intervalstring.substring(8, 9);
			String intervaltime = intervalstring.substring(0, 8);
			String sound = intervalstring.substring(9, 10);
			String vibrate = intervalstring.substring(10, 11);

			switch (sound) {
				case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "N"), vibrate, intervals);
					break;
				case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
					break;
				case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
					break;
			}

			Collections.sort(intervals);
			Set<String> set = new HashSet<>(intervals);
			prefsEditor.putStringSet("Intervals", set).commit();
			updateIntervals(timerText.getText().toString());
		}
    }

	/**
	 * Same sound toggle for the latest past slot, tagged with prevTimerIndex. refreshButtonStates
	 * locks it in "play" mode, so it responds in the unset, "back" and "pause" modes.
	 */
	public void clickimgtimersoundprev(View v){

        if (v.getTag() != null) {
            int tagValue = Integer.parseInt(v.getTag().toString());

			String intervalstring = intervals.get(tagValue);
			String typeofinterval = intervalstring.substring(8, 9);
			String intervaltime = intervalstring.substring(0, 8);
			String sound = intervalstring.substring(9, 10);
			String vibrate = intervalstring.substring(10, 11);

			switch (sound) {
				case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "N"), vibrate, intervals);
					break;
				case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
					break;
				case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
					break;
			}

			Collections.sort(intervals);
			Set<String> set = new HashSet<>(intervals);
			prefsEditor.putStringSet("Intervals", set).commit();
			updateIntervals(timerText.getText().toString());
		}

    }

	/**
	 * Same sound toggle for the second past slot, tagged with prevTimer1Index, the entry just
	 * before the latest past one.
	 */
	public void clickimgtimersoundprev1(View v){

        if (v.getTag() != null) {
            int tagValue = Integer.parseInt(v.getTag().toString());

			String intervalstring = intervals.get(tagValue);
			String typeofinterval = intervalstring.substring(8, 9);
			String intervaltime = intervalstring.substring(0, 8);
			String sound = intervalstring.substring(9, 10);
			String vibrate = intervalstring.substring(10, 11);

			switch (sound) {
				case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "N"), vibrate, intervals);
					break;
				case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
					break;
				case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
					break;
			}

			Collections.sort(intervals);
			Set<String> set = new HashSet<>(intervals);
			prefsEditor.putStringSet("Intervals", set).commit();
			updateIntervals(timerText.getText().toString());
		}

    }

	/**
	 * Same sound toggle for the third past slot, tagged with prevTimer2Index. It is filled only
	 * when the two later past slots are filled.
	 */
	public void clickimgtimersoundprev2(View v){

        if (v.getTag() != null) {
            int tagValue = Integer.parseInt(v.getTag().toString());

			String intervalstring = intervals.get(tagValue);
			String typeofinterval = intervalstring.substring(8, 9);
			String intervaltime = intervalstring.substring(0, 8);
			String sound = intervalstring.substring(9, 10);
			String vibrate = intervalstring.substring(10, 11);

			switch (sound) {
				case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "N"), vibrate, intervals);
					break;
				case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
					break;
				case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, "Y"), vibrate, intervals);
					break;
			}

			Collections.sort(intervals);
			Set<String> set = new HashSet<>(intervals);
			prefsEditor.putStringSet("Intervals", set).commit();
			updateIntervals(timerText.getText().toString());
		}

	}

	/**
	 * Toggles the vibrate flag, character 10, of the tagged entry in the same way: "Y" becomes
	 * "N", and "N" or "0" becomes "Y". Here the sound flag goes unchanged into TextJoin.rebuild,
	 * and the new vibrate flag goes to RefereeUtils.appendAndCollect. Sorting, saving and
	 * redrawing follow as for the sound toggles.
	 */
	public void clickimgtimervibratenext(View v){

        if (v.getTag() != null) {
            int tagValue = Integer.parseInt(v.getTag().toString());

            String intervalstring = intervals.get(tagValue);
            String typeofinterval = intervalstring.substring(8, 9);
            String intervaltime = intervalstring.substring(0, 8);
            String sound = intervalstring.substring(9, 10);
            String vibrate = intervalstring.substring(10, 11);

            // The switch reads the vibrate flag. The sound flag read above is only carried over
            // into the rebuilt entry.
            switch (vibrate) {
                case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "N", intervals);
                    break;
                case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
                    break;
                case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
                    break;
            }

			Collections.sort(intervals);
            Set<String> set = new HashSet<>(intervals);
            prefsEditor.putStringSet("Intervals", set).commit();
			updateIntervals(timerText.getText().toString());
        }
    }

	/**
	 * Same vibrate toggle for the second upcoming slot, tagged with nextTimer1Index. It is locked
	 * in "back" mode and in any unknown mode.
	 */
	public void clickimgtimervibratenext1(View v){

        if (v.getTag() != null) {
            int tagValue = Integer.parseInt(v.getTag().toString());

            String intervalstring = intervals.get(tagValue);
            String typeofinterval = intervalstring.substring(8, 9);
            String intervaltime = intervalstring.substring(0, 8);
            String sound = intervalstring.substring(9, 10);
            String vibrate = intervalstring.substring(10, 11);

            switch (vibrate) {
                case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "N", intervals);
                    break;
                case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
                    break;
                case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
                    break;
            }

			Collections.sort(intervals);
            Set<String> set = new HashSet<>(intervals);
            prefsEditor.putStringSet("Intervals", set).commit();
			updateIntervals(timerText.getText().toString());
        }
    }

	/**
	 * Same vibrate toggle for the third upcoming slot, tagged with nextTimer2Index.
	 */
	public void clickimgtimervibratenext2(View v){

        if (v.getTag() != null) {
            int tagValue = Integer.parseInt(v.getTag().toString());

			String intervalstring = intervals.get(tagValue);
			String typeofinterval = intervalstring.substring(8, 9);
			String intervaltime = intervalstring.substring(0, 8);
			String sound = intervalstring.substring(9, 10);
			String vibrate = intervalstring.substring(10, 11);

			switch (vibrate) {
				case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "N", intervals);
					break;
				case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
					break;
				case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
					break;
			}

			Collections.sort(intervals);
			Set<String> set = new HashSet<>(intervals);
			prefsEditor.putStringSet("Intervals", set).commit();
			updateIntervals(timerText.getText().toString());
		}

    }

	/**
	 * Same vibrate toggle for the latest past slot, tagged with prevTimerIndex. It is locked while
	 * the mode is "play".
	 */
	public void clickimgtimervibrateprev(View v){

        if (v.getTag() != null) {
            int tagValue = Integer.parseInt(v.getTag().toString());

			String intervalstring = intervals.get(tagValue);
			String typeofinterval = intervalstring.substring(8, 9);
			String intervaltime = intervalstring.substring(0, 8);
			String sound = intervalstring.substring(9, 10);
			String vibrate = intervalstring.substring(10, 11);

			switch (vibrate) {
				case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "N", intervals);
					break;
				case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
					break;
				case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
					break;
			}

			Collections.sort(intervals);
			Set<String> set = new HashSet<>(intervals);
			prefsEditor.putStringSet("Intervals", set).commit();
			updateIntervals(timerText.getText().toString());
		}
	}

	/**
	 * Same vibrate toggle for the second past slot, tagged with prevTimer1Index.
	 */
	public void clickimgtimervibrateprev1(View v){

        if (v.getTag() != null) {
            int tagValue = Integer.parseInt(v.getTag().toString());

			String intervalstring = intervals.get(tagValue);
			String typeofinterval = intervalstring.substring(8, 9);
			String intervaltime = intervalstring.substring(0, 8);
			String sound = intervalstring.substring(9, 10);
			String vibrate = intervalstring.substring(10, 11);

			switch (vibrate) {
				case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "N", intervals);
					break;
				case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
					break;
				case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
					break;
			}

			Collections.sort(intervals);
			Set<String> set = new HashSet<>(intervals);
			prefsEditor.putStringSet("Intervals", set).commit();
			updateIntervals(timerText.getText().toString());
		}
    }

	/**
	 * Same vibrate toggle for the third past slot, tagged with prevTimer2Index.
	 */
	public void clickimgtimervibrateprev2(View v){

        if (v.getTag() != null) {
            int tagValue = Integer.parseInt(v.getTag().toString());

			String intervalstring = intervals.get(tagValue);
			String typeofinterval = intervalstring.substring(8, 9);
			String intervaltime = intervalstring.substring(0, 8);
			String sound = intervalstring.substring(9, 10);
			String vibrate = intervalstring.substring(10, 11);

			switch (vibrate) {
				case "Y":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "N", intervals);
					break;
				case "N":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
					break;
				case "0":
					RefereeUtils.appendAndCollect(TextJoin.rebuild(intervals, tagValue, intervaltime, typeofinterval, sound), "Y", intervals);
					break;
			}

			Collections.sort(intervals);
			Set<String> set = new HashSet<>(intervals);
			prefsEditor.putStringSet("Intervals", set).commit();
			updateIntervals(timerText.getText().toString());
		}

    }

	/**
	 * Lowers team A's stored score by one and shows the padded result. For example, 0 becomes -1
	 * and is displayed as "-001". There is no lower bound, but below -99 formatScore returns an
	 * empty string, so -100 is stored yet displays as blank.
	 */
	public void clickleftmin(View view) {
		try{
			vibrateIfEnabled(30);
			// Both handles point to the same default preferences, so reading through one and
			// writing through the other touch the same "intA" value.
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
			SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
			Integer intA = preferences.getInt("intA", 0);
			// commit() writes synchronously before the text updates. Any exception in the block is
			// discarded, so the display may then lag behind the stored score.
			prefs.edit().putInt("intA",intA-1).commit();

			scoreAText.setText(formatScore(intA-1));


		}catch (Exception e) {
		}

	}

	/**
	 * Raises team A's stored score by one. For example, 99 becomes 100, which formatScore joins
	 * with an empty prefix. There is no upper bound.
	 */
	public void clickleftplus(View view) {
		try{
			vibrateIfEnabled(30);
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
			SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
			Integer intA = preferences.getInt("intA", 0);
			prefs.edit().putInt("intA",intA+1).commit();

			scoreAText.setText(formatScore(intA+1));

		}catch (Exception e) {
		}
	}

	/**
	 * Opens the red card page without finishing this screen.
	 */
	public void clickred(View v){
		vibrateIfEnabled(30);
		lastIntent = new Intent(activity,redpageActivity.class);       //page redcard
		startActivity(lastIntent);
	}

	/**
	 * Confirmation dialog for resetting. Yes passes code 5 and no passes code 4 to
	 * RefereeDialogClickListener, which carries out the choice.
	 */
	public void clickreset(View v){
		vibrateIfEnabled(100);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.pol_continue1);
		builder.setMessage(String.format(getString(R.string.reset)));
		builder.setPositiveButton(android.R.string.yes, new RefereeDialogClickListener(this, 5))
				.setNegativeButton(android.R.string.no, new RefereeDialogClickListener(this, 4)).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * Lowers team B's stored "intB" score by one, following the same steps and display rules as
	 * clickleftmin.
	 */
	public void clickrightmin(View view) {

		try{
			vibrateIfEnabled(30);
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
			SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
			Integer intB = preferences.getInt("intB", 0);
			prefs.edit().putInt("intB",intB-1).commit();

			scoreBText.setText(formatScore(intB-1));


		}catch (Exception e) {
		}
	}

	/**
	 * Raises team B's stored "intB" score by one, following the same steps as clickleftplus.
	 * Exceptions are silently discarded.
	 */
	public void clickrightplus(View view) {
		try{
			vibrateIfEnabled(30);
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
			SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
			Integer intB = preferences.getInt("intB", 0);
			prefs.edit().putInt("intB",intB+1).commit();

			scoreBText.setText(formatScore(intB+1));

		}catch (Exception e) {
		}

	}

	/**
	 * Opens an edit dialog for the team named by the view tag, "A" or "B", with the current score
	 * prefilled. parseInt drops the display padding, so "-015" is shown as -15. ScoreOkListener
	 * receives the edit field, team tag and dialog.
	 */
	public void clickscore(View v){
		final String teamChosen = v.getTag().toString();

		// The dialog is created before its content view, so the same instance can be passed to
		// both button listeners.
		final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		LayoutInflater inflater = refereeActivity.this.getLayoutInflater();
		View view= inflater.inflate(R.layout.editscore,null);

		final EditText scoreEdit =  view.findViewById(R.id.editblock);
		final TextView popuptitle =  view.findViewById(R.id.blockpopuptitle);
		final ImageView back =  view.findViewById(R.id.blockbackbutton);
		final ImageView ok =  view.findViewById(R.id.blockokbutton);

		// A tag other than "A" or "B" leaves the title and edit field at their layout defaults.
		if(teamChosen.equals("A")){
			popuptitle.setText(getString(R.string.page_editscore) + ": "+teamAInput.getText());
			scoreEdit.setText("" + Integer.parseInt("" + scoreAText.getText()));
		}

		if(teamChosen.equals("B")){
			popuptitle.setText(getString(R.string.page_editscore) + ": "+teamBInput.getText());
			scoreEdit.setText("" + Integer.parseInt("" + scoreBText.getText()));
		}

		back.setOnClickListener(new ViewActionListener(this, alertDialog, 2));

		ok.setOnClickListener(new ScoreOkListener(this, scoreEdit, teamChosen, alertDialog));

		alertDialog.setView(view);
		alertDialog.show();
	}

	/**
	 * Opens the notes page without finishing this screen. The notes text is refreshed from
	 * "strNotes" on the next onResume.
	 */
	public void clicksmallnotes(View v){
		vibrateIfEnabled(30);
		lastIntent = new Intent(activity,notespageActivity.class);       //page notes
		startActivity(lastIntent);
	}

	/**
	 * Delegates to toggleSound, which the options menu also uses, so icon and menu stay in step.
	 */
	public void clicksound(View v) {
			toggleSound();
	}

	public void clickswap(View view) {
		vibrateIfEnabled(30);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.swap);
		builder.setMessage(R.string.swap2);
		builder.setPositiveButton(android.R.string.yes, new RefereeDialogClickListener(this, 3))
				.setNegativeButton(android.R.string.no, new RefereeDialogClickListener(this, 2)).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * Passes the shown timer text to the picker as the "time" extra and finishes this screen.
	 * onCreate later reloads the timer from "long_hours".
	 */
	public void clicktv_timer(View v){

		lastIntent = new Intent(activity,numberpickActiviy.class);
		lastIntent.putExtra("time", timerText.getText());
		startActivity(lastIntent);
        finish();
	}

	/**
	 * Delegates to toggleVibrate, shared with the options menu item.
	 */
	public void clickvibrate2(View v) {
			toggleVibrate();
	}

	/**
	 * Opens the yellow card page without finishing this screen.
	 */
	public void clickyellow(View v){
		vibrateIfEnabled(30);
		lastIntent = new Intent(activity,yellowpageActivity.class);       //page yellow card
		startActivity(lastIntent);
	}

	public void clickimgBack(View view) {
	}

	/**
	 * Buzzes for the given number of milliseconds only when the stored "vibrate" int equals 1. The
	 * preference is read on every call, so a toggle takes effect on the next tap. Callers pass 30
	 * for ordinary taps and 100 for the whistle and the reset prompt.
	 */
	public final void vibrateIfEnabled(int duration) {
		final Vibrator vibrator=(Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);

		final SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		Integer vibrateoption = preferences.getInt("vibrate", 0);

		if(vibrateoption == 1){
			vibrator.vibrate(duration);}
	}

	/**
	 * Builds the screen. It starts the consent update and the ads, finds every view, shows the
	 * policy prompt on first use, blanks and locks all twelve slot icons, restores the timer from
	 * "long_hours", and places the intervals around it. Scores, notes and the toggle icons come
	 * last. Order matters: prefs must be assigned before any step that reads it, and the icons
	 * must be blanked before updateIntervals tags them.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.referee);

		// Consent request parameters: not tagged as under age, with no app id and no debug
		// settings.
		ConsentParams params = new ConsentParams();
		params.tagForUnderAge = false;
		params.appId = null;
		params.debugSettings = null;
		// The provider is unwrapped through LazyProvider and cast. The same graph supplies the
		// form loader used in loadConsentForm.
		adSdk = (ConsentState) ((LazyProvider) ConsentGraph.of(this).consentStateProvider).get();
		AdLoadListener l = new AdLoadListener(this);
		ConsentFailureListener f = new ConsentFailureListener(11, activity);
		// Request a consent information update in the background
		synchronized (adSdk.lock) {
			// The flag is set while holding the state's lock, so any thread that later takes the
			// same lock sees it.
			adSdk.updateRequested = true;
		}
		ConsentRequester requester = adSdk.requester;
		// The task carries the load listener l and the failure listener f. It is handed to the
		// requester's executor instead of running inline in onCreate.
		ConsentUpdateTask updateTask = new ConsentUpdateTask(requester, this, params, l, f);
		((Executor) requester.executor).execute(updateTask);

		MobileAds.a(activity, new NoopCallback());

		// Generate a random number between 0 and 1
			if (new Random().nextInt(2) == 0) {
				// Top
			adContainer = findViewById(R.id.adContainerView2);
			// nextInt(2) yields 0 or 1 with equal chance. The unused container is hidden, and
			// adContainer is reassigned to the container that will hold the banner.
			adContainer.setVisibility(View.GONE);
			adContainer = findViewById(R.id.adContainerView);
			adPosition = "top";
		} else {
			// Bottom
			adContainer = findViewById(R.id.adContainerView);
			adContainer.setVisibility(View.GONE);
			adContainer = findViewById(R.id.adContainerView2);
			adPosition = "bottom";
		}

		// The banner view gets its unit id and is added to the chosen container before its size is
		// set and the load starts.
		bannerAd = new BannerView(this);
		bannerAd.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		adContainer.addView(bannerAd);
		Bundle extras = new Bundle();
		// adPosition tells the request which edge the banner sits on, and a new random UUID is
		// sent with every request.
		extras.putString("collapsible", adPosition);
		extras.putString("collapsible_request_id", UUID.randomUUID().toString());
		RequestBuilder bannerBuilder = new RequestBuilder().withExtras(extras);
		AdsRequest bannerRequest = new AdsRequest(bannerBuilder);
		// Banner width in dp
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		// Width in dp is pixels divided by density. For example, 1080 px at density 2.625 gives
		// 411.43, which the int cast truncates to 411 dp.
		BannerSize adSize = BannerSize.adaptiveForWidth(this, (int) (outMetrics.widthPixels / outMetrics.density));
		bannerAd.setAdSize(adSize);
		bannerAd.load(bannerRequest);
		RequestBuilder interstitialBuilder = new RequestBuilder();
		AdsRequest interstitialRequest = new AdsRequest(interstitialBuilder);
		// The interstitial is requested once per onCreate with an empty request, and
		// interstitialCallback receives the result.
		FullScreenAd.load(this, getString(R.string.adaptive_interstitial_ad_unit_id), interstitialRequest, interstitialCallback);
		// Keeps the soft keyboard hidden when the screen opens, even though the team name fields
		// are editable.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		//Get references of XML views.
		scoreAText =  findViewById(R.id.scoreA);
		scoreBText =  findViewById(R.id.scoreB);
		teamAInput =  findViewById(R.id.txtTeamA);
		teamBInput =  findViewById(R.id.txtTeamB);
		notesText =  findViewById(R.id.txtNotes);

		playBackButton =  findViewById(R.id.play_back_button);
		pauseButton =  findViewById(R.id.pause_button);
		playButton =  findViewById(R.id.play_button);
		timerText = findViewById(R.id.tv_timer);
		nextTimerText = findViewById(R.id.tv_timernext);
		nextTimer1Text = findViewById(R.id.tv_timernext1);
		nextTimer2Text = findViewById(R.id.tv_timernext2);
		prevTimer1Text = findViewById(R.id.tv_timerprev1);
		prevTimer2Text = findViewById(R.id.tv_timerprev2);
		prevTimerText = findViewById(R.id.tv_timerprev);
		vibrateNextIcon=findViewById(R.id.imgtimervibratenext);
		vibrateNext1Icon=findViewById(R.id.imgtimervibratenext1);
		vibrateNext2Icon=findViewById(R.id.imgtimervibratenext2);
		soundNextIcon=findViewById(R.id.imgtimersoundnext);
		soundNext1Icon=findViewById(R.id.imgtimersoundnext1);
		soundNext2Icon=findViewById(R.id.imgtimersoundnext2);
		vibratePrevIcon=findViewById(R.id.imgtimervibrateprev);
		vibratePrev1Icon=findViewById(R.id.imgtimervibrateprev1);
		vibratePrev2Icon=findViewById(R.id.imgtimervibrateprev2);
		soundPrevIcon=findViewById(R.id.imgtimersoundprev);
		soundPrev1Icon=findViewById(R.id.imgtimersoundprev1);
		soundPrev2Icon=findViewById(R.id.imgtimersoundprev2);
		soundIcon=findViewById(R.id.imgsound);
		vibrateIcon=findViewById(R.id.imgvibrate2);
		// prefs and prefsEditor are assigned only here, after the views, so no earlier step in
		// onCreate may use them.
		prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		prefsEditor = prefs.edit();

		// Show Privacy Policy popup when first opened once
		if(prefs.getInt("prefprivacypolicy", 0)==0) {
			// A missing key reads as 0, so this prompt appears on every start until
			// "prefprivacypolicy" holds a non-zero value. The three buttons pass codes 10, 9 and 8
			// to RefereeDialogClickListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.pol_continue1);
			builder.setMessage(String.format(getString(R.string.pol_privacy)));
			builder.setPositiveButton(android.R.string.yes, new RefereeDialogClickListener(this, 10))
					.setNegativeButton(android.R.string.no, new RefereeDialogClickListener(this, 9))
					.setNeutralButton(R.string.mnu_pol, new RefereeDialogClickListener(this, 8))
					.setIcon(android.R.drawable.ic_dialog_alert).show();
		}

		// Replace Vibrate And Sound Icons by empty ico
		vibrateNextIcon.setImageResource(R.drawable.ic_leeg_v24);
		vibrateNext1Icon.setImageResource(R.drawable.ic_leeg_v24);
		vibrateNext2Icon.setImageResource(R.drawable.ic_leeg_v24);
		soundNextIcon.setImageResource(R.drawable.ic_leeg_v24);
		soundNext1Icon.setImageResource(R.drawable.ic_leeg_v24);
		soundNext2Icon.setImageResource(R.drawable.ic_leeg_v24);
		vibratePrevIcon.setImageResource(R.drawable.ic_leeg_v24);
		vibratePrev1Icon.setImageResource(R.drawable.ic_leeg_v24);
		vibratePrev2Icon.setImageResource(R.drawable.ic_leeg_v24);
		soundPrevIcon.setImageResource(R.drawable.ic_leeg_v24);
		soundPrev1Icon.setImageResource(R.drawable.ic_leeg_v24);
		soundPrev2Icon.setImageResource(R.drawable.ic_leeg_v24);

		// Set Vibrate And Sound Icons not clickable
		vibrateNextIcon.setClickable(false);
		// refreshButtonStates changes clickability only for tagged icons, so slots that
		// updateIntervals leaves untagged keep this false.
		vibrateNext1Icon.setClickable(false);
		vibrateNext2Icon.setClickable(false);
		soundNextIcon.setClickable(false);
		soundNext1Icon.setClickable(false);
		soundNext2Icon.setClickable(false);
		vibratePrevIcon.setClickable(false);
		vibratePrev1Icon.setClickable(false);
		vibratePrev2Icon.setClickable(false);
		soundPrevIcon.setClickable(false);
		soundPrev1Icon.setClickable(false);
		soundPrev2Icon.setClickable(false);

        // Set empty text
        nextTimerText.setText("");
        nextTimer1Text.setText("");
        nextTimer2Text.setText("");
        prevTimerText.setText("");
        prevTimer1Text.setText("");
        prevTimer2Text.setText("");

		// The timer is restored from "long_hours", not "ms", and split into parts. For example,
		// 5,430,000 ms is 5430 s, so s = 30, m = 90 % 60 = 30 and h = 1, shown as "01:30:30".
		long savedMilliSeconds = prefs.getLong("long_hours", 0);
		Long s, m, h;
		timerMs = savedMilliSeconds;
		s = (timerMs / 1000) %60 ;
		m = (timerMs / (1000*60)) % 60;
		// Hours wrap at 24, so 25 hours (90,000,000 ms) displays as "01:00:00".
		h = (timerMs / (1000*60*60)) % 24;

		// A negative stored value skips this block. The timer text then keeps its layout value,
		// and the slots stay blank from above.
		if (timerMs >= 0) {
			String uur, min, sec, pausedTime;
			uur = (h < 10) ? "0" + h : "" + h;
			min = (m < 10) ? "0" + m : "" + m;
			sec = (s < 10) ? "0" + s : "" + s;

			pausedTime = uur + ":" + min + ":" + sec;
			timerText.setText(pausedTime);
			// updateIntervals ends with refreshButtonStates, so the slot icons are colored here
			// using the stored run mode.
			updateIntervals(pausedTime);
		}

		//Textbox vullen met voorkeuren
		String defValue = getString(R.string.add_notes_here);
		// restoreScoresAndNotes shows the same key with the same default again a few lines below.
		String strNotes = prefs.getString("strNotes", defValue);
		notesText.setText(strNotes);

		// Restore A and B score and Notes
		restoreScoresAndNotes();

		// Restore Vibrate and Sound icons
		updateSoundVibrateIcons();
	}

	/**
	 * Inflates the options menu. Returning true lets it be shown.
	 */
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	/**
	 * Handles four menu ids with separate if checks and then returns the superclass result, so the
	 * return value never comes from this method's own handling. Sharing sends a plain-text intent
	 * with the app name as subject and the store listing address as text, through a chooser titled
	 * with share_via.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menupol){
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.pol_continue1);
			// The policy address is formatted into pol_continue2. Yes and no pass codes 1 and 0 to
			// RefereeDialogClickListener.
			builder.setMessage(String.format(getString(R.string.pol_continue2), "https://apps.example/privacy-policy-2"));
			builder.setPositiveButton(android.R.string.yes, new RefereeDialogClickListener(this, 1))
					.setNegativeButton(android.R.string.no, new RefereeDialogClickListener(this, 0)).setIcon(android.R.drawable.ic_dialog_alert).show();
		}
		// The share intent is built on every tap, and the chooser lets the user pick the target
		// app each time.
		if (item.getItemId() == R.id.menushare){
			String applicationName = getString(R.string.app_name);
			String strShareTitle = getString(R.string.share_via);

			vibrateIfEnabled(30);
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, applicationName);
			share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.obdevik.refereewhistle");

			startActivity(Intent.createChooser(share,strShareTitle ));
		}

		// The sound and vibrate menu items reuse the same toggles as the on-screen icons.
		if (item.getItemId() == R.id.menusound){
            toggleSound();
        }

        if (item.getItemId() == R.id.menuvibrate){
            toggleVibrate();
        }

		// Called even for ids handled above, so the superclass can still handle items of its own.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Flips the "enablesound" boolean, swaps the main icon, and then redraws the slot icons,
	 * because in an active group their sound icons are colored only while sound is on. The icon
	 * drawable is looked up by name with getIdentifier. The 30 ms buzz depends only on the vibrate
	 * option, not on sound.
	 */
	public final void toggleSound() {
        vibrateIfEnabled(30);
        boolean enableSound = prefs.getBoolean("enablesound", false);
		if(enableSound) {
			soundIcon.setImageResource(getResources().getIdentifier("ic_soundoff_v24", "drawable", "com.obdevik.refereewhistle"));
			prefsEditor.putBoolean("enablesound", false).commit();
		}else{
			soundIcon.setImageResource(getResources().getIdentifier("ic_soundon_v24", "drawable", "com.obdevik.refereewhistle"));
			prefsEditor.putBoolean("enablesound", true).commit();
		}

		refreshButtonStates();
	}

	/**
	 * Flips "vibrate" between 0 and 1. Any value other than 1 counts as off, so it becomes 1.
	 * vibrateIfEnabled runs before the write, so switching vibration off still gives one 30 ms
	 * buzz, and switching it on gives none.
	 */
	public final void toggleVibrate() {
        vibrateIfEnabled(30);
        Integer vibrate = prefs.getInt("vibrate", 0);
		if(vibrate==1) {
			vibrateIcon.setImageResource(getResources().getIdentifier("ic_vibrateoff_v24", "drawable", "com.obdevik.refereewhistle"));
			prefsEditor.putInt("vibrate", 0).commit();
		}else{
			vibrateIcon.setImageResource(getResources().getIdentifier("ic_vibrateon_v24", "drawable", "com.obdevik.refereewhistle"));
			prefsEditor.putInt("vibrate", 1).commit();
		}

		refreshButtonStates();
	}


	/**
	 * Unregisters the receiver registered in onResume, so timer broadcasts are not delivered while
	 * the screen is paused.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		unregisterReceiver(timerReceiver);
	}

	/**
	 * Re-registers the timer receiver and restores the start-button images from "playorback". It
	 * then redraws scores, notes, toggle icons, slot colors, theme and team names from
	 * preferences, and finally attaches a new pair of team name watchers.
	 */
	@Override
	public final void onResume() {
		super.onResume();

		// From API 33 the receiver is registered through ContextHelper.registerReceiver, and below
		// that with the plain call. Both use the same action string.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
			IntentFilter filter = new IntentFilter("com.obdevik.refereewhistle.receiver");
			ContextHelper.registerReceiver(activity,
					timerReceiver,
					filter);
		}else {
			IntentFilter filter = new IntentFilter("com.obdevik.refereewhistle.receiver");
			registerReceiver(timerReceiver, filter);
		}

		// The default here is the string "null", not a null reference, so a key that was never
		// written takes the last branch below and both start buttons are enabled.
		String play = prefs.getString("playorback","null");

		// In "play" and "back" a run is in progress, so both start buttons are greyed and locked.
		// "pause" and the unset case enable them. The pause button and timer text are left as they
		// are.
		if (play.equals("play")){
			playBackButton.setImageResource(R.drawable.ic_play_back_grey_v24);
			playBackButton.setClickable(false);
			playButton.setImageResource(R.drawable.ic_play_grey_v24);
			playButton.setClickable(false);
		}

		if (play.equals("back")){
			playBackButton.setImageResource(R.drawable.ic_play_back_grey_v24);
			playBackButton.setClickable(false);
			playButton.setImageResource(R.drawable.ic_play_grey_v24);
			playButton.setClickable(false);
		}

		if (play.equals("pause")){
			playBackButton.setImageResource(R.drawable.ic_play_back_v24);
			playBackButton.setClickable(true);
			playButton.setImageResource(R.drawable.ic_play_v24);
			playButton.setClickable(true);
		}

		if (play.equals("null")){
			playBackButton.setImageResource(R.drawable.ic_play_back_v24);
			playBackButton.setClickable(true);
			playButton.setImageResource(R.drawable.ic_play_v24);
			playButton.setClickable(true);
		}

		// Restore A and B score and Notes
		restoreScoresAndNotes();

		// Restore Vibrate and Sound icons
		updateSoundVibrateIcons();

		// refreshButtonStates uses a null default for the mode, so the unset case reaches its
		// first branch, where tagged icons are grey but clickable.
		refreshButtonStates();

		// set color restore of last choice
		applyColorTheme();

		// Load last team names
		try{
			// Team names default to "Team A" and "Team B" when never stored. Appending "" turns
			// the value into a String.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
			String addteamA = prefs.getString("strTeamA", "Team A");
			String addteamB = prefs.getString("strTeamB", "Team B");

			// The names are set before the watchers are swapped. On a later resume the previous
			// watcher is still attached and sees this text. On the first resume no watcher is
			// attached yet.
			teamAInput.setText(addteamA + "");
			teamBInput.setText(addteamB + "");
		}catch (Exception ignored) {
		}

		// Each resume swaps the last resume's team name watchers for a new pair.
		try{
			// On the first resume teamAWatcher is still null when passed for removal. The
			// surrounding try discards any exception from these calls.
			teamAInput.removeTextChangedListener(teamAWatcher);
			teamAInput.addTextChangedListener(teamAWatcher = new TeamNameWatcher(this, 0));
		}catch (Exception ignored) {
		}

		try{
			teamBInput.removeTextChangedListener(teamBWatcher);
			// Code 1 ties this watcher to team B, matching code 0 for team A above.
			teamBInput.addTextChangedListener(teamBWatcher = new TeamNameWatcher(this, 1));
		}catch (Exception ignored) {
		}
	}

	/**
	 * Reloads the interval list from preferences. Relative to TimerString, it picks up to three
	 * later entries and up to three at or before that time, skipping type "G". For each chosen
	 * entry, the slot text shows its time and the slot's two icons get its list index as tag.
	 * Example at "00:10:00" (600 s) with sorted times 00:05:00, 00:12:00, 00:15:00, 00:20:00 and
	 * 00:25:00: the next slots get indexes 1, 2 and 3, the first past slot gets 0, and 00:25:00 is
	 * not shown.
	 */
	public final void updateIntervals(String TimerString) {
		//loading of intervals from preferences into array intervals
		//get intervals from persings
		Set<String> newintervals = new HashSet<>();
		// A missing key returns null, and the list then keeps its current contents. The empty
		// HashSet created above is replaced before any use.
		newintervals = prefs.getStringSet("Intervals", null);

		if (newintervals != null) {
			intervals.clear();
			// The stored set has no order, so the list is sorted after copying, and the tags index
			// this sorted order.
			intervals.addAll(newintervals);
			Collections.sort(intervals);
			prefsEditor.putStringSet("Intervals", newintervals).commit();
		}

		// With an empty list none of the slot logic runs, so the slot texts and tags keep their
		// previous values. Only the final refresh is applied.
		if (!(intervals.size() == 0)) {
			int lengte = intervals.size();
			// -1 marks an empty slot in all six indexes.
			int nextTimerIndex = -1;
			int nextTimer1Index = -1;
			int nextTimer2Index = -1;
			int prevTimerIndex = -1;
			int prevTimer1Index = -1;
			int prevTimer2Index = -1;

			//Calc timer current
			int hourSeconds, minuteSeconds, seconds;
			int totalCalcSeconds = 0;
			int totalCalcSecondsinterval = 0;
			// TimerString must be HH:MM:SS with at least eight characters. Hours, minutes and
			// seconds come from positions 0-1, 3-4 and 6-7, so "01:02:03" gives 3600 + 120 + 3 =
			// 3723 seconds.
			hourSeconds = 3600 * Integer.parseInt(TimerString.toString().substring(0, 2));
			minuteSeconds = 60 * Integer.parseInt(TimerString.toString().substring(3, 5));
			seconds = Integer.parseInt(TimerString.toString().substring(6, 8));

			for (int i = 0; i < lengte; i++) {
				String tempointervalstring = intervals.get(i);
				String eachtypeofinterval = tempointervalstring.substring(8, 9);
				if (!(eachtypeofinterval.equals("G"))) {  //skip intervals of type "G"
					//Calc timerinterval current
					int hourSecondsinterval, minuteSecondsinterval, secondsinterval;
					hourSecondsinterval = 3600 * Integer.parseInt(tempointervalstring.substring(0, 2));
					minuteSecondsinterval = 60 * Integer.parseInt(tempointervalstring.substring(3, 5));
					secondsinterval = Integer.parseInt(tempointervalstring.substring(6, 8));
					// Both totals are whole seconds, so the comparison ignores anything finer than
					// one second.
					totalCalcSeconds = hourSeconds + minuteSeconds + seconds;
					totalCalcSecondsinterval = hourSecondsinterval + minuteSecondsinterval + secondsinterval;
					//Convert and set Positions of Next and Prev in intervalarray
					if (totalCalcSeconds < totalCalcSecondsinterval) {
						// Strictly later entries fill the next slots in ascending order. The first
						// three later entries are kept, and any beyond them are ignored.
						if (nextTimerIndex == -1) {
							nextTimerIndex = i;
						} else if (nextTimer1Index == -1) {
							nextTimer1Index = i;
						} else if (nextTimer2Index == -1) {
							nextTimer2Index = i;
						}
					} else {
						// An entry at or before the current time shifts the past slots down by
						// one. After the loop, prevTimerIndex is the latest such entry and the
						// other two are the ones before it. An entry exactly equal to the timer
						// counts as past.
						prevTimer2Index = prevTimer1Index;
						prevTimer1Index = prevTimerIndex;
						prevTimerIndex = i;
					}
				}
			}
			//Set Text and tags for Next and Prev

			nextTimerText.setText("");
			nextTimer1Text.setText("");
			nextTimer2Text.setText("");
			prevTimerText.setText("");
			prevTimer1Text.setText("");
			prevTimer2Text.setText("");
			// All six slots are cleared and untagged first, so the branches below only need to
			// fill the slots that have an entry.
			vibrateNextIcon.setTag(null);
			vibrateNextIcon.setImageResource(R.drawable.ic_leeg_v24);
			vibrateNext1Icon.setTag(null);
			vibrateNext1Icon.setImageResource(R.drawable.ic_leeg_v24);
			vibrateNext2Icon.setTag(null);
			vibrateNext2Icon.setImageResource(R.drawable.ic_leeg_v24);
			soundNextIcon.setTag(null);
			soundNextIcon.setImageResource(R.drawable.ic_leeg_v24);
			soundNext1Icon.setTag(null);
			soundNext1Icon.setImageResource(R.drawable.ic_leeg_v24);
			soundNext2Icon.setTag(null);
			soundNext2Icon.setImageResource(R.drawable.ic_leeg_v24);
			vibratePrevIcon.setTag(null);
			vibratePrevIcon.setImageResource(R.drawable.ic_leeg_v24);
			vibratePrev1Icon.setTag(null);
			vibratePrev1Icon.setImageResource(R.drawable.ic_leeg_v24);
			vibratePrev2Icon.setTag(null);
			vibratePrev2Icon.setImageResource(R.drawable.ic_leeg_v24);
			soundPrevIcon.setTag(null);
			soundPrevIcon.setImageResource(R.drawable.ic_leeg_v24);
			soundPrev1Icon.setTag(null);
			soundPrev1Icon.setImageResource(R.drawable.ic_leeg_v24);
			soundPrev2Icon.setTag(null);
			soundPrev2Icon.setImageResource(R.drawable.ic_leeg_v24);

			// Each non-G entry sets exactly one of the two indexes, so they can be equal only when
			// both are still -1, as when every entry is of type "G". Every slot then stays blank
			// from the reset above.
			if (nextTimerIndex == prevTimerIndex) {
				//equal indexes, show set 1 prev
				if (totalCalcSeconds > totalCalcSecondsinterval) {
					prevTimerText.setText(intervals.get(prevTimerIndex).substring(0, 8));
					vibratePrevIcon.setTag(prevTimerIndex);
					soundPrevIcon.setTag(prevTimerIndex);
					vibrateNextIcon.setTag(null);
					vibrateNextIcon.setImageResource(R.drawable.ic_leeg_v24);
					vibrateNext1Icon.setTag(null);
					vibrateNext1Icon.setImageResource(R.drawable.ic_leeg_v24);
					vibrateNext2Icon.setTag(null);
					vibrateNext2Icon.setImageResource(R.drawable.ic_leeg_v24);
					soundNextIcon.setTag(null);
					soundNextIcon.setImageResource(R.drawable.ic_leeg_v24);
					soundNext1Icon.setTag(null);
					soundNext1Icon.setImageResource(R.drawable.ic_leeg_v24);
					soundNext2Icon.setTag(null);
					soundNext2Icon.setImageResource(R.drawable.ic_leeg_v24);
					nextTimerText.setText("");
					nextTimer1Text.setText("");
					nextTimer2Text.setText("");
				} else if (nextTimerIndex >= 0 && nextTimerIndex < lengte) {
					//else show set 1 next
					nextTimerText.setText(intervals.get(nextTimerIndex).substring(0, 8));
					vibratePrevIcon.setTag(null);
					vibratePrevIcon.setImageResource(R.drawable.ic_leeg_v24);
					vibratePrev1Icon.setTag(null);
					vibratePrev1Icon.setImageResource(R.drawable.ic_leeg_v24);
					vibratePrev2Icon.setTag(null);
					vibratePrev2Icon.setImageResource(R.drawable.ic_leeg_v24);
					soundPrevIcon.setTag(null);
					soundPrevIcon.setImageResource(R.drawable.ic_leeg_v24);
					soundPrev1Icon.setTag(null);
					soundPrev1Icon.setImageResource(R.drawable.ic_leeg_v24);
					soundPrev2Icon.setTag(null);
					soundPrev2Icon.setImageResource(R.drawable.ic_leeg_v24);
					vibrateNextIcon.setTag(nextTimerIndex);
					soundNextIcon.setTag(nextTimerIndex);
					prevTimerText.setText("");
					prevTimer1Text.setText("");
					prevTimer2Text.setText("");
				}
			} else {
				// The upcoming and past groups are filled independently. Within a group, the
				// second slot is filled only when the first is, and the third only when the second
				// is.
				if (nextTimerIndex == -1) {
					vibrateNextIcon.setTag(null);
					vibrateNextIcon.setImageResource(R.drawable.ic_leeg_v24);
					vibrateNext1Icon.setTag(null);
					vibrateNext1Icon.setImageResource(R.drawable.ic_leeg_v24);
					vibrateNext2Icon.setTag(null);
					vibrateNext2Icon.setImageResource(R.drawable.ic_leeg_v24);
					soundNextIcon.setTag(null);
					soundNextIcon.setImageResource(R.drawable.ic_leeg_v24);
					soundNext1Icon.setTag(null);
					soundNext1Icon.setImageResource(R.drawable.ic_leeg_v24);
					soundNext2Icon.setTag(null);
					soundNext2Icon.setImageResource(R.drawable.ic_leeg_v24);
					nextTimerText.setText("");
					nextTimer1Text.setText("");
					nextTimer2Text.setText("");
				} else {
					//create tag functions
					vibrateNextIcon.setTag(nextTimerIndex);
					// The tag holds the Integer index that the handlers and refreshButtonStates
					// use to read the entry back. Only characters 0-7, the time, go into the slot
					// text, and the flags are drawn as icons.
					soundNextIcon.setTag(nextTimerIndex);
					//Set Text Nextvalues
					nextTimerText.setText(intervals.get(nextTimerIndex).substring(0, 8));
					if (nextTimer1Index == -1) {
						vibrateNext1Icon.setTag(null);
						vibrateNext1Icon.setImageResource(R.drawable.ic_leeg_v24);
						soundNext1Icon.setTag(null);
						soundNext1Icon.setImageResource(R.drawable.ic_leeg_v24);
						nextTimer1Text.setText("");
					} else {
						vibrateNext1Icon.setTag(nextTimer1Index);
						soundNext1Icon.setTag(nextTimer1Index);
						nextTimer1Text.setText(intervals.get(nextTimer1Index).substring(0, 8));
						if (nextTimer2Index == -1) {
							vibrateNext2Icon.setTag(null);
							vibrateNext2Icon.setImageResource(R.drawable.ic_leeg_v24);
							soundNext2Icon.setTag(null);
							soundNext2Icon.setImageResource(R.drawable.ic_leeg_v24);
							nextTimer2Text.setText("");
						} else {
							vibrateNext2Icon.setTag(nextTimer2Index);
							soundNext2Icon.setTag(nextTimer2Index);
							nextTimer2Text.setText(intervals.get(nextTimer2Index).substring(0, 8));
						}
					}
				}
				// The past group starts with the most recent past entry, so prevTimerText shows
				// the latest time at or before the timer.
				if (prevTimerIndex == -1) {
					vibratePrevIcon.setTag(null);
					vibratePrevIcon.setImageResource(R.drawable.ic_leeg_v24);
					vibratePrev1Icon.setTag(null);
					vibratePrev1Icon.setImageResource(R.drawable.ic_leeg_v24);
					vibratePrev2Icon.setTag(null);
					vibratePrev2Icon.setImageResource(R.drawable.ic_leeg_v24);
					soundPrevIcon.setTag(null);
					soundPrevIcon.setImageResource(R.drawable.ic_leeg_v24);
					soundPrev1Icon.setTag(null);
					soundPrev1Icon.setImageResource(R.drawable.ic_leeg_v24);
					soundPrev2Icon.setTag(null);
					soundPrev2Icon.setImageResource(R.drawable.ic_leeg_v24);
					prevTimerText.setText("");
					prevTimer1Text.setText("");
					prevTimer2Text.setText("");
				} else {
					//create tag functions
					vibratePrevIcon.setTag(prevTimerIndex);
					soundPrevIcon.setTag(prevTimerIndex);
					//Set Text Prevvalues
					prevTimerText.setText(intervals.get(prevTimerIndex).substring(0, 8));
					if (prevTimer1Index == -1) {
						vibratePrev1Icon.setTag(null);
						vibratePrev1Icon.setImageResource(R.drawable.ic_leeg_v24);
						soundPrev1Icon.setTag(null);
						soundPrev1Icon.setImageResource(R.drawable.ic_leeg_v24);
						prevTimer1Text.setText("");
					} else {
						vibratePrev1Icon.setTag(prevTimer1Index);
						soundPrev1Icon.setTag(prevTimer1Index);
						prevTimer1Text.setText(intervals.get(prevTimer1Index).substring(0, 8));
						if (prevTimer2Index == -1) {
							vibratePrev2Icon.setTag(null);
							vibratePrev2Icon.setImageResource(R.drawable.ic_leeg_v24);
							soundPrev2Icon.setTag(null);
							soundPrev2Icon.setImageResource(R.drawable.ic_leeg_v24);
							prevTimer2Text.setText("");
						} else {
							vibratePrev2Icon.setTag(prevTimer2Index);
							soundPrev2Icon.setTag(prevTimer2Index);
							prevTimer2Text.setText(intervals.get(prevTimer2Index).substring(0, 8));
						}
					}
				}
			}
		}
		// Runs whether or not the list was empty, drawing each tagged icon from its entry's flags.
		refreshButtonStates();
	}

	/**
	 * Sets only the two main toggle icons, from "enablesound" and "vibrate". A vibrate value other
	 * than 1 shows the off icon. The slot icons are left to refreshButtonStates.
	 */
	public final void updateSoundVibrateIcons() {
		//Set vibrate and sound icons
        Integer vibrateOption = prefs.getInt("vibrate", 0);
        boolean enableSound = prefs.getBoolean("enablesound", false);

		if(enableSound==true) {
			soundIcon.setImageResource(getResources().getIdentifier("ic_soundon_v24", "drawable", "com.obdevik.refereewhistle"));
		}else{
			soundIcon.setImageResource(getResources().getIdentifier("ic_soundoff_v24", "drawable", "com.obdevik.refereewhistle"));
		}

		if(vibrateOption==1) {
			vibrateIcon.setImageResource(getResources().getIdentifier("ic_vibrateon_v24", "drawable", "com.obdevik.refereewhistle"));
		}else{
			vibrateIcon.setImageResource(getResources().getIdentifier("ic_vibrateoff_v24", "drawable", "com.obdevik.refereewhistle"));
		}
	}

	/**
	 * Paints three divider views and the notes layout with the stored color, default "#008577". A
	 * stored string that Color.parseColor cannot read makes it throw IllegalArgumentException
	 * here.
	 */
	public final void applyColorTheme() {
		String strtitlebackground = prefs.getString("strColor", "#008577");

		View view1 = findViewById(R.id.vw1);
		View view2 = findViewById(R.id.vw2);
		View view3 = findViewById(R.id.vw3);
		LinearLayout layoutnote = findViewById(R.id.llnote);

		//Set color
		view1.setBackgroundColor(Color.parseColor(strtitlebackground));
		view2.setBackgroundColor(Color.parseColor(strtitlebackground));
		view3.setBackgroundColor(Color.parseColor(strtitlebackground));
		layoutnote.setBackgroundColor(Color.parseColor(strtitlebackground));
		m().a1(new ColorDrawable(Color.parseColor(strtitlebackground)));
	}

	/**
	 * Shows the scores from "intA" and "intB", 0 when missing, through formatScore, and the notes
	 * from "strNotes" with the add_notes_here string as default.
	 */
	public final void restoreScoresAndNotes() {
		String defValue = getString(R.string.add_notes_here);
		String strNotes = prefs.getString("strNotes", defValue);
		int intA = prefs.getInt("intA", 0);
		int intB = prefs.getInt("intB", 0);

		//Score vullen met voorkeuren
		scoreAText.setText(formatScore(intA));
		scoreBText.setText(formatScore(intB));
		notesText.setText(strNotes);
	}

	/**
	 * Sets the slot text colors and, for each tagged slot icon, its image and clickability. It
	 * uses the stored run mode, the global "vibrate" and "enablesound" options, and the entry's
	 * own flags. Unset dims all texts and keeps icons grey but clickable. "play" brightens and
	 * unlocks the upcoming group and locks the past one, and "back" does the reverse. "pause"
	 * brightens and unlocks both groups, and any other value locks everything grey. In an unlocked
	 * bright group, an icon is colored only when its global option is on.
	 */
	public final void refreshButtonStates() {
		// Check if set timer is running, used for grey out text and icons in top
		final String play = prefs.getString("playorback", null);
		// Check if vibrate option is on and grey out text and icons in top accordingly
		Integer vibrateOption = prefs.getInt("vibrate", 0);
		// Check if sound option is on and grey out text and icons in top accordingly
		boolean enableSound = prefs.getBoolean("enablesound", false);
		// Intervals list used to look up the entries of tagged icons
		ArrayList<String> intervaltemplist = intervals;

		// With no mode stored, texts are dark grey and every tagged icon is grey yet clickable, so
		// flags can be edited before the first run.
		if (play == null) {
			nextTimerText.setTextColor(Color.DKGRAY);
			nextTimer1Text.setTextColor(Color.DKGRAY);
			nextTimer2Text.setTextColor(Color.DKGRAY);
			prevTimerText.setTextColor(Color.DKGRAY);
			prevTimer1Text.setTextColor(Color.DKGRAY);
			prevTimer2Text.setTextColor(Color.DKGRAY);
			// The lookup goes through RefereeUtils.getTaggedItem with the current list. The result
			// is cast to String and must be at least 11 characters long for the flag slices.
			if (vibrateNextIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibrateNextIcon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				// Only "Y" counts as on. "N", "0" and any other character show the off image.
				if (vibrate.equals("Y")) {
					vibrateNextIcon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
					vibrateNextIcon.setClickable(true);
				} else {
					vibrateNextIcon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
					vibrateNextIcon.setClickable(true);
				}
			}

			if (vibrateNext1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext1Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibrateNext1Icon.setClickable(true);
				} else {
					vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibrateNext1Icon.setClickable(true);
				}
			}

			if (vibrateNext2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext2Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibrateNext2Icon.setClickable(true);
				} else {
					vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibrateNext2Icon.setClickable(true);
				}
			}

			if (vibratePrevIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibratePrevIcon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibratePrevIcon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibratePrevIcon.setClickable(true);
				} else {
					vibratePrevIcon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibratePrevIcon.setClickable(true);
				}
			}

			if (vibratePrev1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev1Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibratePrev1Icon.setClickable(true);
				} else {
					vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibratePrev1Icon.setClickable(true);
                }
			}

			if (vibratePrev2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev2Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibratePrev2Icon.setClickable(true);
				} else {
					vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibratePrev2Icon.setClickable(true);
				}
			}

			if (soundNextIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundNextIcon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundNextIcon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundNextIcon.setClickable(true);
				} else {
					soundNextIcon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundNextIcon.setClickable(true);
				}
			}

			if (soundNext1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundNext1Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundNext1Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundNext1Icon.setClickable(true);
				} else {
					soundNext1Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundNext1Icon.setClickable(true);
				}
			}

			if (soundNext2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundNext2Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundNext2Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundNext2Icon.setClickable(true);
				} else {
					soundNext2Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundNext2Icon.setClickable(true);
				}
			}

			if (soundPrevIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundPrevIcon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundPrevIcon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundPrevIcon.setClickable(true);
				} else {
					soundPrevIcon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundPrevIcon.setClickable(true);
				}
			}

			if (soundPrev1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundPrev1Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundPrev1Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundPrev1Icon.setClickable(true);
				} else {
					soundPrev1Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundPrev1Icon.setClickable(true);
				}
			}

			if (soundPrev2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundPrev2Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundPrev2Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundPrev2Icon.setClickable(true);
				} else {
					soundPrev2Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundPrev2Icon.setClickable(true);
				}
			}


		} else if (play.equals("play")) {  //Timer play

			// Play mode: upcoming slot texts are white and their icons stay clickable, while past
			// texts are dark grey.
			nextTimerText.setTextColor(Color.WHITE);
			nextTimer1Text.setTextColor(Color.WHITE);
			nextTimer2Text.setTextColor(Color.WHITE);
			prevTimerText.setTextColor(Color.DKGRAY);
			prevTimer1Text.setTextColor(Color.DKGRAY);
			prevTimer2Text.setTextColor(Color.DKGRAY);
			// A vibrateOption of 1 gives colored vibrate icons in the upcoming slots, and any
			// other value gives grey ones. They are clickable either way.
			if (vibrateOption == 1) {
				if (vibrateNextIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNextIcon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNextIcon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibrateNextIcon.setClickable(true);
					} else {
						vibrateNextIcon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibrateNextIcon.setClickable(true);
					}
				}

				if (vibrateNext1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext1Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibrateNext1Icon.setClickable(true);
					} else {
						vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibrateNext1Icon.setClickable(true);
					}
				}

				if (vibrateNext2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext2Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibrateNext2Icon.setClickable(true);
					} else {
						vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibrateNext2Icon.setClickable(true);
					}
				}

			} else {
				if (vibrateNextIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNextIcon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNextIcon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibrateNextIcon.setClickable(true);
					} else {
						vibrateNextIcon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibrateNextIcon.setClickable(true);
					}
				}

				if (vibrateNext1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext1Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibrateNext1Icon.setClickable(true);
					} else {
						vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibrateNext1Icon.setClickable(true);
					}
				}

				if (vibrateNext2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext2Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibrateNext2Icon.setClickable(true);
					} else {
						vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibrateNext2Icon.setClickable(true);
					}
				}
			}

			// In play mode the past-slot vibrate icons are grey whatever the options, and they are
			// made unclickable.
			if (vibratePrevIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibratePrevIcon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibratePrevIcon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibratePrevIcon.setClickable(false);
				} else {
					vibratePrevIcon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibratePrevIcon.setClickable(false);
				}
			}

			if (vibratePrev1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev1Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibratePrev1Icon.setClickable(false);
				} else {
					vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibratePrev1Icon.setClickable(false);
				}
			}

			if (vibratePrev2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev2Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibratePrev2Icon.setClickable(false);
				} else {
					vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibratePrev2Icon.setClickable(false);
				}
			}

			// Upcoming sound icons follow the same pattern, colored when enableSound is true and
			// grey otherwise, clickable in both cases.
			if (enableSound == true) {
				if (soundNextIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNextIcon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNextIcon.setImageResource(R.drawable.ic_soundon_v24);
                        soundNextIcon.setClickable(true);
					} else {
						soundNextIcon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundNextIcon.setClickable(true);
					}
				}

				if (soundNext1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNext1Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNext1Icon.setImageResource(R.drawable.ic_soundon_v24);
                        soundNext1Icon.setClickable(true);
					} else {
						soundNext1Icon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundNext1Icon.setClickable(true);
					}
				}

				if (soundNext2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNext2Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNext2Icon.setImageResource(R.drawable.ic_soundon_v24);
                        soundNext2Icon.setClickable(true);
					} else {
						soundNext2Icon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundNext2Icon.setClickable(true);
					}
				}
			} else {
				if (soundNextIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNextIcon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNextIcon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundNextIcon.setClickable(true);
					} else {
						soundNextIcon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundNextIcon.setClickable(true);
					}
				}

				if (soundNext1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNext1Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNext1Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundNext1Icon.setClickable(true);
					} else {
						soundNext1Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundNext1Icon.setClickable(true);
					}
				}

				if (soundNext2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNext2Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNext2Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundNext2Icon.setClickable(true);
					} else {
						soundNext2Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundNext2Icon.setClickable(true);
					}
				}
			}

			// In play mode the past-slot sound icons are grey and unclickable, matching the past
			// vibrate icons.
			if (soundPrevIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundPrevIcon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundPrevIcon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundPrevIcon.setClickable(false);
				} else {
					soundPrevIcon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundPrevIcon.setClickable(false);
				}
			}

			if (soundPrev1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundPrev1Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundPrev1Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundPrev1Icon.setClickable(false);
				} else {
					soundPrev1Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundPrev1Icon.setClickable(false);
				}
			}

			if (soundPrev2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundPrev2Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundPrev2Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundPrev2Icon.setClickable(false);
				} else {
					soundPrev2Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundPrev2Icon.setClickable(false);
				}
			}

		} else if (play.equals("back")) {  //Timer back
			// Back mode mirrors play mode: past slots are white and editable, and upcoming slots
			// are dark grey.
			nextTimerText.setTextColor(Color.DKGRAY);
			nextTimer1Text.setTextColor(Color.DKGRAY);
			nextTimer2Text.setTextColor(Color.DKGRAY);
			prevTimerText.setTextColor(Color.WHITE);
			prevTimer1Text.setTextColor(Color.WHITE);
			prevTimer2Text.setTextColor(Color.WHITE);
			// In back mode the upcoming vibrate icons are grey and unclickable whatever the
			// options.
			if (vibrateNextIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibrateNextIcon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibrateNextIcon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibrateNextIcon.setClickable(false);
				} else {
					vibrateNextIcon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibrateNextIcon.setClickable(false);
				}
			}

			if (vibrateNext1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext1Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibrateNext1Icon.setClickable(false);
				} else {
					vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibrateNext1Icon.setClickable(false);
				}
			}

			if (vibrateNext2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext2Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibrateNext2Icon.setClickable(false);
				} else {
					vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibrateNext2Icon.setClickable(false);
				}
			}

			// In back mode the past vibrate icons are colored only when vibrateOption is 1 and are
			// clickable either way.
			if (vibrateOption == 1) {
				if (vibratePrevIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrevIcon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrevIcon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibratePrevIcon.setClickable(true);
					} else {
						vibratePrevIcon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibratePrevIcon.setClickable(true);
					}
				}

				if (vibratePrev1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev1Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibratePrev1Icon.setClickable(true);
					} else {
						vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibratePrev1Icon.setClickable(true);
					}
				}

				if (vibratePrev2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev2Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibratePrev2Icon.setClickable(true);
					} else {
						vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibratePrev2Icon.setClickable(true);
					}
				}

			} else {
				if (vibratePrevIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrevIcon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrevIcon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibratePrevIcon.setClickable(true);
					} else {
						vibratePrevIcon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibratePrevIcon.setClickable(true);
					}
				}

				if (vibratePrev1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev1Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibratePrev1Icon.setClickable(true);
					} else {
						vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibratePrev1Icon.setClickable(true);
					}
				}

				if (vibratePrev2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev2Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibratePrev2Icon.setClickable(true);
					} else {
						vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibratePrev2Icon.setClickable(true);
					}
				}
			}

			// In back mode the upcoming sound icons are grey and unclickable.
			if (soundNextIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundNextIcon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundNextIcon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundNextIcon.setClickable(false);
				} else {
					soundNextIcon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundNextIcon.setClickable(false);
				}
			}

			if (soundNext1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundNext1Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundNext1Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundNext1Icon.setClickable(false);
				} else {
					soundNext1Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundNext1Icon.setClickable(false);
				}
			}

			if (soundNext2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundNext2Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundNext2Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundNext2Icon.setClickable(false);
				} else {
					soundNext2Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundNext2Icon.setClickable(false);
				}
			}

			// In back mode the past sound icons are colored when enableSound is true, grey
			// otherwise, and clickable in both cases.
			if (enableSound == true) {
				if (soundPrevIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrevIcon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrevIcon.setImageResource(R.drawable.ic_soundon_v24);
                        soundPrevIcon.setClickable(true);
					} else {
						soundPrevIcon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundPrevIcon.setClickable(true);
					}
				}

				if (soundPrev1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrev1Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrev1Icon.setImageResource(R.drawable.ic_soundon_v24);
                        soundPrev1Icon.setClickable(true);
					} else {
						soundPrev1Icon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundPrev1Icon.setClickable(true);
					}
				}

				if (soundPrev2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrev2Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrev2Icon.setImageResource(R.drawable.ic_soundon_v24);
                        soundPrev2Icon.setClickable(true);
					} else {
						soundPrev2Icon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundPrev2Icon.setClickable(true);
					}
				}

			} else {
				if (soundPrevIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrevIcon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrevIcon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundPrevIcon.setClickable(true);
					} else {
						soundPrevIcon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundPrevIcon.setClickable(true);
					}
				}

				if (soundPrev1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrev1Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrev1Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundPrev1Icon.setClickable(true);
					} else {
						soundPrev1Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundPrev1Icon.setClickable(true);
					}
				}

				if (soundPrev2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrev2Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrev2Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundPrev2Icon.setClickable(true);
					} else {
						soundPrev2Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundPrev2Icon.setClickable(true);
					}
				}
			}

		} else if (play.equals("pause")) {  //Timer pause
			// Pause mode: every text is white, and every tagged icon is clickable and colored
			// according to the global options.
			nextTimerText.setTextColor(Color.WHITE);
			nextTimer1Text.setTextColor(Color.WHITE);
			nextTimer2Text.setTextColor(Color.WHITE);
			prevTimerText.setTextColor(Color.WHITE);
			prevTimer1Text.setTextColor(Color.WHITE);
			prevTimer2Text.setTextColor(Color.WHITE);
			// With vibrateOption 1, all six vibrate icons are drawn in color.
			if (vibrateOption == 1) {
				if (vibrateNextIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNextIcon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNextIcon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibrateNextIcon.setClickable(true);
					} else {
						vibrateNextIcon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibrateNextIcon.setClickable(true);
					}
				}

				if (vibrateNext1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext1Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibrateNext1Icon.setClickable(true);
					} else {
						vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibrateNext1Icon.setClickable(true);
					}
				}

				if (vibrateNext2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext2Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibrateNext2Icon.setClickable(true);
					} else {
						vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibrateNext2Icon.setClickable(true);
					}
				}

				if (vibratePrevIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrevIcon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrevIcon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibratePrevIcon.setClickable(true);
					} else {
						vibratePrevIcon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibratePrevIcon.setClickable(true);
					}
				}

				if (vibratePrev1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev1Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibratePrev1Icon.setClickable(true);
					} else {
						vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibratePrev1Icon.setClickable(true);
					}
				}

				if (vibratePrev2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev2Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateon_v24);
                        vibratePrev2Icon.setClickable(true);
					} else {
						vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateoff_v24);
                        vibratePrev2Icon.setClickable(true);
					}
				}

			} else {
				// With vibration off, the same six vibrate icons are grey but stay clickable, so
				// flags can still be changed.
				if (vibrateNextIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNextIcon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNextIcon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibrateNextIcon.setClickable(true);
					} else {
						vibrateNextIcon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibrateNextIcon.setClickable(true);
					}
				}

				if (vibrateNext1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext1Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibrateNext1Icon.setClickable(true);
					} else {
						vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibrateNext1Icon.setClickable(true);
					}
				}

				if (vibrateNext2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext2Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibrateNext2Icon.setClickable(true);
					} else {
						vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibrateNext2Icon.setClickable(true);
					}
				}

				if (vibratePrevIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrevIcon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrevIcon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibratePrevIcon.setClickable(true);
					} else {
						vibratePrevIcon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibratePrevIcon.setClickable(true);
					}
				}

				if (vibratePrev1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev1Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibratePrev1Icon.setClickable(true);
					} else {
						vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibratePrev1Icon.setClickable(true);
					}
				}

				if (vibratePrev2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev2Icon, intervaltemplist);

					String vibrate = mystring.substring(10, 11);

					if (vibrate.equals("Y")) {
						vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                        vibratePrev2Icon.setClickable(true);
					} else {
						vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                        vibratePrev2Icon.setClickable(true);
					}
				}
			}

			// With sound enabled, all six sound icons are drawn in color and clickable.
			if (enableSound == true) {
				if (soundNextIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNextIcon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNextIcon.setImageResource(R.drawable.ic_soundon_v24);
                        soundNextIcon.setClickable(true);
					} else {
						soundNextIcon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundNextIcon.setClickable(true);
					}
				}

				if (soundNext1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNext1Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNext1Icon.setImageResource(R.drawable.ic_soundon_v24);
                        soundNext1Icon.setClickable(true);
					} else {
						soundNext1Icon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundNext1Icon.setClickable(true);
					}
				}

				if (soundNext2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNext2Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNext2Icon.setImageResource(R.drawable.ic_soundon_v24);
                        soundNext2Icon.setClickable(true);
					} else {
						soundNext2Icon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundNext2Icon.setClickable(true);
					}
				}

				if (soundPrevIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrevIcon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrevIcon.setImageResource(R.drawable.ic_soundon_v24);
                        soundPrevIcon.setClickable(true);
					} else {
						soundPrevIcon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundPrevIcon.setClickable(true);
					}
				}

				if (soundPrev1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrev1Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrev1Icon.setImageResource(R.drawable.ic_soundon_v24);
                        soundPrev1Icon.setClickable(true);
					} else {
						soundPrev1Icon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundPrev1Icon.setClickable(true);
					}
				}

				if (soundPrev2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrev2Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrev2Icon.setImageResource(R.drawable.ic_soundon_v24);
                        soundPrev2Icon.setClickable(true);
					} else {
						soundPrev2Icon.setImageResource(R.drawable.ic_soundoff_v24);
                        soundPrev2Icon.setClickable(true);
					}
				}

			} else {
				// With sound disabled, the six sound icons are grey but stay clickable.
				if (soundNextIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNextIcon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNextIcon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundNextIcon.setClickable(true);
					} else {
						soundNextIcon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundNextIcon.setClickable(true);
					}
				}

				if (soundNext1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNext1Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNext1Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundNext1Icon.setClickable(true);
					} else {
						soundNext1Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundNext1Icon.setClickable(true);
					}
				}

				if (soundNext2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundNext2Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundNext2Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundNext2Icon.setClickable(true);
					} else {
						soundNext2Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundNext2Icon.setClickable(true);
					}
				}

				if (soundPrevIcon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrevIcon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrevIcon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundPrevIcon.setClickable(true);
					} else {
						soundPrevIcon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundPrevIcon.setClickable(true);
					}
				}

				if (soundPrev1Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrev1Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrev1Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundPrev1Icon.setClickable(true);
					} else {
						soundPrev1Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundPrev1Icon.setClickable(true);
					}
				}

				if (soundPrev2Icon.getTag() != null) {
					String mystring = (String) RefereeUtils.getTaggedItem(soundPrev2Icon, intervaltemplist);

					String sound = mystring.substring(9, 10);

					if (sound.equals("Y")) {
						soundPrev2Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                        soundPrev2Icon.setClickable(true);
					} else {
						soundPrev2Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                        soundPrev2Icon.setClickable(true);
					}
				}
			}

		} else {   //any other state
			// Any other stored mode dims every text and draws every tagged icon grey and
			// unclickable, so no flag can be changed.
			nextTimerText.setTextColor(Color.DKGRAY);
			nextTimer1Text.setTextColor(Color.DKGRAY);
			nextTimer2Text.setTextColor(Color.DKGRAY);
			prevTimerText.setTextColor(Color.DKGRAY);
			prevTimer1Text.setTextColor(Color.DKGRAY);
			prevTimer2Text.setTextColor(Color.DKGRAY);
			if (vibrateNextIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibrateNextIcon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibrateNextIcon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibrateNextIcon.setClickable(false);
				} else {
					vibrateNextIcon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibrateNextIcon.setClickable(false);
				}
			}

			if (vibrateNext1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext1Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibrateNext1Icon.setClickable(false);
				} else {
					vibrateNext1Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibrateNext1Icon.setClickable(false);
				}
			}

			if (vibrateNext2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibrateNext2Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibrateNext2Icon.setClickable(false);
				} else {
					vibrateNext2Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibrateNext2Icon.setClickable(false);
				}
			}

			if (vibratePrevIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibratePrevIcon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibratePrevIcon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibratePrevIcon.setClickable(false);
				} else {
					vibratePrevIcon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibratePrevIcon.setClickable(false);
				}
			}

			if (vibratePrev1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev1Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibratePrev1Icon.setClickable(false);
				} else {
					vibratePrev1Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibratePrev1Icon.setClickable(false);
				}
			}

			if (vibratePrev2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(vibratePrev2Icon, intervaltemplist);

				String vibrate = mystring.substring(10, 11);

				if (vibrate.equals("Y")) {
					vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateon_grey_v24);
                    vibratePrev2Icon.setClickable(false);
				} else {
					vibratePrev2Icon.setImageResource(R.drawable.ic_vibrateoff_grey_v24);
                    vibratePrev2Icon.setClickable(false);
				}
			}

			// The sound icons in this fallback case are locked the same way as the vibrate icons
			// above.
			if (soundNextIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundNextIcon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundNextIcon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundNextIcon.setClickable(false);
				} else {
					soundNextIcon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundNextIcon.setClickable(false);
				}
			}

			if (soundNext1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundNext1Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundNext1Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundNext1Icon.setClickable(false);
				} else {
					soundNext1Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundNext1Icon.setClickable(false);
				}
			}

			if (soundNext2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundNext2Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundNext2Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundNext2Icon.setClickable(false);
				} else {
					soundNext2Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundNext2Icon.setClickable(false);
				}
			}

			if (soundPrevIcon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundPrevIcon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundPrevIcon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundPrevIcon.setClickable(false);
				} else {
					soundPrevIcon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundPrevIcon.setClickable(false);
				}
			}

			if (soundPrev1Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundPrev1Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundPrev1Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundPrev1Icon.setClickable(false);
				} else {
					soundPrev1Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundPrev1Icon.setClickable(false);
				}
			}

			if (soundPrev2Icon.getTag() != null) {
				String mystring = (String) RefereeUtils.getTaggedItem(soundPrev2Icon, intervaltemplist);

				String sound = mystring.substring(9, 10);

				if (sound.equals("Y")) {
					soundPrev2Icon.setImageResource(R.drawable.ic_soundon_grey_v24);
                    soundPrev2Icon.setClickable(false);
				} else {
					soundPrev2Icon.setImageResource(R.drawable.ic_soundoff_grey_v24);
                    soundPrev2Icon.setClickable(false);
				}
			}
		}

	}

	/**
	 * Builds and shows a consent form from the cached form spec, passing a ready listener and the
	 * same kind of load listener used in onCreate. The main-thread check throws
	 * IllegalStateException on any other thread, after the listeners are created but before the
	 * cache is read. When no spec is cached, a ConsentError is reported and no form is shown.
	 */
	public final void loadConsentForm() {

		// Loads a consent form. Must be called on the main thread.
        FormReadyListener f = new FormReadyListener(11, activity);
        AdLoadListener l = new AdLoadListener(this);
		FormLoader formLoader = (FormLoader) ((LazyProvider) ConsentGraph.of(this).formLoaderProvider).get();
		Handler mainHandler = MainThread.handler;
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be call on main thread.");
		}
		// A null spec takes the error path. Otherwise the spec is attached to the host before the
		// presenter's load is called.
		FormSpec formSpec = (FormSpec) formLoader.cachedForm.get();
		if (formSpec == null) {
			new ConsentError("No available form can be built.", 3).report();
		} else {
			FormHost formHost = (FormHost) formLoader.hostProvider.get();
			formHost.formSpec = formSpec;
			((FormPresenter) ((LazyProvider) formHost.components().presenterProvider).get()).load(f, l);
		}
	}

}
