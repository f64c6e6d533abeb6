/*
 * Overrides a, ignores all four arguments and returns q1.a of ms.bd.c.a.b().a().
 */
package unnamed;

import ms.bd.c.q1;

public final class InvocationHandlerStub extends ms.bd.c.b_2.a {
    @Override
    public Object a(int i, long j, String str, Object obj) throws Throwable {
        return q1.a(ms.bd.c.a.b().a());
    }
}
