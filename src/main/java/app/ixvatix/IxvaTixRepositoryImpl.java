/*
 * Holds the collaborators an IxvaTix repository works with: the service that fetches the
 * configuration, a navigation helper kept as the store, and a tracker, all passed in through the
 * constructor.
 */
package app.ixvatix;

import navigation.NavigationHelper;

public final class IxvaTixRepositoryImpl implements IxvaTixRepository {
    public final IxvaTixService service;
    public final NavigationHelper store;
    public final xd.a_2 tracker;

    public IxvaTixRepositoryImpl(IxvaTixService ixvaTixService, NavigationHelper navigationHelper, xd.b_2 tracker) {
        this.service = ixvaTixService;
        this.store = navigationHelper;
        this.tracker = tracker;
    }
}
