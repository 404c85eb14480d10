// Stand-in for the ads SDK's initialisation listener (obfuscated name t1.b_2), which no reachable
// registry serves.
package t1;

public interface b_2 {

    // Called once the ads SDK has finished initialising.
    void a();
}
