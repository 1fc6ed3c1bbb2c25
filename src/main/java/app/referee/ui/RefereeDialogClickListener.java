/*
 * One click listener type serves several dialog buttons, and the action chosen at construction
 * selects the branch. Branches dismiss the dialog, open a web page, swap or reset the two teams'
 * names and scores in both the views and the default SharedPreferences, or record a privacy-policy
 * choice. The swap and reset branches also show a loaded interstitial, if there is one, and start
 * the next load.
 */
package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.obdevik.refereewhistle.R;
import com.obdevik.refereewhistle.refereeActivity;

import adcore.LoadRequest;
import adcore.RequestBuilder;
import fullscreen.FullScreenAd;

// Dialog button listener
public final class RefereeDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Action values 0 to 9 have their own branches, and any other value falls to default.
     */
    public final int action;
    public final refereeActivity activity;

    public RefereeDialogClickListener(refereeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            // Actions 0, 2, 4 and 6 only dismiss the dialog. The which argument is never read, so
            // only action decides the branch.
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                // Open the privacy policy page
                Uri privacyPolicyUri = Uri.parse("https://whistlemaker.example/privacy-policy-2");
                Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW, privacyPolicyUri);
                activity.startActivity(privacyPolicyIntent);
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                // Score swap confirmed
                String tmpA = "" + activity.scoreAText.getText();
                String tmpB = "" + activity.scoreBText.getText();
                String strTMPTeamA = "" + activity.teamAInput.getText();
                String strTMPTeamB = "" + activity.teamBInput.getText();
                SharedPreferences tmpSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                SharedPreferences.Editor editor = tmpSharedPreferences.edit();
                // Each value is stored under the other team's key. Example: A "Lions" with 3 and B
                // "Tigers" with 1 give strTeamA "Tigers", strTeamB "Lions", intA 1 and intB 3. The
                // views then show Tigers 1 and Lions 3.
                editor.putString("strTeamB", strTMPTeamA);
                // The same editor is reused, so each synchronous commit writes all the puts made
                // so far.
                editor.commit();

                editor.putString("strTeamA", strTMPTeamB);
                editor.commit();

                // If a score text is not a decimal integer, parseInt throws NumberFormatException
                // here. By then the swapped names are already committed, and the views still show
                // the old values.
                editor.putInt("intB", Integer.parseInt(tmpA));
                editor.commit();

                editor.putInt("intA", Integer.parseInt(tmpB));
                editor.commit();

                activity.teamAInput.setText("" + strTMPTeamB);
                activity.teamBInput.setText("" + strTMPTeamA);
                activity.scoreAText.setText("" + tmpB);
                activity.scoreBText.setText("" + tmpA);

                dialog.dismiss();

                // An ad is shown only if an earlier load has finished. A new load starts either
                // way, and its result goes to activity.interstitialCallback.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                LoadRequest adRequest = new LoadRequest(new RequestBuilder());

                FullScreenAd.load(activity, activity.getString(R.string.adaptive_interstitial_ad_unit_id), adRequest, activity.interstitialCallback);

                break;
            }
            case 4: {
                dialog.dismiss();
                break;
            }
            case 5: {
                // Score reset
                activity.scoreAText.setText("000");
                activity.scoreBText.setText("000");
                SharedPreferences tmpSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                SharedPreferences.Editor editor = tmpSharedPreferences.edit();
                editor.putInt("intA", 0);
                editor.putInt("intB", 0);
                editor.commit();

                // The ad handling matches the swap branch: show a loaded ad if there is one, then
                // request another.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                LoadRequest adRequest = new LoadRequest(new RequestBuilder());

                FullScreenAd.load(activity, activity.getString(R.string.adaptive_interstitial_ad_unit_id), adRequest, activity.interstitialCallback);
                break;
            }
            case 6: {
                dialog.dismiss();
                break;
            }
            case 7: {
                // Go to the Pro version's app page
                Uri proPageUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.refereewhistlepro");
                Intent proPageIntent = new Intent(Intent.ACTION_VIEW, proPageUri);
                activity.startActivity(proPageIntent);
                break;
            }
            case 8: {
                // OK - PrivacyPolicy("PrivacyPolicy")
                Uri privacyPolicyUri = Uri.parse("https://whistlemaker.example/privacy-policy-2");  // the app's privacy page
                Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW, privacyPolicyUri);
                activity.startActivity(privacyPolicyIntent);
                break;
            }
            case 9: {
                // Exit - PrivacyPolicy("PrivacyPolicy")
                SharedPreferences tmpSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                SharedPreferences.Editor editor = tmpSharedPreferences.edit();
                // The exit choice records 0 under prefprivacypolicy. Because commit is
                // synchronous, the value is written before finish closes the activity.
                editor.putInt("prefprivacypolicy", 0);
                editor.commit();
                dialog.dismiss();
                activity.finish();
                break;
            }
            default: {
                // Not Exit - PrivacyPolicy("PrivacyPolicy")
                SharedPreferences tmpSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                SharedPreferences.Editor editor = tmpSharedPreferences.edit();
                editor.putInt("prefprivacypolicy", 1);
                editor.commit();
                dialog.dismiss();
                break;
            }
        }
    }
}
