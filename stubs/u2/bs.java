// Stand-in for the ads SDK's background-initialisation flags (obfuscated name u2.bs), which no
// reachable registry serves. Both read false.
package u2;

public final class bs {

    public static final rq a = new rq(false);
    public static final rq b = new rq(false);
}
