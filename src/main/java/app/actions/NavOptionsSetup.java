package app.actions;

import app.actions.NavOptionsBuilder;
import navigation.PopUpToBuilder;

import core.Unit;
import functions.Function1;
import internal.Intrinsics;
import internal.Lambda;

/**
 * Navigation options block that sets popUpTo only when an id is given; null leaves the builder
 * unchanged.
 */
public final class NavOptionsSetup extends Lambda implements Function1 {
    public final Integer popUpTo;

    public NavOptionsSetup(Integer num) {
        super(1);
        this.popUpTo = num;
    }

    @Override
    public final Object invoke(Object obj) {
        NavOptionsBuilder builder = (NavOptionsBuilder) obj;
        Intrinsics.checkNotNullParameter("$this$navOptions", builder);
        Integer destinationId = this.popUpTo;
        if (destinationId != null) {
            builder.popUpToId = destinationId;
            PopUpToBuilder popUpToBuilder = new PopUpToBuilder();
            Unit unit = Unit.INSTANCE;
            // inclusive is copied from a fresh PopUpToBuilder, so it takes that builder's default.
            builder.inclusive = popUpToBuilder.inclusive;
        }

        return Unit.INSTANCE;
    }
}
