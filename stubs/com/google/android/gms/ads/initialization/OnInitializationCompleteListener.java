// Stand-in for the ads SDK's initialisation listener, which no reachable registry serves.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    // Called once the ads SDK has finished initialising.
    void onInitializationComplete();
}
