/*
 * Completion callback: when the fragment has a context, it resumes the fragment and then shows a
 * non-null error as a toast. Otherwise it opens the email edit screen with the saved email
 * address. The JSON argument is not used.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class SearchResultCallback extends Lambda implements Function2 {
    public final HomeFragment fragment;

    public SearchResultCallback(HomeFragment homeFragment) {
        super(2);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object errMsg, Object json) {
        String err = (String) errMsg;
        HomeFragment frag = this.fragment;
        if (frag.getContext() != null) {
            frag.unblockAndResume();
            if (err != null) {
                frag.showShortToast(err);
            } else {
                frag.openEmailEdit(frag.getSessionManager().getUserMail(), false, null);
            }
        }
        return Unit.INSTANCE;
    }
}
