/*
 * Notes editor screen that shows one ad banner at a randomly chosen edge and keeps the edit box
 * compared against savedNotes. onCreate builds the layout and the ad, passes the stored "strColor"
 * value as a ColorDrawable to m().a1, and binds et_notes. onResume runs after onCreate and loads
 * the text and size from preferences. Back, save and undo actions compare the edit box with
 * savedNotes and open a yes/no dialog only when the two differ; each button is handled by a
 * NotesDialogListener built with this activity and its own int code. The menu adds a policy dialog
 * and plain-text sharing of the notes.
 */
package com.obdevik.refereewhistle;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;

import f.m_2;

import java.util.Random;

import app.referee.ui.NoopCallback;
import app.referee.ui.NotesDialogListener;

import r1.g_2;
import r1.h_2;
import r1.i_2;
import r1.k_2;

/**
 * Notes editor screen. The text lives in the default shared preferences under "strNotes" and its
 * text size under "flttextsize"; savedNotes keeps the last loaded or saved copy so that unsaved
 * edits can be detected.
 */
public class notespageActivity extends m_2 {
	/**
	 * Boxed size in sp; null until onResume reads "flttextsize", so click_textsize relies on
	 * onResume having run first.
	 */
	public Float textSize;
	public EditText et_notes;
	/**
	 * Null until the first successful load in onResume, and that null check is what limits the
	 * load to one run; afterwards it holds the text the edits are compared against.
	 */
	public String savedNotes;
	public LinearLayout adContainerView;
	public k_2 adView;
	/**
	 * Either "top" or "bottom", naming the container that received adView; it is sent as the
	 * request's "collapsible" extra.
	 */
	public String adPosition;
	/**
	 * Closes the screen without comparing the text, so unsaved edits are dropped with no prompt.
	 */
	public void click_ok(View view) {
		finish();
	}
	/**
	 * Steps the size by 4 sp and wraps: from the default 18 it goes 22, 26, 30, 34, 38, and the
	 * next click gives 42, which exceeds 38 and resets to 18.
	 */
	public void click_textsize(View view) {
		textSize = textSize + 4;
		if (textSize > 38) {
			textSize = Float.parseFloat("18");
		}
		et_notes.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// commit() writes synchronously, so the new size is stored before the method returns and
		// the next onResume reads it.
		prefsEditor.putFloat("flttextsize", textSize);
		prefsEditor.commit();
	}
	public void clickelandsmall(View view){
		// Yes and no go to NotesDialogListener codes 8 and 7; the message is the pol_continue2
		// format filled with a web address.
		new AlertDialog.Builder(this)
		.setTitle(R.string.pol_continue1)
		.setMessage(String.format(getString(R.string.pol_continue2), "https://www.samplestudio.example"))
		.setPositiveButton(android.R.string.yes, new NotesDialogListener(this, 8))
		.setNegativeButton(android.R.string.no, new NotesDialogListener(this, 7))
		.setIcon(android.R.drawable.ic_dialog_alert)
		.show();		
	}
	public void clickimgBack(View view){
		// Prefixing "" yields non-null strings so equals can run; a null savedNotes compares as
		// the text "null".
		String sSavedNotes = "" + savedNotes;
		String sEditNotes = "" + et_notes.getText().toString();
		// Unchanged text closes at once; otherwise the save prompt's buttons use codes 0 for yes
		// and 11 for no.
		if (sEditNotes.equals(sSavedNotes)) {
			finish();
		}else{
			new AlertDialog.Builder(this)
			.setTitle(R.string.notes_save_title)
			.setMessage(String.format(getString(R.string.notes_save)))
			.setPositiveButton(android.R.string.yes, new NotesDialogListener(this, 0))
			.setNegativeButton(android.R.string.no, new NotesDialogListener(this, 11))
			.setIcon(android.R.drawable.ic_dialog_alert)
			.show();
		}		
	}
	public void clicksave(View view){
		String sSavedNotes = "" + savedNotes;
		String sEditNotes = "" + et_notes.getText().toString();
		// Does nothing when the text matches savedNotes; otherwise yes maps to code 2 and no to
		// code 1.
		if (!sEditNotes.equals(sSavedNotes)) {
			new AlertDialog.Builder(this)
			.setTitle(R.string.notes_save_title)
			.setMessage(String.format(getString(R.string.notes_save)))
			.setPositiveButton(android.R.string.yes, new NotesDialogListener(this, 2))
			.setNegativeButton(android.R.string.no, new NotesDialogListener(this, 1))
			.setIcon(android.R.drawable.ic_dialog_alert)
			.show();
		}		
	}
	public void clickundo(View view){
		String sSavedNotes = "" + savedNotes;
		String sEditNotes = "" + et_notes.getText().toString();
		// Same guard as clicksave, but with the undo prompt and codes 6 for yes and 5 for no.
		if (!sEditNotes.equals(sSavedNotes)) {
			new AlertDialog.Builder(this)
			.setTitle(R.string.notes_undo_title)
			.setMessage(String.format(getString(R.string.notes_undo)))
			.setPositiveButton(android.R.string.yes, new NotesDialogListener(this, 6))
			.setNegativeButton(android.R.string.no, new NotesDialogListener(this, 5))
			.setIcon(android.R.drawable.ic_dialog_alert)
			.show();
		}		
	}
	/**
	 * Overload taking a View so a layout click handler can close the screen; like click_ok, it
	 * skips the unsaved-edits check.
	 */
	public void finish(View view){	
		finish();
	}
	@Override
	public final void onBackPressed() {
		String sSavedNotes = "" + savedNotes;
		String sEditNotes = "" + et_notes.getText().toString();
		// Same check as clickimgBack, but the prompt uses codes 4 and 3, so the system back key
		// gets its own listener actions.
		if (sEditNotes.equals(sSavedNotes)) {
			finish();
		}else{
			new AlertDialog.Builder(this)
			.setTitle(R.string.notes_save_title)
			.setMessage(String.format(getString(R.string.notes_save)))
			.setPositiveButton(android.R.string.yes, new NotesDialogListener(this, 4))
			.setNegativeButton(android.R.string.no, new NotesDialogListener(this, 3))
			.setIcon(android.R.drawable.ic_dialog_alert)
			.show();
		}
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notes);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// AdView
		MobileAds.a(this, new NoopCallback());
		// show top or bottom advertisement, random!		
		if (new Random().nextInt(2) == 0) {			
			// nextInt(2) gives 0 or 1 with equal odds; each branch hides the other container and
			// keeps the chosen one in adContainerView, so exactly one container receives the ad.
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
		// The side chosen above travels with the request, so the request and the visible container
		// agree.
		extras.putString("collapsible", adPosition);
		g_2 adRequest = new g_2().a(extras);
		h_2 adRequestCollapsibleBannerBottom =
				new h_2(adRequest);

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Converts the screen width from pixels to dp for i_2.a; for example, 1080 px at density
		// 2.625 gives 411.43, which is truncated to 411.
		int adWidth = (int) (widthPixels / density);		
		i_2 adSize = i_2.a(this, adWidth);
		adView.setAdSize(adSize);
		adView.a(adRequestCollapsibleBannerBottom);

		// Color.parseColor throws IllegalArgumentException on a malformed stored string; when
		// nothing is stored, the default "#008577" is used.
		int chosen_color = Color.parseColor(prefs.getString("strColor", "#008577"));
		m().a1(new ColorDrawable(chosen_color));

		// Bound last in onCreate; onResume and every click handler dereference et_notes and rely
		// on it being set here.
		et_notes=findViewById(R.id.Notes_large);
	}	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}	
	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The two ids are checked independently, and both paths fall through to the superclass,
		// whose result is returned.
		if (item.getItemId() == R.id.menupol) {
			// Policy prompt with codes 10 for yes and 9 for no, formatted with a web address in
			// the same way as clickelandsmall.
			new AlertDialog.Builder(this)
			.setTitle(R.string.pol_continue1)
			.setMessage(String.format(getString(R.string.pol_continue2), "https://samplestudio.example/privacy-policy-2"))
			.setPositiveButton(android.R.string.yes, new NotesDialogListener(this, 10))
			.setNegativeButton(android.R.string.no, new NotesDialogListener(this, 9))
			.setIcon(android.R.drawable.ic_dialog_alert)
			.show();		
		}
		if (item.getItemId() == R.id.menushare) {
			// Shares the current edit box text rather than savedNotes, so unsaved edits are
			// included; a blank line and a fixed signature follow, and the user picks the target
			// app from a chooser.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = et_notes.getText().toString();
			shareBody += "\r\n\r\nReferee Whistle - Free Edition by Sample Studio";
			String shareSub = "Referee Whistle - Free Edition";
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));		 
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * No preference is written here, so leaving the screen does not store the notes.
	 */
	@Override
	public final void onPause() {
		super.onPause();
	}
	@Override
	public final void onRestart() {
		super.onRestart();
	}
	@Override
	public final void onResume() {
		super.onResume();
		try {
			SharedPreferences savedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// The text is loaded on the first resume only, so edits not yet saved outlast leaving
			// the screen and coming back. Any exception here is swallowed, which leaves textSize
			// and savedNotes unset.
			String previousNotes = savedPreferences.getString("strNotes", "");
			// The default of 18 sp applies when no size is stored, matching the reset value in
			// click_textsize.
			textSize = savedPreferences.getFloat("flttextsize", 18);
			et_notes.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
			if (savedNotes == null) {
				et_notes.setText(previousNotes);
				savedNotes = "" + previousNotes;
			}
		}catch(Exception e){
		}

		try {			 
			// Each resume registers another watcher whose three callbacks are empty, so it changes
			// neither the text nor savedNotes.
			et_notes.addTextChangedListener(new TextWatcher() {    
				@Override
				public void afterTextChanged(Editable s) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence cs, int start, int before,
						int count) {
				}
			});
		} catch (Exception e) {
		}
	}
	@Override
	public final void onStart() {
		super.onStart();
	}
	@Override
	public final void onStop() {
		super.onStop();            
	}       
}
