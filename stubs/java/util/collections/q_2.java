// Stand-in for kotlin.collections.IntIterator under its short name: a() is nextInt().
package util.collections;

public abstract class q_2 extends kotlin.collections.IntIterator {
    public abstract int a();

    @Override
    public final int nextInt() {
        return a();
    }
}
