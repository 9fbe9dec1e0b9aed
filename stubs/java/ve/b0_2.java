// Stand-in for kotlinx.coroutines.CoroutineScope under its short name.
package ve;

public interface b0_2 extends kotlinx.coroutines.CoroutineScope {
}
