/*
 * Adapts a u1_2 held in measurement to the w5_2 interface, so every call goes through that one
 * object. The getters b, f, g, h and j each build a fresh k0_2 and pass it inside a new task
 * object to measurement.b. They then read the result back with k0_2.m(bVar.k(...), type). The void
 * methods k, l, o, q and r only pass a task object to measurement.b, while m, n and p call
 * measurement directly and return its result unchanged.
 */
package app.analytics;

import android.os.Bundle;

import c7.w5_2;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.google.android.gms.internal.measurement.z0;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements w5_2 {
    public final u1_2 measurement;

    public AnalyticsBridge(u1_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public final long b() {
        u1_2 u1_2Var = this.measurement;
        // getClass() is called only for its side effect: a null measurement throws
        // NullPointerException here, before any k0_2 is built.
        u1_2Var.getClass();
        k0_2 bVar = new k0_2();
        u1_2Var.b(new e1_2(u1_2Var, bVar, 1));
        Long l = k0_2.m(bVar.k(500L), Long.class);
        // If the read-back Long is null, a value is made up: a new Random seeded with
        // System.nanoTime() XOR System.currentTimeMillis(), plus measurement.d after it is
        // incremented, so each fallback call also advances that shared counter by one.
        return l == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++u1_2Var.d : l.longValue();
    }

    @Override
    public final String f() {
        u1_2 u1_2Var = this.measurement;
        u1_2Var.getClass();
        k0_2 bVar = new k0_2();
        u1_2Var.b(new i1_2(u1_2Var, bVar));
        // Unlike the other four getters, this one passes 50L rather than 500L to bVar.k.
        return k0_2.m(bVar.k(50L), String.class);
    }

    @Override
    public final String g() {
        u1_2 u1_2Var = this.measurement;
        u1_2Var.getClass();
        k0_2 bVar = new k0_2();
        // Identical to j except for the last h1_2 argument, which is 1 here and 0 there.
        u1_2Var.b(new h1_2(u1_2Var, bVar, 1));
        return k0_2.m(bVar.k(500L), String.class);
    }

    @Override
    public final String h() {
        u1_2 u1_2Var = this.measurement;
        u1_2Var.getClass();
        k0_2 bVar = new k0_2();
        u1_2Var.b(new f1_2(u1_2Var, bVar, 1));
        return k0_2.m(bVar.k(500L), String.class);
    }

    @Override
    public final String j() {
        u1_2 u1_2Var = this.measurement;
        u1_2Var.getClass();
        k0_2 bVar = new k0_2();
        u1_2Var.b(new h1_2(u1_2Var, bVar, 0));
        return k0_2.m(bVar.k(500L), String.class);
    }

    @Override
    public final void k(String str) {
        u1_2 u1_2Var = this.measurement;
        u1_2Var.getClass();
        // e1_2 is also used by b, there with a k0_2 and 1 instead of a string and 0.
        u1_2Var.b(new e1_2(u1_2Var, str, 0));
    }

    @Override
    public final void l(String str, String str2, Bundle bundle) {
        u1_2 u1_2Var = this.measurement;
        u1_2Var.getClass();
        u1_2Var.b(new a1_2(u1_2Var, str, str2, bundle));
    }

    @Override
    public final List<Bundle> m(String str, String str2) {
        return this.measurement.e(str, str2);
    }

    @Override
    public final Map<String, Object> n(String str, String str2, boolean z) {
        return this.measurement.f(str, str2, z);
    }

    @Override
    public final void o(String str) {
        u1_2 u1_2Var = this.measurement;
        u1_2Var.getClass();
        // f1_2 also appears in h, there with a k0_2 and 1 rather than a string and 0.
        u1_2Var.b(new f1_2(u1_2Var, str, 0));
    }

    @Override
    public final int p(String str) {
        return this.measurement.c(str);
    }

    @Override
    public final void q(Bundle bundle) {
        u1_2 u1_2Var = this.measurement;
        u1_2Var.getClass();
        u1_2Var.b(new z0(u1_2Var, bundle, 0));
    }

    @Override
    public final void r(String str, String str2, Bundle bundle) {
        u1_2 u1_2Var = this.measurement;
        u1_2Var.getClass();
        // Takes the same three arguments as l, but wraps them in n1_2 with true instead of in
        // a1_2.
        u1_2Var.b(new n1_2(u1_2Var, str, str2, bundle, true));
    }
}
