// Stand-in for the ads SDK's executors, which no reachable registry serves.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {

    public static final Executor BACKGROUND = Executors.newCachedThreadPool();
    public static final Executor SINGLE_BACKGROUND = Executors.newSingleThreadExecutor();
}
