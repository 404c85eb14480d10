// Stand-in for the ads SDK's logger, which no reachable registry serves: it writes to
// android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {

    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
