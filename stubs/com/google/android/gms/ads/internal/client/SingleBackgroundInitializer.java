// Stand-in for the ads SDK's initialisation task for its single background thread, which no
// reachable registry serves: it does what BackgroundInitializer does.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SingleBackgroundInitializer extends BackgroundInitializer {

    public SingleBackgroundInitializer(MobileAdsSettingManager manager, Context context,
            OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
