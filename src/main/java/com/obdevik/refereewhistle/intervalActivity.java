/*
 * Lets the user build and edit the timed alert entries that TimerService reads on each tick. Each
 * entry is an 11-character string: HH:mm:ss, then a colour letter Y, W or G, then a sound flag and
 * a vibrate flag, as addInterval writes them. The list lives in the field intervals and is saved
 * as a string set under the Intervals preference key; the toggle methods reload it from
 * preferences before rewriting it. Redrawing is done by posting an IntervalListRefresher with mode
 * 0, 1 or 2 on the progress bar. onCreate also sets up the pickers, radio buttons, a randomly
 * placed banner ad and the colour stored under strColor.
 */
package com.obdevik.refereewhistle;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.google.android.gms.ads.MobileAds;

import f.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

import app.referee.ui.IntervalListRefresher;
import app.referee.ui.IntervalRateDialogListener;
import app.referee.ui.NoopCallback;
import app.referee.ui.ZeroPadFormatter;

import r1.g_2;
import r1.h_2;
import r1.i_2;
import r1.k_2;

public class intervalActivity extends m_2 {
	public NumberPicker nrhour, nrminute, nrsecond;
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	public k_2 adView;
	public LinearLayout adContainer;
	public String adPosition;
	public LinearLayout templateLayout;
	public RadioButton everyRadio;
	public RadioButton whenRadio;
	public ArrayList intervals = new ArrayList();
	public ProgressBar progressBar;	

   /**
    * Starts refereeActivity and finishes this screen, so going back from there does not return
    * here; onBackPressed does the same.
    */
   public void clickimgBack(View view) {
		vibrateIfEnabled(30);
			Intent intent = new Intent(this, refereeActivity.class);
			startActivity(intent);
			finish();
   }


   /**
    * Each dialog button gets an IntervalRateDialogListener with this activity, plus 1 for yes or 0
    * for no.
    */
   public void clickimgGopro(View view) {
	new AlertDialog.Builder(this).setTitle(R.string.gopro).setMessage(R.string.gopro2)
				.setPositiveButton(android.R.string.yes, new IntervalRateDialogListener(this,1))
				.setNegativeButton(android.R.string.no, new IntervalRateDialogListener(this,0)).setIcon(android.R.drawable.ic_dialog_alert).show();
   }      

   ImageButton imgBack;

    @Override
	   public final void onBackPressed() {

		vibrateIfEnabled(30);
		Intent intent = new Intent(this, refereeActivity.class);
		startActivity(intent);
		finish();
	   }

	/**
	 * Zero-pads each part to two digits, so addInterval(1, 5, 0, "WHITE") stores 01:05:00WYY. The
	 * three known colours always start with sound and vibrate set to Y, and any other yw adds no
	 * suffix.
	 */
	public final void addInterval(int hour, int minute, int second, String yw){
		
		String hourString = "";
		String minuteString;
		String secondString;
		
		// A negative hour leaves all three parts empty, so the time string is just the two colons.
		if (hour >=0) {
			if (hour < 10) {
				hourString = "0" + hour;
			} else {
				hourString = "" + hour;
			}
			if (minute < 10) {
				minuteString = "0" + minute;
			} else {
				minuteString = "" + minute;
			}
			if (second < 10) {
				secondString = "0" + second;
			} else {
				secondString = "" + second;
			}			
		} else {
			secondString = "";
			minuteString = "";
		}
		String timeString = hourString + ":" + minuteString + ":" + secondString;
		String saveString = timeString;

		if (yw.equals("YELLOW")) {
			saveString += "YYY";
		}

		if (yw.equals("WHITE")) {
			saveString += "WYY";
		}
		
		if (yw.equals("GRAY")) {
			saveString += "GYY";
		}		

		// An entry counts as a duplicate if it contains this time followed by any colour letter,
		// so each time holds at most one entry whatever its colour. A duplicate is dropped without
		// notice.
		int exists = 0;
		for (int i = 0; i < intervals.size() ; i++) {
			if (((String) intervals.get(i)).contains(timeString + "Y")
			|| ((String) intervals.get(i)).contains(timeString + "W")
			|| ((String) intervals.get(i)).contains(timeString + "G")){
				exists = 1;
			}
		}
		
		if (exists != 1){
			intervals.add(saveString);
			// The list is sorted, but the HashSet written to preferences keeps no order, so every
			// reader sorts again after loading; commit writes synchronously.
			Collections.sort(intervals);
			java.util.Set<String> set = new HashSet<String>(intervals);
			preferencesEditor.putStringSet("Intervals", set).commit();	
		}	
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.intervaltraining);


