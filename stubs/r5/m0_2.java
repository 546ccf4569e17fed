// Stand-in for the realtime database client's ValueEventRegistration; only the members the app calls.
package r5;

import java.util.Objects;

import v5.k_2;

/** A value listener registered at a query spec of a repo. */
public class m0_2 extends g_2 {
    public final l_2 d;
    public final m5.j_2 e;
    public final k_2 f;

    public m0_2(l_2 repo, m5.j_2 listener, k_2 spec) {
        d = repo;
        e = listener;
        f = spec;
    }

    @Override
    public k_2 spec() {
        return f;
    }

    @Override
    public void onData(m5.a_2 snapshot) {
        e.a(snapshot);
    }

    @Override
    public void onError(m5.b_2 error) {
        e.b(error);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof m0_2)) {
            return false;
        }
        m0_2 other = (m0_2) o;
        return other.d == d && other.e.equals(e) && other.f.equals(f);
    }

    @Override
    public int hashCode() {
        return Objects.hash(e, f);
    }
}
