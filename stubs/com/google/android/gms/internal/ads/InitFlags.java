// Stand-in for the ads SDK's background-initialisation flags, which no reachable registry serves.
// Both read false.
package com.google.android.gms.internal.ads;

public final class InitFlags {

    public static final Flag INIT_ON_BG_THREAD = new Flag(false);
    public static final Flag INIT_ON_SINGLE_BG_THREAD = new Flag(false);
}
