// Stand-in for the ads SDK's feature flags (obfuscated name u2.rq), which no reachable registry
// serves. A flag holds its default value; every flag here reads false.
package u2;

import android.content.Context;

public final class rq {

    public static final rq S7 = new rq(false);

    private final Object value;

    rq(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }

    // Loads the flags' values for this context: here they keep their defaults.
    public static void c(Context context) {
    }
}
