// Stand-in for the ads SDK's second background initialisation task (obfuscated name v1.i2_2), which
// no reachable registry serves: it does what h2_2 does.
package v1;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class i2_2 extends h2_2 {

    public i2_2(l2_2 manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
