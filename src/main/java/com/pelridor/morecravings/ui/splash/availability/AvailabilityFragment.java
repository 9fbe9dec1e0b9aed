package com.pelridor.morecravings.ui.splash.availability;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelridor.morecravings.R;

import ad.click.ViewClickHandler;
import app.actions.MarketBaseFragment;
import app.menu.ClickHandler;
import app.search.handlers.ClickDispatcher;

/**
 * Availability notice shown from the splash screen. It links to the website, opens the terms,
 * and goes on to the welcome screen.
 */
public final class AvailabilityFragment extends MarketBaseFragment {
    // Click handlers read this before casting; it only makes sure the class is loaded.
    public static final int DEFAULT_FLAG = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_availability, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Website: ViewClickHandler kind 3; terms: ClickHandler's default branch (13); continue to
        // the welcome screen: ClickDispatcher kind 6.
        view.findViewById(R.id.availabilityWebsiteBtn).setOnClickListener(new ViewClickHandler(3, this));
        view.findViewById(R.id.availabilityTermsTV).setOnClickListener(new ClickHandler(13, this));
        view.findViewById(R.id.availabilityContinueBtn).setOnClickListener(new ClickDispatcher(6, this));
    }
}
