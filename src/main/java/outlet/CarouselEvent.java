package outlet;

/** The kind of an outlet carousel (home page and wishlist sections). */
public enum CarouselEvent {
    NEARBY,
    POPULAR,
    TOP_OF_WEEK,
    NEWEST,
    RECENT_VIEW
}
