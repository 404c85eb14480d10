// Stand-in for the ads SDK's adapter creator, which no reachable registry serves. It creates no
// adapters.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
