/*
 * Navigation-options block. When a destination id was given, it sets that id as the pop-up-to
 * target and copies the inclusive flag from a freshly built PopUpToBuilder. With a null id the
 * builder is left unchanged.
 */
package app.actions;

import androidx.navigation.NavOptionsBuilder;
import navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavOptionsSetup extends Lambda implements Function1 {
    public final Integer popUpTo;

    public NavOptionsSetup(Integer num) {
        super(1);
        this.popUpTo = num;
    }

    @Override
    public final Object invoke(Object obj) {
        NavOptionsBuilder builder = (NavOptionsBuilder) obj;
        // A null builder throws here, before any option is set.
        Intrinsics.checkNotNullParameter("$this$navOptions", builder);
        Integer destinationId = this.popUpTo;
        if (destinationId != null) {
            builder.popUpToId = destinationId;
            PopUpToBuilder popUpToBuilder = new PopUpToBuilder();
            Unit unit = Unit.INSTANCE;
            builder.inclusive = popUpToBuilder.inclusive;
        }

        return Unit.INSTANCE;
    }
}
