// Stand-in for the ads SDK's settings manager, which no reachable registry serves. One manager per
// process: while it initialises (isInitializing) listeners are queued in listeners;
// initialize(Context) marks it initialised (isInitialized) and tells each queued listener.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.AdapterCreator;

public final class MobileAdsSettingManager {

    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public final Object initializationLock = new Object();
    public SettingsClient settingsClient;

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    // Whether initialisation has finished.
    public boolean getInitializationStatus() {
        return isInitialized;
    }

    // Makes the client that the SDK's settings go through.
    public void createSettingsClient(Context context) {
        if (settingsClient == null) {
            settingsClient = new SettingsClient();
        }
    }

    public void initialize(Context context) {
        List<OnInitializationCompleteListener> queued;
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
            queued = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener listener : queued) {
            listener.onInitializationComplete();
        }
    }

    // The settings client. It takes the initialisation callback and the adapter creator, and
    // needs neither: initialize(Context) tells the listeners itself.
    public static final class SettingsClient {

        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }
    }
}
