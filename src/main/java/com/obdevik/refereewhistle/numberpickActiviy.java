/*
 * Time picker screen that edits an hours, minutes and seconds value kept in the default
 * preferences. onCreate shows the "time" intent extra in tv_big_timer, fills the three pickers
 * from "numberpickerhour", "numberpickerminute" and "numberpickersecond" through setupPickers, and
 * attaches a NumberPickChangeListener with index 0, 1 or 2 to each. The buttons call saveTime with
 * either the shown text or "00:00:00" plus a field selector. saveTime stores the chosen fields,
 * recomputes the total in "long_hours" as milliseconds, and reloads the pickers. Leaving the
 * screen starts refereeActivity and finishes this one.
 */
package com.obdevik.refereewhistle;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import f.m_2;

import java.util.Random;

import app.referee.ui.NoopCallback;
import app.referee.ui.NumberPickChangeListener;
import app.referee.ui.NumberPickDialogListener;
import app.referee.ui.NumberPickerFormatter;

import r1.g_2;
import r1.h_2;
import r1.i_2;
import r1.k_2;

public class numberpickActiviy extends m_2 {
	public NumberPicker np_hour;
	public NumberPicker np_minute;
	public NumberPicker np_second;
	public TextView tv_big_timer;
	/**
	 * Both prefs and prefsEditor are replaced on every setupPickers call; saveTime uses whichever
	 * editor is current and commits after each put.
	 */
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public LinearLayout adContainerView;
	public k_2 adView;
	/**
	 * Stores all three fields from the text in tv_big_timer, which must follow the "HH:MM:SS"
	 * layout that saveTime parses by position.
	 */
	public void click_save_time (View view) {
		// save/set_full_time				
		saveTime(tv_big_timer.getText().toString(), "time");
	}
	/**
	 * Each zero button passes "00:00:00" with one selector, so only that field becomes 0 and the
	 * others keep their stored values; click_set_time_zero zeroes all three.
	 */
	public void click_set_hours_zero (View view) {				
		saveTime("00:00:00", "hours");
	}
	public void click_set_minutes_zero (View view) {				
		saveTime("00:00:00", "minutes");
	}
	public void click_set_seconds_zero (View view) {				
		saveTime("00:00:00", "seconds");
	}
	public void click_set_time_zero (View view) {				
		saveTime("00:00:00", "time");
	}		
	/**
	 * Starts a fresh refereeActivity and then finishes, instead of only returning to whatever lies
	 * below in the back stack.
	 */
	public void clickimgBack(View view){
		Intent go = new Intent(numberpickActiviy.this, refereeActivity.class);
		startActivity(go);
		finish();
	}
	public void clickimgGopro(View view){
		// Yes and no go to NumberPickDialogListener codes 1 and 0.
		new AlertDialog.Builder(this)
		.setTitle(R.string.gopro)
		.setMessage(R.string.gopro2)
		.setPositiveButton(android.R.string.yes, new NumberPickDialogListener(this, 1))
		.setNegativeButton(android.R.string.no, new NumberPickDialogListener(this, 0))
		.setIcon(android.R.drawable.ic_dialog_alert)
		.show();
	}
	@Override
	public final void onBackPressed() {
		Intent go = new Intent(numberpickActiviy.this, refereeActivity.class);
		startActivity(go);
		finish();
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numberpick_popup);

		// AdView
		MobileAds.a(this, new NoopCallback());
		// show top or bottom advertisement, random!
		if (new Random().nextInt(2) == 0) {			
			adContainerView = findViewById(R.id.adContainerView2);
			adContainerView.setVisibility(View.GONE);
			adContainerView = findViewById(R.id.adContainerView);
		}else{
			adContainerView = findViewById(R.id.adContainerView);
			adContainerView.setVisibility(View.GONE);
			adContainerView = findViewById(R.id.adContainerView2);			
		}
		adView = new k_2(this);
		adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		adContainerView.addView(adView);
		// Unlike the notes and card screens, this request carries no extras bundle, so no
		// "collapsible" value is sent.
		g_2 adRequest = new g_2();
		h_2 adRequestCollapsibleBannerBottom =
				new h_2(adRequest);

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Screen width in dp is pixels divided by density, truncated; for example, 720 px at
		// density 2.0 gives 360.
		int adWidth = (int) (widthPixels / density);		
		i_2 adSize = i_2.a(this, adWidth);		
		adView.setAdSize(adSize);
		adView.a(adRequestCollapsibleBannerBottom);

