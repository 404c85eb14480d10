// Stand-in for the ads SDK's background initialisation task, which no reachable registry serves:
// it initialises the manager on the executor's thread.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class BackgroundInitializer implements Runnable {

    private final MobileAdsSettingManager manager;
    private final Context context;

    public BackgroundInitializer(MobileAdsSettingManager manager, Context context,
            OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
