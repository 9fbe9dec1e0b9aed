// Stand-in for kotlin.jvm.internal.PropertyReference1Impl under its short name.
package ne;

@SuppressWarnings("rawtypes")
public class p_2 extends kotlin.jvm.internal.PropertyReference1Impl implements se.e_2 {
    public p_2(Object receiver, Class<?> owner, String name, String signature) {
        super(receiver, owner, name, signature, 0);
    }
}
