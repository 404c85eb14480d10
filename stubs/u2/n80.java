// Stand-in for the ads SDK's logger (obfuscated name u2.n80), which no reachable registry serves:
// it writes to android.util.Log.
package u2;

import android.util.Log;

public final class n80 {

    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.i(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
