// Stand-in for the consent SDK's error: report() logs the message.
package consent;

import android.util.Log;

public class ConsentError {
    private final String message;
    private final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public void report() {
        Log.w("ConsentError", message + " (code " + code + ")");
    }
}