		MobileAds.a(this, new NoopCallback());
		// The ad goes into one of two containers chosen at random, and the collapsible extra
		// records whether that container is the top or the bottom one.
		if (new Random().nextInt(2) == 0) {
			(adContainer = findViewById(R.id.adContainerView2)).setVisibility(View.GONE);
			adContainer = findViewById(R.id.adContainerView);
			adPosition = "top";
		} else {
			(adContainer = findViewById(R.id.adContainerView)).setVisibility(View.GONE);
			adContainer = findViewById(R.id.adContainerView2);
			adPosition = "bottom";
		}
		adView = new k_2(this);
		adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		adContainer.addView(adView);
		Bundle extras = new Bundle();
		extras.putString("collapsible", adPosition);
		g_2 adRequest = new g_2().a(extras);
		h_2 adLoader = new h_2(adRequest);
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Ad width in density-independent pixels, truncated from pixel width divided by density.
		int adWidth = (int) (widthPixels / density);
		i_2 adSize = i_2.a(this, adWidth);
		adView.setAdSize(adSize);
		adView.a(adLoader);

		 nrhour = findViewById(R.id.nrhour);
		 nrminute = findViewById(R.id.nrminute);
		 nrsecond = findViewById(R.id.nrsecond);

		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		preferencesEditor = preferences.edit();

		templateLayout = findViewById(R.id.lltemplate);	
		everyRadio = findViewById(R.id.radioEvery);
		whenRadio = findViewById(R.id.radioWhen);

        progressBar = findViewById(R.id.prg_interval);
		
		// Set radio buttons
		whenRadio.setChecked(true);
		everyRadio.setChecked(false);
		everyRadio.setText(R.string.radio_every);
		whenRadio.setText(R.string.radio_when);
		whenRadio.setTextColor(Color.YELLOW);

        progressBar.setVisibility(View.INVISIBLE);
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		preferencesEditor = preferences.edit();


		// Set hour min & max
		nrhour.setMaxValue(23);
		nrhour.setMinValue(0);
		
		
		// Set min min & max
		nrminute.setMaxValue(59);
		nrminute.setMinValue(0);

		
		// Set second min & max
		nrsecond.setMaxValue(59);
		nrsecond.setMinValue(0);


		nrhour.setFormatter(new ZeroPadFormatter(0));
		nrminute.setFormatter(new ZeroPadFormatter(1));
		nrsecond.setFormatter(new ZeroPadFormatter(2));
		
		java.util.Set<String> set = new HashSet<String>();

			set = preferences.getStringSet("Intervals", null);
	
			// A missing key leaves intervals empty.
			if (set != null) {
				// An empty set prints as [], so an empty stored list posts the mode 0 refresher
				// instead of loading; any other set is copied and sorted into intervals.
				if(set.toString().contains("[]")) {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.post(new IntervalListRefresher(this,0));
					progressBar.setVisibility(View.INVISIBLE);
				}
				else {					
					intervals.addAll(set);
					Collections.sort(intervals);
				}
			}
		
