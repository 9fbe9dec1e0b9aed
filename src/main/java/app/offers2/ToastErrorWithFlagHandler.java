/*
 * Handles a failed outlets request. When a Context exists, it may show a short Toast with the
 * error message and then passes null to the OutletsResponseHandler. Unlike the alert-based
 * handlers, the boolean argument also decides whether the message is shown.
 */
package app.offers2;

import android.content.Context;
import android.widget.Toast;

import com.pelridor.morecravings.R;

import app.offers.OutletsResponseHandler;
import org.json.JSONObject;

public final class ToastErrorWithFlagHandler extends ne.l_2 implements me.r_2 {
    public final me.l_2<JSONObject, ae.m_2> $callback;
    public final Context $context;
    public final int $flags;

    public ToastErrorWithFlagHandler(final Context $context, final int n, final OutletsResponseHandler $callback) {
        super(4);
        this.$context = $context;
        this.$flags = n;
        this.$callback = $callback::invoke;
    }

    @Override
    public final Object q(final Object o, final Object o2, final Object o3, final Object o4) {
        final String s = (String) o;
        final String s2 = (String) o2;
        final boolean b = (Boolean) o3;
        final JSONObject jsonObject = (JSONObject) o4;
        ne.k_2.f("error", s);
        ne.k_2.f("errorTag", s2);
        ne.k_2.f("<anonymous parameter 3>", jsonObject);
        final Context $context = this.$context;
        if ($context != null) {
            final int $flags = this.$flags;
            // A toast needs all three conditions: $flags is 0, ne.k_2.a on the tag and
            // socket_exception_key returns false, and b is true. For example, b false gives no
            // toast, but the callback still runs.
            if ($flags == 0 && !ne.k_2.a(s2, $context.getString(R.string.socket_exception_key)) && b) {
                // The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText($context, s, 0).show();
            }
            this.$callback.l(null);
        }
        return ae.m_2.a;
    }
}
