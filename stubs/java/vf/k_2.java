// Stand-in for Retrofit's ScalarsConverterFactory under its short name (vf): String bodies, which uf.Retrofit reads and writes itself.
package vf;

public final class k_2 {
}
