// Stand-in for the support library's compat activity: a platform Activity whose m() hands out a small action-bar wrapper.
package f;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public class m_2 extends Activity {

    public Bar m() {
        return new Bar(this);
    }

    // Stand-in for the support action bar: forwards to the window's platform action bar.
    public static class Bar {
        private final Activity activity;

        public Bar(Activity activity) {
            this.activity = activity;
        }

        public void a1(Drawable background) {
            activity.getActionBar().setBackgroundDrawable(background);
        }
    }
}
