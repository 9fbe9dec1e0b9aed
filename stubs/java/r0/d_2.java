// Stand-in for a library's one-argument function interface under its short name (r0.d_2): a = apply.
package r0;

public interface d_2 {
    Object a(Object input);
}
