/*
 * Displays a paged list of voucher redemptions under a collapsing app bar whose header shows the
 * session user's name and avatar. onCreate builds one VoucherAdapter for the fragment's whole life
 * and gives it a load-more callback that calls fetchVouchers unless the view model reports a load
 * in flight. onCreateView binds every required view into a DetailBinding. onViewCreated resets the
 * view model's paging state, wires the list and app bar listeners, and requests the first page.
 * fetchVouchers swaps the list for a shimmer placeholder, marks the view model as loading and
 * launches the page request on the view model's coroutine scope; its result callback either
 * refreshes the adapter from the view model's list or reports the error. The view model, the
 * adapter and the binding are the shared state, and callbacks that can arrive late check the
 * context and binding before they touch any view.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.voucher;

import scopes.ViewModelScopes;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.MarketBaseFragment;
import app.common.CommonUtilsKt;
import app.session.SessionManager;
import app.ui.ClickDispatcher;
import app.ui.binding.DetailBinding;
import app.ui.widgets.CustomAlertDialog;
import voucher.FetchRedemptionsCoroutine;
import app.voucher.RedemptionPageCallback;
import app.voucher.RedemptionVoucher;
import app.voucher.RedemptionsViewModel;
import app.voucher.VoucherAdapter;
import app.voucher.VoucherAppBarListener;
import app.voucher.VoucherHeightListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.R;

import layouts.ToolbarBinding;

import java.util.ArrayList;

import views.ViewFinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ne.k_2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import network.JsonUtils;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;

public final class MyVoucherFragment extends MarketBaseFragment {
    public static final int initialIndex = 0;
    /**
     * Set by onCreateView and set to null in onDestroyView. The asynchronous callbacks test it for
     * null because they can run after the view is gone, while the synchronous paths expect it to
     * be set.
     */
    public DetailBinding binding;
    /**
     * Both colours start from the same parsed value; defaultColor is fixed, whereas currentColor
     * is a mutable public field that any holder of the fragment can change.
     */
    public final int defaultColor = Color.parseColor("#AF406A");
    public int currentColor = Color.parseColor("#AF406A");
    /**
     * Resolved lazily through getViewModel. Its store, creation-extras and factory producers are
     * the three classes in this package, each holding this fragment. The extras and factory
     * producers call requireActivity(), which throws when the fragment is not attached.
     */
    public final ViewModelLazy viewModel = u0_2.a(this, Reflection.getOrCreateKotlinClass(RedemptionsViewModel.class), new ViewModelStoreGetter(this), new ViewModelStoreSupplier(this), new ViewModelFactoryGetter(this));
    /**
     * Created once in onCreate, so it outlives any single view and is attached to each new
     * RecyclerView in onViewCreated. The read sites throw if it is still unset.
     */
    public VoucherAdapter rvAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetches the next page unless a fetch is already running
        final class LoadMoreCallback extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                int i = MyVoucherFragment.initialIndex;
                MyVoucherFragment myVoucherFragment = MyVoucherFragment.this;
                // fetchVouchers sets isLoading to true before it launches the request, so this
                // check stops a second request from starting while one is still in flight.
                if (!myVoucherFragment.getViewModel().isLoading) {
                    myVoucherFragment.fetchVouchers();
                }
                return Unit.INSTANCE;
            }

            public LoadMoreCallback() {
                super(0);
            }
        }
        // Built here, before any view exists, so the same adapter instance is reused when the view
        // is recreated. The adapter receives the callback above as the way it asks for more pages.
        this.rvAdapter = new VoucherAdapter(requireContext(), new LoadMoreCallback());
        // Logs the screen-open analytics event once per fragment creation, not once per view
        // creation.
        getFbEventManager().logEvent("my_vouchers", "my_voucher", "");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.f("inflater", inflater);
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_my_voucher, container, false);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // exception below can name that id. Each nested check proceeds only when the previous view
        // was found.
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(inflate, R.id.app_bar);
        if (appBarLayout != null) {
            i = R.id.appbar;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.appbar);
            if (constraintLayout != null) {
                i = R.id.appbarOverLayView;
                View findChildViewById = ViewFinder.findChildViewById(inflate, R.id.appbarOverLayView);
                if (findChildViewById != null) {
                    i = R.id.appbarTitleLabel;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.appbarTitleLabel);
                    if (textView != null) {
                        i = R.id.backIV;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.backIV);
                        if (appCompatImageView != null) {
                            i = R.id.contentHolder;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.contentHolder);
                            if (constraintLayout2 != null) {
                                i = R.id.errorTV;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.errorTV);
                                if (textView2 != null) {
                                    i = R.id.guidelineL;
                                    Guideline guideline = (Guideline) ViewFinder.findChildViewById(inflate, R.id.guidelineL);
                                    if (guideline != null) {
                                        i = R.id.guidelineR;
                                        Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(inflate, R.id.guidelineR);
                                        if (guideline2 != null) {
                                            i = R.id.headerBGHolder;
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.headerBGHolder);
                                            if (constraintLayout3 != null) {
                                                i = R.id.headerHolder;
                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.headerHolder);
                                                if (constraintLayout4 != null) {
                                                    i = R.id.nestedSV;
                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(inflate, R.id.nestedSV);
                                                    if (nestedScrollView != null) {
                                                        i = R.id.shimmerLayout;
                                                        View findChildViewById2 = ViewFinder.findChildViewById(inflate, R.id.shimmerLayout);
                                                        if (findChildViewById2 != null) {
                                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findChildViewById2;
                                                            // The same ShimmerFrameLayout is passed as both
                                                            // constructor arguments. fetchVouchers and the
                                                            // result callback later cast both of
                                                            // ToolbarBinding's fields, shimmer and root, to
                                                            // ShimmerFrameLayout.
                                                            ToolbarBinding toolbarBinding = new ToolbarBinding(shimmerFrameLayout, shimmerFrameLayout);
                                                            i = R.id.stickyDiv;
                                                            View findChildViewById3 = ViewFinder.findChildViewById(inflate, R.id.stickyDiv);
                                                            if (findChildViewById3 != null) {
                                                                i = R.id.toolbar_layout;
                                                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewFinder.findChildViewById(inflate, R.id.toolbar_layout);
                                                                if (collapsingToolbarLayout != null) {
                                                                    i = R.id.userIV;
                                                                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.userIV);
                                                                    if (imageView != null) {
                                                                        i = R.id.userNameTV;
                                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.userNameTV);
                                                                        if (textView3 != null) {
                                                                            i = R.id.vouchersRV;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.vouchersRV);
                                                                            if (recyclerView != null) {
                                                                                // Reached only when every lookup succeeded. The root
                                                                                // is cast to ConstraintLayout, so
                                                                                // fragment_my_voucher needs a ConstraintLayout as
                                                                                // its root, and that same cast view is returned.
                                                                                this.binding = new DetailBinding((ConstraintLayout) inflate, appBarLayout, constraintLayout, findChildViewById, textView, appCompatImageView, constraintLayout2, textView2, guideline2, constraintLayout3, constraintLayout4, nestedScrollView, toolbarBinding, findChildViewById3, collapsingToolbarLayout, imageView, textView3, recyclerView);
                                                                                return (ConstraintLayout) inflate;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup came back null. For example, with i still set to R.id.stickyDiv,
        // the message names that resource, so it is clear which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        this.X = true;
        // Dropping the binding releases the views; any callback that arrives later finds null and
        // skips its view updates.
        this.binding = null;
    }

    public final RedemptionsViewModel getViewModel() {
        // Every call goes through the lazy, so the first call creates or fetches the view model
        // and later calls return the same instance.
        return (RedemptionsViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f("view", view);
        super.onViewCreated(view, savedInstanceState);
        RedemptionsViewModel viewModel = getViewModel();
        // Paging state lives in the view model, which outlives this view, so it is reset here
        // before the first fetch. Without this reset, a recreated view would reuse whatever page
        // number, end flag and entries the previous view left behind.
        viewModel.pageNumber = 0;
        viewModel.endReached = false;
        // Clearing also empties the list the adapter may already hold, because the result callback
        // hands the adapter this same list object rather than a copy.
        viewModel.redemptions.clear();
        DetailBinding detailBinding = this.binding;
        k_2.c(detailBinding);
        TextView textView = detailBinding.nameText;
        k_2.e("errorTV", textView);
        // The error text (checked as errorTV) starts hidden; the result callback shows it only
        // when a successful load leaves the adapter with no items.
        CommonUtilsKt.setGone(textView);
        DetailBinding detailBinding2 = this.binding;
        k_2.c(detailBinding2);
        ((TextView) detailBinding2.titleText).setText(SessionManager.getFullName(getSessionManager()));
        final class UserDetailsCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                JSONObject jSONObject = (JSONObject) obj;
                k_2.f("json", jSONObject);
                final MyVoucherFragment myVoucherFragment = MyVoucherFragment.this;
                // The user details may arrive after the fragment has detached or its view has been
                // destroyed, so both the context and the binding are checked before the avatar is
                // loaded.
                if (myVoucherFragment.getContext() != null) {
                    DetailBinding detailBinding3 = myVoucherFragment.binding;
                    if (detailBinding3 != null) {
                        ImageView imageView = (ImageView) detailBinding3.loadingAnimation;
                        k_2.e("userIV", imageView);
                        // The avatar URL is read from the avatar key, with an empty string when
                        // the key is missing, and passed to loadImage together with
                        // R.drawable.avatar_1.
                        CommonUtilsKt.loadImage(imageView, myVoucherFragment.requireContext(), JsonUtils.optString("avatar", "", jSONObject), R.drawable.avatar_1, 56);
                    }
                }
                return Unit.INSTANCE;
            }

            public UserDetailsCallback() {
                super(1);
            }
        }
        // A new observer is registered on every onViewCreated, and it holds this fragment, which
        // is why its body re-checks the context and the binding.
        getSessionManager().observeUserDetails(new UserDetailsCallback());
        DetailBinding detailBinding3 = this.binding;
        k_2.c(detailBinding3);
        RecyclerView recyclerView = (RecyclerView) detailBinding3.spacerView;
        VoucherAdapter voucherAdapter = this.rvAdapter;
        if (voucherAdapter == null) {
            k_2.l("rvAdapter");
            throw null;
        }
        // Attaches the single adapter from onCreate to the freshly inflated list.
        recyclerView.setAdapter(voucherAdapter);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        DetailBinding detailBinding4 = this.binding;
        k_2.c(detailBinding4);
        View view2 = detailBinding4.headerView;
        k_2.e("appbarOverLayView", view2);
        // The app bar overlay (checked as appbarOverLayView) starts hidden each time the view is
        // created.
        CommonUtilsKt.setGone(view2);
        DetailBinding detailBinding5 = this.binding;
        k_2.c(detailBinding5);
        ((ConstraintLayout) detailBinding5.badgeView).getViewTreeObserver().addOnGlobalLayoutListener(new VoucherHeightListener(this));
        // The colour passed to the app bar listener is the white colour resource when a context
        // exists; otherwise it is -1, which is the int value of Color.WHITE.
        int color;
        if (getContext() != null) {
            Context context = requireContext();
            Object ignored = g0.a_2.a;
            color = g0.a_2.d_2.a(context, R.color.white);
        } else {
            color = -1;
        }
        // Converts 8 dp through dpToPx; the result is passed together with the colour to
        // VoucherAppBarListener.
        int dpToPx = CommonUtilsKt.dpToPx(8);
        DetailBinding detailBinding6 = this.binding;
        k_2.c(detailBinding6);
        ((AppBarLayout) detailBinding6.containerView).addOnOffsetChangedListener(new VoucherAppBarListener(this, color, dpToPx));
        DetailBinding detailBinding7 = this.binding;
        k_2.c(detailBinding7);
        ((AppCompatImageView) detailBinding7.bannerView).setOnClickListener(new ClickDispatcher(16, this));
        // Runs last, after pageNumber has been reset to 0 and the adapter attached, so the first
        // request asks for page 0 and its result lands in a list that is already wired.
        fetchVouchers();
    }

    /**
     * Called from onViewCreated and from the adapter's load-more callback. It expects the binding
     * to be set, so it must run only while the view exists.
     */
    public final void fetchVouchers() {
        DetailBinding detailBinding = this.binding;
        k_2.c(detailBinding);
        TextView textView = detailBinding.nameText;
        k_2.e("errorTV", textView);
        CommonUtilsKt.setGone(textView);
        DetailBinding detailBinding2 = this.binding;
        k_2.c(detailBinding2);
        RecyclerView recyclerView = (RecyclerView) detailBinding2.spacerView;
        k_2.e("vouchersRV", recyclerView);
        // The list is hidden on every fetch, including later pages, and the shimmer placeholder
        // takes its place until the result callback shows the list again.
        CommonUtilsKt.setGone(recyclerView);
        DetailBinding detailBinding3 = this.binding;
        k_2.c(detailBinding3);
        ((ShimmerFrameLayout) ((ToolbarBinding) detailBinding3.animationView).shimmer).startShimmer();
        DetailBinding detailBinding4 = this.binding;
        k_2.c(detailBinding4);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((ToolbarBinding) detailBinding4.animationView).root;
        k_2.e("getRoot(...)", shimmerFrameLayout);
        CommonUtilsKt.setVisible(shimmerFrameLayout);
        DetailBinding detailBinding5 = this.binding;
        k_2.c(detailBinding5);
        TextView textView2 = detailBinding5.nameText;
        k_2.e("errorTV", textView2);
        CommonUtilsKt.setGone(textView2);
        RedemptionsViewModel viewModel = getViewModel();
        // Receives an error message, or null when the page loaded
        final class VouchersResultCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                String str = (String) obj;
                final MyVoucherFragment myVoucherFragment = MyVoucherFragment.this;
                // The request can outlive the view, so a result that arrives after detachment or
                // view destruction does nothing here.
                if (myVoucherFragment.getContext() != null) {
                    DetailBinding detailBinding6 = myVoucherFragment.binding;
                    if (detailBinding6 != null) {
                        RecyclerView recyclerView2 = (RecyclerView) detailBinding6.spacerView;
                        k_2.e("vouchersRV", recyclerView2);
                        // Whatever the outcome, the list is shown again and the shimmer is stopped
                        // and hidden before the error or success handling below.
                        CommonUtilsKt.setVisible(recyclerView2);
                        DetailBinding detailBinding7 = myVoucherFragment.binding;
                        k_2.c(detailBinding7);
                        ((ShimmerFrameLayout) ((ToolbarBinding) detailBinding7.animationView).shimmer).stopShimmer();
                        DetailBinding detailBinding8 = myVoucherFragment.binding;
                        k_2.c(detailBinding8);
                        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ((ToolbarBinding) detailBinding8.animationView).root;
                        k_2.e("getRoot(...)", shimmerFrameLayout2);
                        CommonUtilsKt.setGone(shimmerFrameLayout2);
                        if (str != null) {
                            // pageNumber is 0 on the first fetch after onViewCreated resets it. A
                            // failure there, when the list has just been cleared, shows a dialog
                            // whose action is RetryAction, which calls finishIfNotSignedIn. A
                            // failure on any other page only shows a short toast and keeps the
                            // entries already listed.
                            if (myVoucherFragment.getViewModel().pageNumber == 0) {
                                CustomAlertDialog.CustomAlertFactory.show(myVoucherFragment.requireContext(), str, null, null, new RetryAction(myVoucherFragment)::invoke, 12);
                            } else {
                                myVoucherFragment.showShortToast(str);
                            }
                        } else {
                            VoucherAdapter voucherAdapter = myVoucherFragment.rvAdapter;
                            AppBarLayout.e_2 layoutParams = null;
                            if (voucherAdapter == null) {
                                k_2.l("rvAdapter");
                                throw null;
                            }
                            ArrayList<RedemptionVoucher> arrayList = myVoucherFragment.getViewModel().redemptions;
                            boolean z = myVoucherFragment.getViewModel().endReached;
                            k_2.f("list", arrayList);
                            // The adapter takes the view model's list object itself, plus the end
                            // flag, and then redraws everything; if the list holds 20 entries, all
                            // 20 rows are rebound, not only the newest ones.
                            voucherAdapter.items = arrayList;
                            voucherAdapter.isLastPage = z;
                            voucherAdapter.notifyDataSetChanged();
                            VoucherAdapter voucherAdapter2 = myVoucherFragment.rvAdapter;
                            if (voucherAdapter2 == null) {
                                k_2.l("rvAdapter");
                                throw null;
                            }
                            // The adapter's item count decides between hiding the error text and
                            // showing it as the empty state.
                            if (voucherAdapter2.getItemCount() > 0) {
                                DetailBinding detailBinding9 = myVoucherFragment.binding;
                                k_2.c(detailBinding9);
                                TextView textView3 = detailBinding9.nameText;
                                k_2.e("errorTV", textView3);
                                CommonUtilsKt.setGone(textView3);
                            } else {
                                DetailBinding detailBinding10 = myVoucherFragment.binding;
                                k_2.c(detailBinding10);
                                // In the empty case, the collapsing toolbar's layout params have
                                // their a field set to 0, but only when they are of type
                                // AppBarLayout.e_2; any other params type leaves layoutParams
                                // null, and the write is skipped.
                                ViewGroup.LayoutParams layoutParams2 = ((CollapsingToolbarLayout) detailBinding10.subtitleText).getLayoutParams();
                                if (layoutParams2 instanceof AppBarLayout.e_2) {
                                    layoutParams = (AppBarLayout.e_2) layoutParams2;
                                }
                                if (layoutParams != null) {
                                    layoutParams.a = 0;
                                }
                                DetailBinding detailBinding11 = myVoucherFragment.binding;
                                k_2.c(detailBinding11);
                                TextView textView4 = detailBinding11.nameText;
                                k_2.e("errorTV", textView4);
                                CommonUtilsKt.setVisible(textView4);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public VouchersResultCallback() {
                super(1);
            }
        }
        VouchersResultCallback callback = new VouchersResultCallback();
        // isLoading is raised before the launch, so the load-more callback cannot start an
        // overlapping request while this one runs.
        viewModel.isLoading = true;
        // The request runs in the view model's coroutine scope, so leaving the view does not
        // cancel it; the callback's context and binding checks cover that case.
        CoroutineScope scope = ViewModelScopes.getViewModelScope(viewModel);
        // The page number is read at launch time and passed by value to the coroutine, so later
        // changes to pageNumber do not affect this request.
        int pageNumber = viewModel.pageNumber;
        // RedemptionPageCallback receives the view model together with the result callback. On
        // success, the result callback reads redemptions and endReached from the view model, so
        // those must be current by the time it runs.
        RedemptionPageCallback pageCallback = new RedemptionPageCallback(viewModel, callback);
        JsonUtils.launch(scope, null, new FetchRedemptionsCoroutine(viewModel.repository, pageNumber, pageCallback, null), 3);
    }
}
