/*
 * Yellow card screen, built like the red one: a click plays the whistle sound and vibrates for 100
 * ms if the "vibrate" setting allows, and the back image vibrates for 30 ms before closing.
 * onCreate places one ad banner in a randomly chosen top or bottom container, sizes it by the
 * screen width in dp, and passes the stored "strColor" color as a ColorDrawable to m().a1.
 */
package com.obdevik.refereewhistle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;

import f.m_2;

import java.util.Random;

import app.referee.ui.MediaCompletionListener;
import app.referee.ui.NoopCallback;
import app.referee.ui.YellowPageDialogListener;

import r1.g_2;
import r1.h_2;
import r1.i_2;
import r1.k_2;

public class yellowpageActivity extends m_2 {
	public LinearLayout adContainerView;
	public k_2 adView;
	/**
	 * Records the edge that holds adView, "top" or "bottom", and is sent with the request as the
	 * "collapsible" extra.
	 */
	public String adPosition;
	public void click1(View view){
		vibrateIfEnabled(100);
		// Each click creates its own MediaPlayer, so rapid taps may overlap; this screen passes
		// completion code 3.
		MediaPlayer mp = MediaPlayer.create(yellowpageActivity.this, R.raw.scheids_fluit);
		mp.start();
		mp.setOnCompletionListener(new MediaCompletionListener(3));
	}
	public void clickimgBack(View view){
		vibrateIfEnabled(30);
		finish();
	}
	public void clickimgGopro(View view){
		// The buttons map to YellowPageDialogListener codes 1 for yes and 0 for no.
		new AlertDialog.Builder(this)
		.setTitle(R.string.gopro)
		.setMessage(R.string.gopro2)
		.setPositiveButton(android.R.string.yes, new YellowPageDialogListener(this, 1))
		.setNegativeButton(android.R.string.no, new YellowPageDialogListener(this, 0))
		.setIcon(android.R.drawable.ic_dialog_alert)
		.show();
	}
	/**
	 * The setting defaults to 1 when absent, so only a stored value other than 1 turns vibration
	 * off; the duration is in milliseconds.
	 */
	public final void vibrateIfEnabled(int vibrate_value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());        
		Integer vibrate_setting = prefs.getInt("vibrate", 1);
		if (vibrate_setting == 1) {
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(vibrate_value);
		}
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_yellow);

		// AdView
		MobileAds.a(this, new NoopCallback());
		// show top or bottom advertisement, random!		
		if (new Random().nextInt(2) == 0) {			
			// nextInt(2) returns 0 or 1; the branch hides the other container and keeps the chosen
			// one, so the banner appears at a single edge.
			adContainerView = findViewById(R.id.adContainerView2);
			adContainerView.setVisibility(View.GONE);
			adContainerView = findViewById(R.id.adContainerView);			
			adPosition = "top";
		}else{
			adContainerView = findViewById(R.id.adContainerView);
			adContainerView.setVisibility(View.GONE);
			adContainerView = findViewById(R.id.adContainerView2);	
			adPosition = "bottom";
		}
		adView = new k_2(this);
		adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		adContainerView.addView(adView);
		Bundle extras = new Bundle();
		extras.putString("collapsible", adPosition);
		g_2 adRequest = new g_2().a(extras);
		h_2 adRequestCollapsibleBannerBottom =
				new h_2(adRequest);

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Pixel width over density, truncated; for example, 1080 px at density 3.0 gives 360 dp.
		int adWidth = (int) (widthPixels / density);		
		i_2 adSize = i_2.a(this, adWidth);
		adView.setAdSize(adSize);
		adView.a(adRequestCollapsibleBannerBottom);	

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// With no stored "strColor", the default "#008577" applies; a malformed string makes
		// Color.parseColor throw.
		int chosen_color = Color.parseColor(prefs.getString("strColor", "#008577"));
		m().a1(new ColorDrawable(chosen_color));
	}	
}