		SharedPreferences colorPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		int chosen_color = Color.parseColor(colorPrefs.getString("strColor", "#008577"));
		m().a1(new ColorDrawable(chosen_color));
		np_hour = findViewById(R.id.nrhour);
		np_minute = findViewById(R.id.nrminute);
		np_second = findViewById(R.id.nrsecond);
		tv_big_timer = findViewById(R.id.tv_timer_small);
		// get the built-in shared preferences
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();		
		// Null when the starting intent has no "time" extra; the extra only sets the text view,
		// and the pickers take the stored values.
		final String sFullTime = getIntent().getStringExtra("time");
		tv_big_timer.setText(sFullTime);
		setupPickers();
		np_hour.setOnValueChangedListener(new NumberPickChangeListener(this, 0));
		np_minute.setOnValueChangedListener(new NumberPickChangeListener(this, 1));
		np_second.setOnValueChangedListener(new NumberPickChangeListener(this, 2));
	}	
	/**
	 * Parses by fixed offsets: characters 0-1 are hours, 3-4 minutes and 6-7 seconds, and the
	 * separators are ignored; shorter text throws StringIndexOutOfBoundsException and non-digits
	 * throw NumberFormatException.
	 */
	public final void saveTime(String value, String update) {
		int sconds_hour = Integer.parseInt(value.substring(0, 2));
		int sconds_minute = Integer.parseInt(value.substring(3, 5));
		int sconds_second = Integer.parseInt(value.substring(6, 8));				
		// The update selector picks the keys written: "time" writes all three, and "hours",
		// "minutes" or "seconds" write one each; any other value writes none, but the total is
		// still recomputed.
		if (update.equals("time")) {
			prefsEditor.putInt("numberpickerhour", sconds_hour).commit();
			prefsEditor.putInt("numberpickerminute", sconds_minute).commit();
			prefsEditor.putInt("numberpickersecond", sconds_second).commit();
		}
		if (update.equals("hours")) {
			prefsEditor.putInt("numberpickerhour", sconds_hour).commit();
		}
		if (update.equals("minutes")) {
			prefsEditor.putInt("numberpickerminute", sconds_minute).commit();
		}	
		if (update.equals("seconds")) {
			prefsEditor.putInt("numberpickersecond", sconds_second).commit();
		}			
		// The total is rebuilt from all three stored values, not only the parsed ones, so zeroing
		// one field keeps the others in the sum.
		int seconds_hour = prefs.getInt("numberpickerhour", 0);
		int seconds_minute = prefs.getInt("numberpickerminute", 0);
		int seconds_second = prefs.getInt("numberpickersecond", 0);
		// The 1000L factors make the sum a long; for example, 01:30:15 gives 3600000 + 1800000 +
		// 15000 = 5415000 ms.
		long long_hours = (seconds_hour * 60 * 60 * 1000L) + (seconds_minute * 60 * 1000L) + (seconds_second  * 1000L);
		prefsEditor.putLong("long_hours", long_hours).commit();
		// Reloads the pickers so they show what was just stored.
		setupPickers();
	}
	public final void setupPickers() {
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();

		// Ranges are set before setValue so the stored numbers fall within 0-23 and 0-59; each
		// formatter gets the index of its picker.
		np_hour.setMaxValue(23);
		np_hour.setMinValue(0);

		np_minute.setMaxValue(59);
		np_minute.setMinValue(0);

		np_second.setMaxValue(59);
		np_second.setMinValue(0);		

		np_hour.setFormatter(new NumberPickerFormatter(0));
		np_minute.setFormatter(new NumberPickerFormatter(1));
		np_second.setFormatter(new NumberPickerFormatter(2));

		int seconds_hour = prefs.getInt("numberpickerhour", 0);
		np_hour.setValue(seconds_hour);
		int seconds_minute = prefs.getInt("numberpickerminute", 0);
		np_minute.setValue(seconds_minute);

		int seconds_second = prefs.getInt("numberpickersecond", 0);
		np_second.setValue(seconds_second);
	}	
}
