// Stand-in for the ads SDK's initialisation callback, which no reachable registry serves. It
// carries nothing.
package com.google.android.gms.ads.internal.client;

public final class InitializationCallback {

    public InitializationCallback(MobileAdsSettingManager manager) {
    }
}
