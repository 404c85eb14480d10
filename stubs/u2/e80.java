// Stand-in for the ads SDK's executors (obfuscated name u2.e80), which no reachable registry serves.
package u2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class e80 {

    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
