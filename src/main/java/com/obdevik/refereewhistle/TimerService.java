/*
 * Runs a foreground service that drives a one-second tick and turns each tick into alerts and a
 * broadcast. onCreate loads the default preferences, starts a Timer that runs a TimerTickTask
 * built with this service, prepares the broadcast intent and posts a persistent notification.
 * onDestroy cancels the Timer so ticks stop with the service. broadcastTime takes a time string
 * and elapsed milliseconds, shows the time in the notification, and matches it against the entries
 * stored under the Intervals preference key. It then plays the whistle or vibrates as the matched
 * entry's flags say, and broadcasts the time.
 */
package com.obdevik.refereewhistle;

import a0.f_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import app.referee.ui.MediaCompletionListener;
import app.referee.ui.TimerTickTask;

import d0.b_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Timer;

import r.s_2;

public class TimerService extends Service {
	public static final int DEFAULT_VALUE = 0;
	// The main screen's receiver takes the ticks only from this app.
	public static final int receiverFlags = Context.RECEIVER_NOT_EXPORTED;
	public final Handler handler = new Handler();
	public Timer timer = null;

	public SimpleDateFormat timeFormat;
	public long elapsedMillis;
	public Date startTime, endTime;
	public Calendar calendar;
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	public String lastTime;
	public Intent broadcastIntent;

	/**
	 * The same id is used for the foreground start and for every notify call, so each tick's
	 * update replaces the one notification instead of adding another.
	 */
	public final int notificationId = 1;
	public NotificationManager notificationManager;
	public s_2 notificationBuilder;
	/**
	 * Raw list of entry strings, rebuilt from preferences on each broadcastTime call; if the key
	 * is missing it keeps its previous contents.
	 */
	public final ArrayList intervals = new ArrayList();

	@Override
	public final void onCreate() {
		super.onCreate();
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		preferencesEditor = preferences.edit();

		calendar = Calendar.getInstance();
		timeFormat = new SimpleDateFormat("HH:mm:ss");
		timer = new Timer();
		// The first run comes after 5 ms and then one every 1000 ms at a fixed rate, so a late run
		// is followed by quicker ones that catch up instead of drifting.
		timer.scheduleAtFixedRate(new TimerTickTask(this), 5, 1000);
		// This one intent object is reused for every tick, and its extras are overwritten each
		// time.
		broadcastIntent = new Intent("com.obdevik.refereewhistle.receiver");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			NotificationChannel channel = f_2.d();
			f_2.B(channel);
			f_2.D(channel);
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.createNotificationChannel(channel);

			Intent notificationIntent = new Intent(this, refereeActivity.class);
			// Tapping the notification opens refereeActivity in a new task with any existing task
			// cleared; FLAG_IMMUTABLE stops whoever receives the pending intent from altering it.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

			// The builder is kept in a field so broadcastTime can change its text and rebuild the
			// notification on each tick.
			notificationBuilder = new s_2(this, "com.obdevik.refereewhistle");
			notificationBuilder.c(2);
			notificationBuilder.q.icon = R.mipmap.fluit1;
			notificationBuilder.e = s_2.b("Tick to return");
			notificationBuilder.i = 1;
			notificationBuilder.m = "service";
			notificationBuilder.g = pendingIntent;
			Notification notification = notificationBuilder.a();
			// From API 29 the notification goes through b_2.g with the same id; on API 26 to 28
			// startForeground is called directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				b_2.g(this, notificationId, notification);
			} else {
				startForeground(notificationId, notification);
			}
		}
		else {
			startForeground(notificationId, new Notification());
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
        timer.cancel();
	}

	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Must only run after onCreate, because it uses the preferences, the editor and the broadcast
	 * intent set there, and on API 26 and above also the builder and manager.
	 */
	public final void broadcastTime(String time, long elapsedMillis) {
		// Below API 26 the service runs with the empty Notification from onCreate: nothing to update.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationBuilder.f = s_2.b(time);
			notificationManager.notify(notificationId, notificationBuilder.a());
		}
		java.util.Set<String> set = new HashSet<String>();
		// A stored set keeps no order, so it is copied into the list and sorted; a missing key
		// leaves intervals unchanged.
		set = preferences.getStringSet("Intervals", null);
		if (set != null) {
			intervals.clear();
			intervals.addAll(set);
			Collections.sort(intervals);
			preferencesEditor.putStringSet("Intervals", set).commit();
		}			
		if (intervals.size() != 0){
			// The text of the whole list is searched, so a match can fall anywhere in it, and the
			// entry taken is the 11 characters starting at the first match.
			if (Arrays.asList(intervals).toString().contains(time)) {
				// entry layout: HH:mm:ss followed by colour, sound and vibrate flags
				String entry = Arrays.asList(intervals).toString().substring(Arrays.asList(intervals).toString().indexOf(time),Arrays.asList(intervals).toString().indexOf(time)+11);
				// Each template rebuilds the entry with one position forced to G, Y or Y, and
				// equality means that position already held that letter. For entry 00:45:00WYN the
				// gray form is 00:45:00GYN (no match), the sound form 00:45:00WYN (match) and the
				// vibrate form 00:45:00WYY (no match), so only the whistle plays.
				String grayEntry =  time + "G" + entry.substring(9,11);
				String soundEntry =  time + entry.substring(8,9) + "Y" + entry.substring(10,11);
				String vibrateEntry =  time + entry.substring(8,10) + "Y";
				// Gray entries never whistle; the vibrate check below ignores colour.
				if (!entry.equals(grayEntry)){
					if (entry.equals(soundEntry)) {
						// Sound also needs the enablesound switch, which is off when the key is
						// missing.
						if (preferences.getBoolean("enablesound", false)) {
							MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.scheids_fluit);
							mediaPlayer.start();
							mediaPlayer.setOnCompletionListener(new MediaCompletionListener(0));
						}

					}
				}	
				if (entry.equals(vibrateEntry)) {
					// Vibration also needs the vibrate preference to equal 1; a missing key counts
					// as 0 here.
					if (((preferences.getInt("vibrate", DEFAULT_VALUE)) == 1)){
						Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
						v.vibrate(200);
					}
				}
			}
		}
			// One broadcast a tick, with this tick's time and ms, for this app alone.
			broadcastIntent.putExtra("time", time);
			broadcastIntent.putExtra("ms", elapsedMillis);
			broadcastIntent.setPackage("com.obdevik.refereewhistle");
			sendBroadcast(broadcastIntent);
	}

}
