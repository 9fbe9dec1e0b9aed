package app.menus;

import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * After the gallery images were fetched (null message), shows them in the venue page's carousel;
 * nothing happens once the fragment is detached or its view is gone.
 */
public final class ImagesResultAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final VenueOverviewFragment fragment;

    public ImagesResultAction(VenueOverviewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String message) {
        if (fragment.getContext() == null || fragment.binding == null) {
            return Unit.INSTANCE;
        }
        if (message == null) {
            fragment.updateImageCarousel();
        }
        return Unit.INSTANCE;
    }
}
