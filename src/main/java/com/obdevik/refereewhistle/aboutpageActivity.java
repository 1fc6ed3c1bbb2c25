/*
 * Shows the about screen with a share action, a back action, a confirmation dialog and a banner
 * ad. onCreate lays out the screen, puts the ad in one of two containers picked at random, and
 * passes the colour stored under strColor to m().a1. The share and back handlers first vibrate
 * briefly when the vibrate preference allows it.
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
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;

import f.m_2;

import java.util.Random;

import app.referee.ui.AboutPageDialogListener;
import app.referee.ui.NoopCallback;

import r1.g_2;
import r1.h_2;
import r1.i_2;
import r1.k_2;

public class aboutpageActivity extends m_2 {
	public k_2 adView;
	public LinearLayout adContainer;    




	/**
	 * Sends plain text with a subject through a chooser, so the user picks the target app each
	 * time.
	 */
	public void clickShare(View view) {
		vibrateIfEnabled(30);
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Referee Whistle - Free Edition");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.obdevik.refereewhistle");

		startActivity(Intent.createChooser(sendIntent, "Share via"));
   }


   public void clickimgBack(View view) {
		vibrateIfEnabled(30);


		// Closes this screen and returns to whatever lies under it on the back stack.
		finish();

   }    @Override
	   public final void onCreate(Bundle savedInstanceState) {

		   super.onCreate(savedInstanceState);

		   setContentView(R.layout.about);


		   MobileAds.a(this, new NoopCallback());
		   // nextInt(2) gives 0 or 1 with about equal odds. The container not chosen is hidden,
		   // and adContainer ends up pointing at the other one, which receives the ad view.
		   if (new Random().nextInt(2) == 0) {
			   (adContainer = findViewById(R.id.adContainerView2)).setVisibility(View.GONE);
			   adContainer = findViewById(R.id.adContainerView);
		   } else {
			   (adContainer = findViewById(R.id.adContainerView)).setVisibility(View.GONE);
			   adContainer = findViewById(R.id.adContainerView2);
		   }
		   adView = new k_2(this);
		   adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		   adContainer.addView(adView);
		   g_2 adRequest = new g_2();
		   h_2 adLoader = new h_2(adRequest);
		   Display display = getWindowManager().getDefaultDisplay();
		   DisplayMetrics outMetrics = new DisplayMetrics();
		   display.getMetrics(outMetrics);
		   float widthPixels = outMetrics.widthPixels;
		   float density = outMetrics.density;
		   // Width in density-independent pixels, truncated toward zero: 1080 px at density 2.625
		   // gives 411.
		   int adWidth = (int) (widthPixels / density);
		   i_2 adSize = i_2.a(this, adWidth);
		   adView.setAdSize(adSize);
		   adView.a(adLoader);



		   SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		   // A missing key falls back to the default colour; a malformed stored string makes
		   // parseColor throw IllegalArgumentException.
		   int strColor = Color.parseColor(preferences.getString("strColor", "#008577"));
		   m().a1(new ColorDrawable(strColor));


	   }

   /**
    * Reads vibrate with a default of 1, so vibration stays on until the preference says otherwise;
    * the buzz always lasts 30 ms.
    */
   public final void vibrateIfEnabled(int i) {SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if(preferences.getInt("vibrate", 1) == 1) {
			Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			int duration = 30;
			v.vibrate(duration);
		}
   }

	public void clickelandsmall(View view) {
		// Asks before continuing, filling the message's format argument with a store page address.
		// Each button gets an AboutPageDialogListener with this activity, plus 1 for yes or 0 for
		// no.
		new AlertDialog.Builder(this).setTitle(R.string.pol_continue1)
				.setMessage(String.format(
						getString(R.string.pol_continue2),
						"https://play.google.com/store/apps/dev?id=DEVELOPER_ID"))
				.setPositiveButton(android.R.string.yes, new AboutPageDialogListener(this,1))
				.setNegativeButton(android.R.string.no, new AboutPageDialogListener(this,0)).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

}
