// Stand-in for kotlin.Unit under another name: INSTANCE is kotlin.Unit.INSTANCE.
package core;

public final class EmptyResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private EmptyResult() {
    }
}
