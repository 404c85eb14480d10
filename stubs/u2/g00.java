// Stand-in for the ads SDK's adapter creator (obfuscated name u2.g00), which no reachable registry
// serves. It creates no adapters.
package u2;

public final class g00 {
}
