// Stand-in for the ads SDK's feature flags, which no reachable registry serves. A flag holds its
// default value; every flag here reads false.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Flag {

    // Needed, beside one of InitFlags, to initialise on a background thread.
    public static final Flag BACKGROUND_INIT_ENABLED = new Flag(false);

    private final Object value;

    Flag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    // Loads the flags' values for this context: here they keep their defaults.
    public static void loadAll(Context context) {
    }
}