	  // Posts the mode 2 refresher once the initial list is in place.
	  refreshIntervals();

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		int strColor = Color.parseColor(preferences.getString("strColor", "#008577"));
		m().a1(new ColorDrawable(strColor));

	}

	public final void vibrateIfEnabled(int i) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// A missing vibrate key counts as on here, and the duration is fixed at 30 ms.
		if(preferences.getInt("vibrate", 1) == 1) {
		Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		int duration = 30;
		v.vibrate(duration);
		}
	}

	public void click_clearmem(View view)
	{
		// Posts the mode 0 refresher, then the mode 2 one through refreshIntervals; posted
		// runnables run later on the UI thread in the order they were posted.
		vibrateIfEnabled(30); progressBar.setVisibility(View.VISIBLE); progressBar.post(new IntervalListRefresher(this,0)); progressBar.setVisibility(View.INVISIBLE); refreshIntervals();	
	}

	public void click_addinterval(View view)
	{
		// Unlike the other callers, this leaves the progress bar visible after posting the mode 1
		// refresher.
		vibrateIfEnabled(30); progressBar.setVisibility(View.VISIBLE); progressBar.post(new IntervalListRefresher(this,1));
	}

	public final void refreshIntervals(){
		progressBar.setVisibility(View.VISIBLE); progressBar.post(new IntervalListRefresher(this,2));	progressBar.setVisibility(View.INVISIBLE);
	}


	public void clicksoundonoff(View view)
	{
		java.util.Set<String> set = new HashSet<String>();

			set = preferences.getStringSet("Intervals", null);
	
			// The stored set is reloaded and sorted first, so the toggle works on the saved
			// entries.
			if (set != null) {
				intervals.clear();	
				intervals.addAll(set);
				Collections.sort(intervals);
				preferencesEditor.putStringSet("Intervals", set).commit();
			}

			if(intervals.size() != 0) {
				
				int size = intervals.size();
				ArrayList templist = new ArrayList();
				String tempString = "";
				// The state defaults to N and is flipped after each use, so successive presses
				// alternate N, Y, N.
				String state = preferences.getString("clicksoundonoff", "N");
				String tempString2 = "";
				String tempString3 = "";
				
				// Keeps the time and colour, replaces the sound flag at index 9 with the state,
				// and keeps the vibrate flag. With state N, 00:45:00WYY becomes 00:45:00WNY. An
				// entry shorter than 11 characters makes substring throw
				// StringIndexOutOfBoundsException.
				for (int i = 0; i < size; i++){
					tempString = intervals.get(i).toString();		
					tempString2 = tempString.substring(8,9);
					tempString3 = tempString.substring(0,8) + tempString2 + state + tempString.substring(10,11);
					templist.add(tempString3);
					}
					intervals.clear();
					intervals = templist;
					if (state.equals("N")) {
						preferencesEditor.putString("clicksoundonoff", "Y").commit();
					}
					else {
						preferencesEditor.putString("clicksoundonoff", "N").commit();
					}						


					refreshIntervals();
				}	
	}


	/**
	 * Only swaps the icon to match the current enablesound value and leaves the preference itself
	 * unchanged; icons are looked up by name among the app's drawables.
	 */
	public void clicksound(View view)
	{
		vibrateIfEnabled(30);
		if (preferences.getBoolean("enablesound", false)) {
			((ImageView) view).setImageResource(getResources().getIdentifier("ic_soundoff_v24", "drawable", "com.obdevik.refereewhistle"));
			}
		else{
			((ImageView) view).setImageResource(getResources().getIdentifier("ic_soundon_v24", "drawable", "com.obdevik.refereewhistle"));
			}

	}
	
	public void clickvibrate2(View view)
	{
		vibrateIfEnabled(30);
		// A missing vibrate key counts as 0 here, unlike vibrateIfEnabled, where it counts as 1.
		if(preferences.getInt("vibrate", 0) == 1) {
			((ImageView) view).setImageResource(getResources().getIdentifier("ic_vibrateoff_v24", "drawable", "com.obdevik.refereewhistle"));
			}
		else{
			((ImageView) view).setImageResource(getResources().getIdentifier("ic_vibrateon_v24", "drawable", "com.obdevik.refereewhistle"));
			}
	}

	
	public void clickvibrateonoff(View view)
	{
		java.util.Set<String> set = new HashSet<String>();

			set = preferences.getStringSet("Intervals", null);
	
			if (set != null) {
				intervals.clear();	
				intervals.addAll(set);
				Collections.sort(intervals);
				preferencesEditor.putStringSet("Intervals", set).commit();
			}

			if(intervals.size() != 0) {
				
				int size = intervals.size();
				ArrayList templist = new ArrayList();
				String tempString = "";
				// Alternates in the same way as clicksoundonoff, but under its own key,
				// clickvibrateonoff.
				String state = preferences.getString("clickvibrateonoff", "N");
				String tempString2 = "";
				String tempString3 = "";
				
				// Rewrites index 10, the vibrate flag, so with state N, 00:45:00WYY becomes
				// 00:45:00WYN.
				for (int i = 0; i < size; i++){
					tempString = intervals.get(i).toString();		
					tempString2 = tempString.substring(8,9);
					tempString3 = tempString.substring(0,8) + tempString2 + tempString.substring(9,10) + state;
					templist.add(tempString3);
					}
					intervals.clear();
					intervals = templist;
				if (state.equals("N")) {
					preferencesEditor.putString("clickvibrateonoff", "Y").commit();
				}
				else {
					preferencesEditor.putString("clickvibrateonoff", "N").commit();
				}						
					// The rewritten list is sorted and saved back as the Intervals set before the
					// display is refreshed.
					Collections.sort(intervals);
					java.util.Set<String> set2 = new HashSet<String>(intervals);
					preferencesEditor.putStringSet("Intervals", set2).commit();
					refreshIntervals();
				}	
	}

}
