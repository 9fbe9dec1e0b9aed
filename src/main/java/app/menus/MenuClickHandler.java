/*
 * Grid item click callback for the venue overview's menus section, created by MenuSectionInflater.
 * It records the click with whichever analytics singletons exist, then opens the clicked menu's
 * details by its id. Any throwable leaves invoke unwrapped through sneakyThrow, including the
 * checked JSONException that JSONObject.put can throw.
 */
package app.menus;

import analytics.EventLogger;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.menu.MenuGridItem;
import app.session.AnalyticsTracker;

public final class MenuClickHandler extends Lambda implements Function1 {
    public final VenueOverviewFragment fragment;

    public MenuClickHandler(VenueOverviewFragment venueFragment) {
        super(1);
        this.fragment = venueFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            MenuGridItem menu;
            // The argument must be a MenuGridItem; any other type fails here with
            // ClassCastException before any tracking runs.
            menu = (MenuGridItem) obj;
            AnalyticsTracker tracker = AnalyticsTracker.instance;
            VenueOverviewFragment venueFragment = this.fragment;
            // Both analytics singletons are optional. When either one is null its event is
            // skipped, but the menu still opens.
            if (tracker != null) {
                JSONObject properties = new JSONObject();
                int flag = VenueOverviewFragment.REQUEST_FLAG;
                properties.put("Outlet Name", venueFragment.getViewModel().venueCity);
                properties.put("Menu Name", menu.name);
                Unit unit = Unit.INSTANCE;
                tracker.track("Menu_outlet_click", properties);
            }
            EventLogger eventLogger = EventLogger.instance;
            if (eventLogger != null) {
                eventLogger.log(null, "Outlet_menu_click");
            }
            int i = VenueOverviewFragment.REQUEST_FLAG;
            String str = menu.id;
            // Navigation happens only after both tracking calls, so an exception thrown while
            // tracking stops the menu from opening.
            venueFragment.openMenuDetails(str);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
