/*
 * Takes a Boolean and either starts a direct call to the stored number (true) or opens the dialer
 * with it (false), then runs the optional completion callback. Failures to start the activity are
 * shown as a short toast instead of propagating.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;

import com.pelridor.morecravings.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialPhoneHandler extends Lambda implements Function1 {
    public final String phoneNumber;
    public final MarketBaseFragment fragment;
    public final Function0<Unit> onDone;

    public DialPhoneHandler(String str, MarketBaseFragment marketBaseFragment, Function0<Unit> function0) {
        super(1);
        this.phoneNumber = str;
        this.fragment = marketBaseFragment;
        this.onDone = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing happens before the try block, so a null argument throws a NullPointerException
        // here and onDone never runs.
        boolean canCall = (Boolean) obj;
        String phone = this.phoneNumber;
        MarketBaseFragment frag = this.fragment;
        try {
            // Call directly when permitted, otherwise open the dialer.
            Intent intent;
            Uri call;
            if (canCall) {
                intent = new Intent("android.intent.action.CALL");
                call = Uri.parse("tel:" + phone);
            } else {
                intent = new Intent("android.intent.action.DIAL");
                call = Uri.parse("tel:" + phone);
            }
            intent.setData(call);
            frag.startActivity(intent);
        } catch (Exception e) {
            String string = frag.getString(R.string.device_not_support_this_feature);
            Intrinsics.checkNotNullExpressionValue("getString(...)", string);
            frag.showShortToast(string);
        }

        // onDone runs after either outcome, a started activity or the toast, and may be null.
        Function0<Unit> func = this.onDone;
        if (func != null) {
            func.invoke();
        }
        return Unit.INSTANCE;
    }
}
