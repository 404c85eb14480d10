// Stand-in for the ads SDK's ad size, which no reachable registry serves.
package com.google.android.gms.ads;

public final class AdSize {

    // The standard banner.
    public static final AdSize BANNER = new AdSize();
}
