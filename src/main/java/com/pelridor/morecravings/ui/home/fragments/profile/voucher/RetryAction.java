/*
 * Zero-argument function used as the action of MyVoucherFragment's first-page error dialog.
 * Invoking it calls finishIfNotSignedIn on the fragment it was built with and returns Unit.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.voucher;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RetryAction extends Lambda implements Function0 {
    public final MyVoucherFragment this$0;

    public RetryAction(MyVoucherFragment myVoucherFragment) {
        super(0);
        this.this$0 = myVoucherFragment;
    }

    @Override
    public final Object invoke() {
        MyVoucherFragment myVoucherFragment = this.this$0;
        int i = MyVoucherFragment.initialIndex;
        myVoucherFragment.finishIfNotSignedIn();
        return Unit.INSTANCE;
    }
}
