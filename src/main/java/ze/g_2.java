/*
 * Shared coroutine Symbol whose printed name is NULL.
 */
package ze;

import kotlinx.coroutines.internal.Symbol;

public final class g_2 {
    public static final Symbol a = new Symbol("NULL");
}
