/*
 * Extends e8.c_2 by forwarding most calls to another e8.c_2 passed in as call. Three values are
 * its own: a() returns the given a_2, b() returns the given content, and the coroutine context is
 * taken from the delegate at construction.
 */
package b8;

import e8.c_2;

import g8.o_2;
import g8.w;
import g8.x_2;

import io.ktor.utils.io.c0_2;
import io.ktor.utils.io.z_2;

import kotlin.coroutines.CoroutineContext;

public final class b extends c_2 {
    public final t7.c_2 a;
    public final c0_2 b;
    public final c_2 c;
    public final CoroutineContext d;

    public b(a_2 engineBase, z_2 content, c_2 call) {
        this.a=engineBase;
        b= content;
        c = call;
        // The context is read once here, so getCoroutineContext keeps returning this value and
        // does not ask c again.
        d = call.getCoroutineContext();
    }

    @Override
    public final t7.c_2 a() {
        return a;
    }

    @Override
    public final c0_2 b() {
        return b;
    }

    @Override
    public final n8.b c() {
        return c.c();
    }

    @Override
    public final n8.b d() {
        return c.d();
    }

    @Override
    public final x_2 e() {
        return c.e();
    }

    @Override
    public final w f() {
        return c.f();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return d;
    }

    @Override
    public final o_2 getHeaders() {
        return c.getHeaders();
    }
}
