/*
 * Inflates a carousel row layout, checks that its outletsRV, titleTV and viewAllTV children exist,
 * wraps them in a FooterBinding and appends the row to the LinearLayout passed in. The constructor
 * attaches an OutletAdapter and a scroll listener to the list, then gives viewAllTV a
 * ClickHandler. Each of these reads the public callback fields only when an event arrives, so
 * callers may assign or replace the callbacks after construction. bind supplies the data later: it
 * stores the OutletGroup, picks the adapter's search-query label from the group's footer, and
 * hands the title and outlets to the views.
 */
package app.wishlist.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import app.common.CommonUtilsKt;
import app.session.NamedItem;
import app.ui.clicks.ClickHandler;
import app.ui.rows.FooterBinding;
import com.pelridor.morecravings.R;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import outlet.CarouselEvent;
import outlet.OutletAdapter;
import outlet.OutletGroup;

/**
 * Inflates an outlet carousel row into a parent layout and forwards item
 * selections and scroll-idle events through callbacks.
 */
public final class OutletCarouselView {
    public final FooterBinding binding;
    /**
     * Built with the caller's listName, browseEntry and listType plus the constant 2, and labelled
     * with the source "Wishlist" for every row built here.
     */
    public final OutletAdapter adapter;
    /**
     * Null until bind runs; each later bind replaces it.
     */
    public OutletGroup section;

    /**
     * Called with the selected item by the adapter's listener; while it is null, selections are
     * dropped.
     */
    public Function1<? super NamedItem, Unit> onItemClick;

    public Function1<? super CarouselEvent, Unit> onSectionClick;

    /**
     * Called from the list's scroll listener only when the reported state is 0; while it is null,
     * nothing happens.
     */
    public Function0<Unit> onScrolledToTop;

    /** Told (wishlist id, changed wishlist ids) when a wishlist shown in this row changes. */
    public Function2<? super String, ? super java.util.List<String>, Unit> wishlistChangeListener;

    /**
     * Throws NullPointerException naming the first missing child view if the layout lacks one, and
     * in that case adds nothing to newsLettersLL.
     */
    public OutletCarouselView(Context context, LinearLayout newsLettersLL, String listName, String browseEntry, String listType) {
        // Inflated with attachToRoot false, so every child can be checked before addView puts the
        // row into the parent.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_home_rv_outlet_item, newsLettersLL, false);
        // missingId is set before each lookup, so the exception below names the view that failed;
        // for example, if outletsRV exists but titleTV does not, the message ends with titleTV's
        // resource name.
        int missingId = R.id.outletsRV;
        RecyclerView outletsRV = (RecyclerView) ViewBindings.findChildViewById(root, R.id.outletsRV);
        if (outletsRV != null) {
            missingId = R.id.titleTV;
            TextView titleTV = (TextView) ViewBindings.findChildViewById(root, R.id.titleTV);
            if (titleTV != null) {
                missingId = R.id.viewAllTV;
                View viewAllTV = (TextView) ViewBindings.findChildViewById(root, R.id.viewAllTV);
                if (viewAllTV != null) {
                    // The layout's root must be a ConstraintLayout; any other root type fails here
                    // with ClassCastException.
                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                    this.binding = new FooterBinding(rootLayout, outletsRV, titleTV, viewAllTV);
                    OutletAdapter outletAdapter = new OutletAdapter(context, listName, browseEntry, listType, 2);
                    outletAdapter.sourceLabel = "Wishlist";
                    this.adapter = outletAdapter;
                    // Added only after all three lookups have succeeded, so a failed lookup never
                    // leaves a half-built row in the parent.
                    newsLettersLL.addView(rootLayout);

                    // Reads onItemClick on each selection instead of capturing it at construction,
                    // so a callback set later takes effect.
                    final class OutletSelectedListener extends Lambda<Unit> implements Function1<NamedItem, Unit> {
                        public OutletSelectedListener() {
                            super(1);
                        }

                        @Override
                        public final Unit invoke(NamedItem namedItem) {
                            Intrinsics.f("it", namedItem);
                            Function1<? super NamedItem, Unit> function1 = OutletCarouselView.this.onItemClick;
                            if (function1 != null) {
                                function1.invoke(namedItem);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    this.adapter.outletSelectedListener = new OutletSelectedListener();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                    linearLayoutManager.Z0(0);
                    outletsRV.setLayoutManager(linearLayoutManager);
                    outletsRV.setAdapter(this.adapter);
                    outletsRV.h(new RecyclerView.OnScrollListener() {
                        @Override
                        public final void a(int newState, RecyclerView recyclerView) {
                            Intrinsics.f("recyclerView", recyclerView);
                            // States other than 0 are ignored; only state 0 reaches
                            // onScrolledToTop.
                            if (newState == 0) {
                                Function0<Unit> function0 = OutletCarouselView.this.onScrolledToTop;
                                if (function0 != null) {
                                    function0.invoke();
                                }
                            }
                        }
                    });
                    viewAllTV.setOnClickListener(new ClickHandler(21, this));
                    return;
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the tracked id
        // into its resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null section is stored and then fails with an exception on the read of its footer.
     */
    public final void bind(OutletGroup section) {
        this.section = section;
        // RECENT_VIEW rows have their view-all link set to gone.
        if (section.footer == CarouselEvent.RECENT_VIEW) {
            TextView textView = (TextView) this.binding.viewAllTV;
            Intrinsics.e("viewAllTV", textView);
            CommonUtilsKt.setGone(textView);
        }
        // The footer chooses the adapter's search-query label. NEARBY and POPULAR share one label,
        // and any footer outside the five listed leaves the previous label in place.
        CarouselEvent carouselEventFooter = section.footer;
        if (carouselEventFooter == CarouselEvent.NEARBY || carouselEventFooter == CarouselEvent.POPULAR) {
            this.adapter.setSearchQuery("Popular Near Me Carousel");
        } else if (carouselEventFooter == CarouselEvent.TOP_OF_WEEK) {
            this.adapter.setSearchQuery("Trending This Week Carousel");
        } else if (carouselEventFooter == CarouselEvent.NEWEST) {
            this.adapter.setSearchQuery("New on Taste Trail Carousal");
        } else if (carouselEventFooter == CarouselEvent.RECENT_VIEW) {
            this.adapter.setSearchQuery("Recently Viewed Venues Carousal");
        }
        ((TextView) this.binding.titleTV).setText(section.title);
        this.adapter.setOutlets(section.outlets);
    }
}
