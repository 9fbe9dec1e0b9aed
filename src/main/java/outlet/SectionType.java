package outlet;

/** Section kinds of the wishlist page; each names the carousel of the same name. */
public enum SectionType {
    TOP_OF_WEEK,
    RECENT_VIEW;

    public CarouselEvent toCarouselEvent() {
        return CarouselEvent.valueOf(name());
    }
}
