// Stand-in for Google Play services' SignInOptions (auth-api identity) under its short name (w5.c_2).
package w5;

public final class c_2 {
    public c_2() {}
}
