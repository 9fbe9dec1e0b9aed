// Stand-in for kotlin.Unit under its short name (the value Java lambdas return); Kotlin-facing types use kotlin.Unit.
package ae;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
