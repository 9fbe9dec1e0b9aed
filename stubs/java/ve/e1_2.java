// Stand-in for kotlinx.coroutines.CompletableJob under its short name.
package ve;

public interface e1_2 extends kotlinx.coroutines.CompletableJob {
}
