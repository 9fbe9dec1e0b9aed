package app.outlet;

import app.session.OutletListingLoader;

import ve.p1_2;

/**
 * Both services start null and are public, so callers assign them.
 */
public final class OutletRepository extends OutletListingLoader {
    public p1_2 fallbackService;
    public p1_2 service;
}
