/*
 * Yes action of the new-market dialog: it makes the detected address JSON the session market, then
 * empties the home list, resets the view model lists, shows loading and reloads the home data.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import app.home2.HomeAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.session.SessionManager;

import app.home3.HomeViewModel;

public final class ClearFiltersAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public final JSONObject json;

    public ClearFiltersAction(HomeFragment fragment, JSONObject json) {
        super(0);
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        HomeFragment fragment = this.fragment;
        SessionManager sessionManager = fragment.getSessionManager();
        // The market is set before anything is cleared or reloaded.
        sessionManager.setMarket(this.json, true);
        
        HomeAdapter homeAdapter = fragment.homRVAdapter;
        if (homeAdapter != null) {
            // If homRVAdapter has not been set, the market change above has already happened, but
            // nothing is cleared or reloaded before the exception.
            homeAdapter.items.clear();
            homeAdapter.d();
            HomeViewModel viewModel = fragment.getViewModel();
            viewModel.resetLists();
            fragment.showLoading();
            fragment.loadHomeData();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("homRVAdapter");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
