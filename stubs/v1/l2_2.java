// Stand-in for the ads SDK's settings manager (obfuscated name v1.l2_2), which no reachable registry
// serves. One manager per process: while it initialises (c) listeners are queued in b; d(Context)
// marks it initialised (d) and tells each queued listener.
package v1;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import u2.g00;

public final class l2_2 {

    private static final l2_2 instance = new l2_2();

    public final Object a = new Object();
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public a_2 f;
    // The request configuration.
    public final Object g = new Object();

    public static l2_2 b() {
        return instance;
    }

    // The initialisation status: whether initialisation has finished.
    public boolean a() {
        return d;
    }

    // Makes the client that the SDK's settings go through.
    public void e(Context context) {
        if (f == null) {
            f = new a_2();
        }
    }

    public void d(Context context) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }

    // The settings client. It takes the initialisation callback and the adapter creator, and
    // needs neither: d(Context) tells the listeners itself.
    public static final class a_2 {

        public void I1(k2_2 callback) throws RemoteException {
        }

        public void m2(g00 adapterCreator) throws RemoteException {
        }
    }
}
