package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obdevik.refereewhistle.redpageActivity;

/**
 * $callsite 0 dismisses; anything else opens the store page, leaving this activity open.
 */
public final class RedPageDialogListener implements DialogInterface.OnClickListener {
    public final int $callsite;
    public final redpageActivity activity;

    public RedPageDialogListener(redpageActivity redpageactivity, int i6) {
        this.$callsite = i6;
        this.activity = redpageactivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i6) {
        switch (this.$callsite) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app.pro")));
                return;
        }
    }
}
