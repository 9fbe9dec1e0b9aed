// Stand-in for Retrofit's BuiltInConverters; uf.Retrofit reads and writes String bodies only (the app's services use no other).
package uf;

public final class BuiltInConverters {
}
