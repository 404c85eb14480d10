// Stand-in for the ads SDK's initialisation callback (obfuscated name v1.k2_2), which no reachable
// registry serves. It carries nothing.
package v1;

public final class k2_2 {

    public k2_2(l2_2 manager) {
    }
}
