// Stand-in for the ads SDK's ad request (obfuscated name p1.e_2) and its builder e_2.a_2, which no
// reachable registry serves. The request carries nothing.
package p1;

public final class e_2 {

    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
