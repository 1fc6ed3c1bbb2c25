package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obdevik.refereewhistle.aboutpageActivity;

/**
 * One listener class serves several dialog buttons; $callsite picks the button: 0 dismisses,
 * anything else opens the store page.
 */
public final class AboutPageDialogListener implements DialogInterface.OnClickListener {
    public final int $callsite;
    public final aboutpageActivity activity;

    public AboutPageDialogListener(aboutpageActivity aboutpageactivity, int i6) {
        this.$callsite = i6;
        this.activity = aboutpageactivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i6) {
        switch (this.$callsite) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                aboutpageActivity aboutpageactivity = this.activity;
                Uri parse = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                aboutpageactivity.startActivity(intent);
                // The activity is finished after launching the browser, so returning from the
                // store page does not land back here.
                aboutpageactivity.finish();
                return;
        }
    }
}
