// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its short name (element is t).
package ne;

public final class r_2 implements java.io.Serializable {
    public boolean t;

    @Override
    public String toString() {
        return String.valueOf(t);
    }
}
