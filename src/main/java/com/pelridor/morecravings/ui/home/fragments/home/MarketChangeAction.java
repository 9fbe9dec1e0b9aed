/*
 * No action of the new-market dialog: it stores the declined slug as both the auto-detected slug
 * and the cleared slug. Because AutoDetectLocationAction skips the dialog when the slug matches
 * either one, a later detection of the same market no longer prompts.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import outlet.Outlet;

import app.session.SessionManager;
import app.session.SetAutoDetectedUserClearedMarketSlugJob;

public final class MarketChangeAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public final String marketSlug;

    public MarketChangeAction(HomeFragment homeFragment, String str) {
        super(0);
        this.fragment = homeFragment;
        this.marketSlug = str;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = this.fragment;
        SessionManager sessionManager = homeFragment.getSessionManager();
        String str = this.marketSlug;
        sessionManager.setAutoDetectedMarketSlug(str);
        SessionManager sessionManager2 = homeFragment.getSessionManager();
        // The in-memory cleared slug changes at once, and the
        // SetAutoDetectedUserClearedMarketSlugJob for the same slug is then launched on the
        // session's scope.
        sessionManager2.state.clearedMarketSlug = str;
        JsonUtils.launch(sessionManager2.scope, null, new SetAutoDetectedUserClearedMarketSlugJob(sessionManager2, str, null), 3);
        
        List<Outlet> list = homeFragment.getViewModel().nearbyOutlets.d();
        if (list != null) {
            homeFragment.getViewModel().nearbyOutlets.j(list);
        }
        return Unit.INSTANCE;
    }
}
