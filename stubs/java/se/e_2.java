// Stand-in for kotlin.reflect.KProperty under its short name.
package se;

public interface e_2<V> extends kotlin.reflect.KProperty<V> {
}
