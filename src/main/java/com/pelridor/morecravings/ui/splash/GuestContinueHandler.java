/*
 * Callback taking a Boolean that acts only while the welcome fragment still has a context and a
 * binding. It records a Continue_as_guest analytics event when an AnalyticsTracker instance
 * exists. It then asks the host activity to show the terms dialog, handing it an OpenHomeTask for
 * that fragment.
 */
package com.pelridor.morecravings.ui.splash;

import com.pelridor.morecravings.BaseActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import api.ApiRequests;

import app.session.AnalyticsTracker;

import app.splash.OpenHomeTask;

public final class GuestContinueHandler extends Lambda implements Function1 {

	public final WelcomeFragment fragment;

	@Override
	public final Object invoke(Object p0) {
		((Boolean) p0).booleanValue();
		if (this.fragment.getContext() != null) {
			// The fragment's K sets binding to null, so after that this handler does nothing.
			if (this.fragment.binding != null) {
				AnalyticsTracker instance = AnalyticsTracker.instance;
				if (instance != null) {
					instance.track("Continue_as_guest", ApiRequests.jsonOf("Entry Point", "Get Started"));
					Unit unit = Unit.INSTANCE;
				}
				OpenHomeTask task = new OpenHomeTask(this.fragment);
				this.hostActivity.showTermsDialog(task);
			}
		}
		return Unit.INSTANCE;
	}

	public GuestContinueHandler(WelcomeFragment fragment, BaseActivity activity) {
		super(1);
		this.fragment = fragment;
		this.hostActivity = activity;
	}

	public final BaseActivity hostActivity;
}
