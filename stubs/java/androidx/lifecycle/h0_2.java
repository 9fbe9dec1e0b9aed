// Stand-in for AndroidX ViewModel under its short name; the served androidx.lifecycle.ViewModel does the work.
package androidx.lifecycle;

public abstract class h0_2 extends ViewModel {}
