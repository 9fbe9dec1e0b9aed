/*
 * Extends OutletListingLoader with two coroutine Job fields, service and fallbackService.
 */
package app.outlet;

import app.session.OutletListingLoader;

import kotlinx.coroutines.Job;

public final class OutletRepository extends OutletListingLoader {
    public Job fallbackService;
    public Job service;
}
