// Stand-in for the ads SDK's background initialisation task (obfuscated name v1.h2_2), which no
// reachable registry serves: it initialises the manager on the executor's thread.
package v1;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class h2_2 implements Runnable {

    private final l2_2 manager;
    private final Context context;

    public h2_2(l2_2 manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
