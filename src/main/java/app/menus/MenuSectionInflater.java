/*
 * Coroutine body that builds the venue overview's menus section. It clears the binding's
 * menuHolder frame, inflates a titled section with a recycler grid into it, and fills a
 * MenuGridAdapter with the given menus, wiring item clicks to MenuClickHandler. The "more" button
 * is shown only when the view model reports offers. create copies the captured binding, fragment
 * and list into a new instance for each continuation, and invoke runs that instance's body at
 * once. The body returns Unit on every path without suspending.
 */
package app.menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProductScreenBinding;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;
import app.common.CommonUtilsKt;
import holders.BindingHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.menu.MenuGridAdapter;
import app.menu.MenuGridItem;
import app.silk.ClickDispatcher;

import java.util.ArrayList;

@DebugMetadata(c = "com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment$inflateMenusData$1", f = "VenueOverviewFragment.kt", l = {}, m = "invokeSuspend")
public final class MenuSectionInflater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VenueOverviewFragment fragment;
    public final ProductScreenBinding binding;
    public final ArrayList<MenuGridItem> menus;

    public MenuSectionInflater(ProductScreenBinding binding, VenueOverviewFragment fragment, ArrayList<MenuGridItem> arrayList, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.binding = binding;
        this.menus = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MenuSectionInflater) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ProductScreenBinding screenBinding = binding;
        ArrayList<MenuGridItem> menuList = menus;
        return (Continuation<Unit>) (Continuation) new MenuSectionInflater(screenBinding, fragment, menuList, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception if the coroutine was resumed with a failed result,
        // before any view is touched.
        ResultKt.throwOnFailure(obj);
        VenueOverviewFragment venueFragment = this.fragment;
        // Nothing is built when getContext() is null.
        if (venueFragment.getContext() == null) {
            return Unit.INSTANCE;
        }
        Context context = venueFragment.requireContext();
        MenuClickHandler clickHandler = new MenuClickHandler(venueFragment);
        MenuGridAdapter adapter = new MenuGridAdapter(context, clickHandler);
        ProductScreenBinding screenBinding = this.binding;
        // Clearing the frame first means running this again replaces the section instead of
        // stacking a second one.
        screenBinding.menuHolder.removeAllViews();
        FrameLayout frameLayout = screenBinding.menuHolder;
        CommonUtilsKt.setVisible(frameLayout);
        LayoutInflater layoutInflater = venueFragment.getLayoutInflater();
        BindingHolder holder = BindingHolder.create(layoutInflater, frameLayout);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the section fills the frame's width and
        // wraps its height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        frameLayout.addView(holder.getRoot(), layoutParams);
        // Menus are appended to the new adapter's list in their given order. An empty list still
        // shows the titled section, with an empty grid.
        for (MenuGridItem menuGridItem : this.menus) {
            adapter.items.add(menuGridItem);
        }
        TextView titleView = (TextView) holder.titleView;
        titleView.setText(venueFragment.getString(R.string.menus));
        RecyclerView recyclerView = (RecyclerView) holder.recyclerView;
        recyclerView.setAdapter(adapter);
        venueFragment.requireContext();
        // Three columns, so seven menus, for example, lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        TextView moreView = (TextView) holder.moreButton;
        moreView.setEnabled(true);
        TextView clickableMoreView = (TextView) holder.moreButton;
        clickableMoreView.setOnClickListener(new ClickDispatcher(holder, 12, venueFragment));
        TextView visibleMoreView = (TextView) holder.moreButton;
        // 0 and 8 are View.VISIBLE and View.GONE, so without offers the button takes up no space.
        visibleMoreView.setVisibility(venueFragment.getViewModel().hasOffers ? 0 : 8);
        // The runnable is posted only when startMinute is positive and below the banner's measured
        // height. For example, startMinute 120 with a 400 px banner posts it; 0 or anything of 400
        // and above does not. Posting to the scroll view runs it later on the main thread, not
        // inside this body.
        if (venueFragment.getContext() != null && venueFragment.getViewModel().startMinute > 0) {
            ProductScreenBinding venueBinding = venueFragment.contentBinding;
            if (venueBinding != null && venueFragment.getViewModel().startMinute < venueBinding.bannerLayout.getMeasuredHeight()) {
                androidx.fragment.app.g_2 loadWishListDataListener = new androidx.fragment.app.g_2(venueBinding, 15, venueFragment);
                venueBinding.scrollView.post(loadWishListDataListener);
            }
        }
        return Unit.INSTANCE;
    }
}
