/*
 * Handles a failed voucher request. When a Context exists, it may show an alert with the error
 * message and then calls the Function1 callback with null. Without a Context, nothing happens.
 */
package app.offers2;

import android.content.Context;

import com.pelridor.morecravings.R;

import java.util.List;

import org.json.JSONObject;

import app.ui.widgets.CustomAlertDialog;

public final class VoucherErrorHandler extends ne.l_2 implements me.r_2 {
    public final kotlin.jvm.functions.Function1<?, kotlin.Unit> $callback;
    public final Context $context;
    public final int $flags;

    public VoucherErrorHandler(final Context $context, final kotlin.jvm.functions.Function1<?, kotlin.Unit> $callback) {
        // Delegating with $flags 0 makes the alert possible by default; only a nonzero value
        // passed to the other constructor suppresses it.
        this($context, 0, $callback);
    }

    public VoucherErrorHandler(final Context $context, final int n, final kotlin.jvm.functions.Function1<?, kotlin.Unit> $callback) {
        super(4);
        this.$context = $context;
        this.$flags = n;
        this.$callback = $callback;
    }

    @Override
    public final Object q(final Object o, final Object o2, final Object o3, final Object o4) {
        final String s = (String) o;
        final String s2 = (String) o2;
        ((Boolean) o3).booleanValue();
        final JSONObject jsonObject = (JSONObject) o4;
        ne.k_2.f("error", s);
        ne.k_2.f("errorTag", s2);
        ne.k_2.f("<anonymous parameter 3>", jsonObject);
        final Context $context = this.$context;
        if ($context != null) {
            final int $flags = this.$flags;
            // The alert needs $flags 0 and a tag for which ne.k_2.a against socket_exception_key
            // returns false.
            if ($flags == 0 && !ne.k_2.a(s2, $context.getString(R.string.socket_exception_key))) {
                CustomAlertDialog.CustomAlertFactory.show(this.$context, s, null, null, null, 28);
            }
            // The callback receives null even when the alert was suppressed.
            this.$callback.invoke(null);
        }
        return ae.m_2.a;
    }
}
