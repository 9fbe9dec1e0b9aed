// Stand-in for Retrofit's OptionalConverterFactory; uf.Retrofit reads and writes String bodies only.
package uf;

public final class OptionalConverterFactory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();
}
