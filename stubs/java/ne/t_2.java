// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its short name (element is t).
package ne;

public final class t_2<T> implements java.io.Serializable {
    public T t;

    @Override
    public String toString() {
        return String.valueOf(t);
    }
}
