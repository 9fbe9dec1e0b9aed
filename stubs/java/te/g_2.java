// Stand-in for kotlin.sequences.Sequence under its short name.
package te;

public interface g_2<T> extends kotlin.sequences.Sequence<T> {
}
