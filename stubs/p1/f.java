// Stand-in for the ads SDK's ad size (obfuscated name p1.f), which no reachable registry serves.
package p1;

public final class f {

    // The standard banner.
    public static final f h = new f();
}
