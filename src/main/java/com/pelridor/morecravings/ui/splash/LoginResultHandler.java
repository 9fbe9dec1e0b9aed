/*
 * Reacts to a Boolean result for the welcome fragment. True hands a GuestContinueHandler to the
 * activity's location-settings check. False records the Continue_as_guest event and shows the
 * terms dialog with an OpenHomeTask. Both paths are skipped when the fragment has lost its context
 * or its binding is null.
 */
package com.pelridor.morecravings.ui.splash;

import com.pelridor.morecravings.BaseActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.json.JSONObject;

import api.ApiRequests;

import app.session.AnalyticsTracker;

import app.splash.OpenHomeTask;

public final class LoginResultHandler extends Lambda implements Function1 {

	public final WelcomeFragment fragment;
	public final BaseActivity activity;

	public LoginResultHandler(WelcomeFragment fragment, BaseActivity activity) {
		super(1);
		this.fragment = fragment;
        this.activity = activity;
	}

	@Override
	public final Object invoke(Object p0) {
		boolean loginSuccess = (Boolean) p0;
		WelcomeFragment fragment = this.fragment;
		if (fragment.getContext() != null && fragment.binding != null) {
			BaseActivity activityObj = activity;
			if (loginSuccess) {
				GuestContinueHandler guestHandler = new GuestContinueHandler(fragment, activityObj);
				// If the activity invokes the handler passed here, it repeats the tracking and
				// terms dialog of the else branch under the same context and binding checks.
				activityObj.checkLocationSettings(guestHandler, true);
			} else {
				AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
				if (analyticsTracker != null) {
					String key = "Entry Point";
					String value = "Get Started";
					JSONObject jsonObject = ApiRequests.jsonOf(key, value);
					Unit unit = Unit.INSTANCE;
					String eventName = "Continue_as_guest";
					analyticsTracker.track(eventName, jsonObject);
				}
				OpenHomeTask openHomeTask = new OpenHomeTask(fragment);
				activityObj.showTermsDialog(openHomeTask);
			}
		}
		return Unit.INSTANCE;
	}
}
