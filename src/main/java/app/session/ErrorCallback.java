/*
 * Error handler for outlet listing requests. While its context is non-null, it forwards the error
 * to the listing callback in that callback's four-argument shape. With a null context it does
 * nothing.
 */
package app.session;

import android.content.Context;

import java.util.List;

import outlet.Outlet;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallback extends Lambda implements Function4 {
    public final Function4<List<Outlet>, Integer, String, String, Unit> callback;
    public final Context context;
    public ErrorCallback(final Context context, final Function4<? super List<Outlet>, ? super Integer, ? super String, ? super String, Unit> callback) {
        super(4);
        this.context = context;
        this.callback = (Function4<List<Outlet>, Integer, String, String, Unit>)callback;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        // The third argument must be a non-null Boolean, because unboxing null throws; its value
        // is otherwise ignored.
        final Boolean b = (Boolean)o3;
        b.booleanValue();
        if (this.context != null) {
            // Passes a null list and a count of 0, then the first two arguments as the two
            // strings.
            this.callback.invoke(null, 0, (String)o, (String)o2);
        }
        return Unit.INSTANCE;
    }
}
