/*
 * Wraps one coroutine scope, fixed at construction, so it can be handed to code that launches
 * work.
 */
package app.splash;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeHolder {
    public final CoroutineScope scope;

    public ScopeHolder(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
    }
}
