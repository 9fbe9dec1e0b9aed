package app.routing;

import app.state.AppGlobals;

/**
 * A destination that receives entries to store.
 */
public interface Sink {
    /**
     * Each implementation decides where the entry goes; RoutingSink forwards it to one of two
     * stores.
     */
    void accept(AppGlobals globals);
}
