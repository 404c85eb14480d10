// Stand-in for the ads SDK's flag store (obfuscated name v1.m_2), which no reachable registry
// serves: m_2.d.c.a(flag) reads a flag's value.
package v1;

import u2.rq;

public final class m_2 {

    public static final m_2 d = new m_2();

    public final a_2 c = new a_2();

    public static final class a_2 {

        public Object a(rq flag) {
            return flag.e();
        }
    }
}
