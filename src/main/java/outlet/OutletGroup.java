package outlet;

import java.util.List;

/** A titled carousel of outlets; footer (also data) names the carousel kind. */
public final class OutletGroup {
    public final String title;
    public final List<Outlet> outlets;
    public final CarouselEvent footer;
    public final CarouselEvent data;

    public OutletGroup(String title, List<Outlet> outlets, CarouselEvent footer) {
        this.title = title;
        this.outlets = outlets;
        this.footer = footer;
        this.data = footer;
    }

    public OutletGroup(String title, List<Outlet> outlets, SectionType type) {
        this(title, outlets, type.toCarouselEvent());
    }
}
