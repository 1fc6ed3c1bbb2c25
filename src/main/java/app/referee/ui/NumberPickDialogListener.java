package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obdevik.refereewhistle.numberpickActiviy;

/**
 * $callsite 0 dismisses; any other value opens the store page without finishing the activity.
 */
public final class NumberPickDialogListener implements DialogInterface.OnClickListener {
    public final int $callsite;
    public final numberpickActiviy activity;

    public NumberPickDialogListener(numberpickActiviy numberpickactiviy, int i6) {
        this.$callsite = i6;
        this.activity = numberpickactiviy;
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
