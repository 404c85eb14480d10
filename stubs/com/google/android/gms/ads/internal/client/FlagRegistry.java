// Stand-in for the ads SDK's flag registry, which no reachable registry serves:
// FlagRegistry.INSTANCE.flags.get(flag) reads a flag's value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Flag;

public final class FlagRegistry {

    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final FlagReader flags = new FlagReader();

    public static final class FlagReader {

        public Object get(Flag flag) {
            return flag.get();
        }
    }
}
