/*
 * Shows one outlet's offer details screen. It inflates and checks the layout into a binding, wires
 * the share, close and outlet actions, and animates the header as the app bar collapses. It fills
 * the screen from outlet JSON cached under a key built from the campaign and outlet slugs.
 * onCreate copies the slugs and campaign name from the arguments into the view model.
 * onViewCreated then either binds straight from the cache or, when the cache is empty or the
 * arguments carry initial_open, shows a shimmer skeleton and posts the slugs to the outlet details
 * endpoint, giving the same cache key and bind step to the load handler. The bind step writes
 * outletName, outletStatus and the view model's booking, contact, image and campaign name, which
 * the share action and the offer rows then read.
 */
package com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.network.ApiClient;

import app.actions.MarketBaseFragment;

import app.callbacks.ClickDispatcher;

import app.ui.clicks2.ClickHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.MCVApplication;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;

import app.common.CommonUtilsKt;

import app.ui.binding.FragmentOfferVenueDetailsBinding;
import app.ui.binding.SkeletonBinding;

import kotlin.jvm.functions.Function0;

import html.HtmlUtils;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;



import navigation.NavigationHelper;

import network.JsonUtils;

import app.offer.detail.OfferData;
import app.offer.detail.OfferDetailsLoadHandler;
import app.offer.detail.OfferDetailsViewModel;
import app.offer.detail.OfferLinkResolver;
import app.offer.detail.OfferPostErrorHandler;
import app.offer.detail.VenueHeaderImageListener;
import app.offer.detail.VenueLayoutMeasureListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import runnables.DelayedRunnable;

import app.session.AnalyticsTracker;
import app.session.AppUtils;
import app.session.IntentPreferences;

import strings.StringExtensions;
import strings.StringUtils;

import views.ViewFinder;

import app.wishlist.OutletImage;

/**
 * A fragment whose fields are shared by its lifecycle methods and by the local classes declared
 * inside onViewCreated. Those classes read viewModel, binding and the outlet fields directly when
 * they run, not when they are created, so those fields must be assigned before a listener or the
 * bind step fires. The order the code depends on is onCreate (view model, arguments, preferences),
 * then onCreateView (binding), then onViewCreated (listeners and data).
 */
public final class OfferVenueDetailsFragment extends MarketBaseFragment {
    // Read by the shared click handlers before they cast; no behaviour depends on them.
    public static final int STABLE = 0;
    public static final int INITIAL_FLAG = 0;

    /**
     * Obtained in onCreate from a ViewModelProvider scoped to this fragment. The local classes
     * re-read it each time and throw an uninitialized-property error if it is still null when they
     * run.
     */
    public OfferDetailsViewModel viewModel;
    /**
     * Created in onCreate with the fragment's context. onViewCreated and the bind step both read
     * the outlet JSON from it under the key offer_venue_, then the campaign slug, an underscore
     * and the outlet slug.
     */
    public IntentPreferences intentDataHolder;

    /**
     * Assigned only at the end of onCreateView, after every required view has been found. The
     * offset listener returns early while it is null, and the rest of the code asserts that it is
     * non-null.
     */
    public FragmentOfferVenueDetailsBinding binding;
    /**
     * Height in pixels applied to the offer title by the offset listener. -1 means not yet known:
     * the expanded branch only applies it when it is positive, and the collapsing branch only
     * interpolates from it when it is above minHeight.
     */
    public int imageHeight = -1;
    /**
     * Colour passed back to the host's status bar when the app bar leaves the fully collapsed
     * state. Collapsing fully sets the bar to -1 instead.
     */
    public int normalStatusBarColor = -1;
    /**
     * Filled from outletStatus in the JSON by the bind step. The values close_temp, close_perm and
     * opening_soon hide every offer's action button. The field is empty until binding, so no
     * button is hidden on this account before then.
     */
    public String outletStatus = "";
    /**
     * Filled from the JSON name field by the bind step and shown in nameTV. While it is empty, the
     * share text leaves out the dine-at phrase.
     */
    public String outletName = "";
    /**
     * Copied from the open_from_outside argument in onCreate; false when the argument is missing
     * or there are no arguments.
     */
    public boolean openFromOutside;

    /**
     * Creates the view model and copies campaign_slug, outlet_slug and campaign_name into it, each
     * defaulting to an empty string, so the cache key and the request body built later have
     * values. With no arguments at all, the view model keeps the values it already holds. It must
     * run before the view exists, because onViewCreated builds its cache key from these slugs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(OfferDetailsViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            viewModel.campaignSlug = args.getString("campaign_slug", "");
            viewModel.outletSlug = args.getString("outlet_slug", "");
            viewModel.campaignName = args.getString("campaign_name", "");
            openFromOutside = args.getBoolean("open_from_outside", false);
        }
        intentDataHolder = new IntentPreferences(requireContext());
    }

    /**
     * Inflates the layout without attaching it, then looks up each required view by id, with each
     * check nested inside the one before. The shimmer skeleton's views are looked up with the
     * skeleton root as the starting view. On success the found views go into a new
     * FragmentOfferVenueDetailsBinding and the root is returned. A missing view makes one of the
     * three throws report its resource name, and a view of the wrong class fails its cast first
     * with a ClassCastException.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("inflater", inflater);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_offer_venue_details, container, false);

        // Every required view is looked up in turn; the first missing one is reported by its id.
        int i;
        // i ends up holding the id of the first view that could not be found. Outside the skeleton
        // each failed check stores its id in an else branch; inside, the id is stored just before
        // each lookup. Example: if closeIV is absent, its check fails, the matching else branch
        // stores R.id.closeIV, and control falls through to the last throw with that name.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(inflate, R.id.app_bar);
        if (appBarLayout != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(inflate, R.id.campaignIconIV);
            if (appCompatImageView != null) {
                TextView textView = (TextView) ViewFinder.findView(inflate, R.id.campaignValidityTV);
                if (textView != null) {
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findView(inflate, R.id.closeIV);
                    if (appCompatImageView2 != null) {
                        View findView = ViewFinder.findView(inflate, R.id.closeIVBG);
                        if (findView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(inflate, R.id.contentHolder);
                            if (constraintLayout != null) {
                                Guideline findView2 = (Guideline) ViewFinder.findView(inflate, R.id.guidelineL);
                                if (findView2 != null) {
                                    Guideline findView3 = (Guideline) ViewFinder.findView(inflate, R.id.guidelineR);
                                    if (findView3 != null) {
                                        ConstraintLayout findView4 = (ConstraintLayout) ViewFinder.findView(inflate, R.id.headerHolder);
                                        if (findView4 != null) {
                                            ConstraintLayout findView5 = (ConstraintLayout) ViewFinder.findView(inflate, R.id.headerPlaceHolderBG);
                                            if (findView5 != null) {
                                                TextView findView6 = (TextView) ViewFinder.findView(inflate, R.id.infoTV);
                                                if (findView6 != null) {
                                                    TextView textView2 = (TextView) ViewFinder.findView(inflate, R.id.nameTV);
                                                    if (textView2 != null) {
                                                        NestedScrollView findView7 = (NestedScrollView) ViewFinder.findView(inflate, R.id.nestedSV);
                                                        if (findView7 != null) {
                                                            TextView textView3 = (TextView) ViewFinder.findView(inflate, R.id.offerNameTV);
                                                            if (textView3 != null) {
                                                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, R.id.offersHolderLL);
                                                                if (linearLayout != null) {
                                                                    TextView findView8 = (TextView) ViewFinder.findView(inflate, R.id.outOfMarketMsgTV);
                                                                    if (findView8 != null) {
                                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findView(inflate, R.id.outletIV);
                                                                        if (appCompatImageView3 != null) {
                                                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findView(inflate, R.id.outletPlaceholderIV);
                                                                            if (appCompatImageView4 != null) {
                                                                                // readMoreIV is looked up only to prove that it
                                                                                // exists. Inflation fails with its name when the
                                                                                // layout lacks it.
                                                                                if (((AppCompatImageView) ViewFinder.findView(inflate, R.id.readMoreIV)) != null) {
                                                                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.findView(inflate, R.id.shareIV);
                                                                                    if (appCompatImageView5 != null) {
                                                                                        View findView9 = ViewFinder.findView(inflate, R.id.shareIVBG);
                                                                                        if (findView9 != null) {
                                                                                            // The skeleton's children are looked up from this
                                                                                            // view rather than from the whole layout. This is
                                                                                            // why ids already checked above, such as guidelineL,
                                                                                            // infoTV and offerNameTV, are checked again here.
                                                                                            View findView10 = ViewFinder.findView(inflate, R.id.shimmerLayout);
                                                                                            if (findView10 != null) {
                                                                                                // From here on, i is set before each lookup rather
                                                                                                // than in an else branch. Whichever lookup fails
                                                                                                // therefore leaves its own id in i for the throw
                                                                                                // after the skeleton block.
                                                                                                i = R.id.actionButton;
                                                                                                if (((TextView) ViewFinder.findView(findView10, i)) != null) {
                                                                                                    i = R.id.actionButton1;
                                                                                                    if (((TextView) ViewFinder.findView(findView10, i)) != null) {
                                                                                                        i = R.id.bookNowTV;
                                                                                                        if (((TextView) ViewFinder.findView(findView10, i)) != null) {
                                                                                                            i = R.id.contentView;
                                                                                                            if (((ConstraintLayout) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                i = R.id.dummyView0;
                                                                                                                if (ViewFinder.findView(findView10, i) != null) {
                                                                                                                    i = R.id.dummyView1;
                                                                                                                    if (ViewFinder.findView(findView10, i) != null) {
                                                                                                                        i = R.id.guidelineL;
                                                                                                                        if (((Guideline) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                            i = R.id.guidelineR;
                                                                                                                            if (((Guideline) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                                i = R.id.infoTV;
                                                                                                                                if (((TextView) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                                    i = R.id.offerIV;
                                                                                                                                    if (ViewFinder.findView(findView10, i) != null) {
                                                                                                                                        i = R.id.offerIV1;
                                                                                                                                        if (ViewFinder.findView(findView10, i) != null) {
                                                                                                                                            i = R.id.offerInfoTV;
                                                                                                                                            if (((TextView) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                                                i = R.id.offerInfoTV1;
                                                                                                                                                if (((TextView) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                                                    i = R.id.offerNameTV;
                                                                                                                                                    if (((TextView) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                                                        i = R.id.offerNameTV1;
                                                                                                                                                        if (((TextView) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                                                            i = R.id.openInfoTV;
                                                                                                                                                            if (((TextView) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                                                                i = R.id.scrollContentHolder;
                                                                                                                                                                if (((ConstraintLayout) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                                                                    i = R.id.shimmerView;
                                                                                                                                                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findView(findView10, i);
                                                                                                                                                                    if (shimmerFrameLayout != null) {
                                                                                                                                                                        i = R.id.viewHolder1;
                                                                                                                                                                        if (((ConstraintLayout) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                                                                            i = R.id.viewHolder2;
                                                                                                                                                                            if (((ConstraintLayout) ViewFinder.findView(findView10, i)) != null) {
                                                                                                                                                                                // The skeleton root is cast to FrameLayout. A
                                                                                                                                                                                // different type here throws ClassCastException
                                                                                                                                                                                // instead of the missing-view error.
                                                                                                                                                                                FrameLayout skeletonRoot = (FrameLayout) findView10;
                                                                                                                                                                                SkeletonBinding skeletonBinding = new SkeletonBinding(skeletonRoot, shimmerFrameLayout);

                                                                                                                                                                                // The remaining screen views are looked up on the
                                                                                                                                                                                // full layout again. A failure here reaches the
                                                                                                                                                                                // throw just after this block.
                                                                                                                                                                                i = R.id.statusOverlay;
                                                                                                                                                                                View findView11 = ViewFinder.findView(inflate, i);
                                                                                                                                                                                if (findView11 != null) {
                                                                                                                                                                                    i = R.id.stickyDiv;
                                                                                                                                                                                    View findView12 = ViewFinder.findView(inflate, i);
                                                                                                                                                                                    if (findView12 != null) {
                                                                                                                                                                                        i = R.id.toolbar_layout;
                                                                                                                                                                                        if (((CollapsingToolbarLayout) ViewFinder.findView(inflate, i)) != null) {
                                                                                                                                                                                            i = R.id.viewOutletHolder;
                                                                                                                                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(inflate, i);
                                                                                                                                                                                            if (linearLayout2 != null) {
                                                                                                                                                                                                i = R.id.voucherDataHolder;
                                                                                                                                                                                                if (((ConstraintLayout) ViewFinder.findView(inflate, i)) != null) {
                                                                                                                                                                                                    // The inflated root itself must be a
                                                                                                                                                                                                    // ConstraintLayout. Views that were checked above
                                                                                                                                                                                                    // but are not passed to the binding only need to
                                                                                                                                                                                                    // exist.
                                                                                                                                                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                                                                                                    binding = new FragmentOfferVenueDetailsBinding(root, appBarLayout, appCompatImageView, textView, appCompatImageView2, findView, constraintLayout, findView6, textView2, findView7, textView3, linearLayout, findView8, appCompatImageView3, appCompatImageView4, appCompatImageView5, findView9, skeletonBinding, findView11, findView12, linearLayout2);
                                                                                                                                                                                                    return root;
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                                // Reached when statusOverlay, stickyDiv,
                                                                                                                                                                                // toolbar_layout, viewOutletHolder or
                                                                                                                                                                                // voucherDataHolder is missing. At that point i
                                                                                                                                                                                // holds the id set just before the failed lookup.
                                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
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
                                                                                                    }
                                                                                                }
                                                                                                // Reached when any skeleton child is missing. The
                                                                                                // name is resolved through the skeleton root's
                                                                                                // resources.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(findView10.getResources().getResourceName(i)));
                                                                                            } else {
                                                                                                // This else branch and the ones after it record
                                                                                                // which outer view was missing. Each falls outward
                                                                                                // to the single throw at the end.
                                                                                                i = R.id.shimmerLayout;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.shareIVBG;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.shareIV;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.readMoreIV;
                                                                                }
                                                                            } else {
                                                                                i = R.id.outletPlaceholderIV;
                                                                            }
                                                                        } else {
                                                                            i = R.id.outletIV;
                                                                        }
                                                                    } else {
                                                                        i = R.id.outOfMarketMsgTV;
                                                                    }
                                                                } else {
                                                                    i = R.id.offersHolderLL;
                                                                }
                                                            } else {
                                                                i = R.id.offerNameTV;
                                                            }
                                                        } else {
                                                            i = R.id.nestedSV;
                                                        }
                                                    } else {
                                                        i = R.id.nameTV;
                                                    }
                                                } else {
                                                    i = R.id.infoTV;
                                                }
                                            } else {
                                                i = R.id.headerPlaceHolderBG;
                                            }
                                        } else {
                                            i = R.id.headerHolder;
                                        }
                                    } else {
                                        i = R.id.guidelineR;
                                    }
                                } else {
                                    i = R.id.guidelineL;
                                }
                            } else {
                                i = R.id.contentHolder;
                            }
                        } else {
                            i = R.id.closeIVBG;
                        }
                    } else {
                        i = R.id.closeIV;
                    }
                } else {
                    i = R.id.campaignValidityTV;
                }
            } else {
                i = R.id.campaignIconIV;
            }
        } else {
            i = R.id.app_bar;
        }
        // Single exit for every failed lookup outside the skeleton. It turns the recorded id into
        // its resource name, for example the name of R.id.app_bar when the app bar itself is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs after onCreateView has set binding. It first puts the screen into its pre-data state,
     * then attaches the click handlers and the app bar offset listener. It then decides whether to
     * bind from the cache at once or to fetch from the server first. In both cases the same
     * BindAction instance does the filling.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, savedInstanceState);

        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding = binding;
        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding);
        // stickyDiv and the out-of-market message start hidden, and the validity text starts
        // empty. The offset listener and the bind step show them later, when their conditions
        // hold.
        View view2 = fragmentOfferVenueDetailsBinding.stickyDiv;
        Intrinsics.checkNotNullExpressionValue("stickyDiv", view2);
        CommonUtilsKt.setGone(view2);

        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding2 = binding;
        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding2);
        TextView textView = fragmentOfferVenueDetailsBinding2.outOfMarketMsgTV;
        Intrinsics.checkNotNullExpressionValue("outOfMarketMsgTV", textView);
        CommonUtilsKt.setGone(textView);

        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding3 = binding;
        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding3);
        fragmentOfferVenueDetailsBinding3.campaignValidityTV.setText("");

        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding4 = binding;
        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding4);
        // The outlet holder and the close button both get shared click objects constructed with
        // this fragment, so what those taps do is decided in those classes rather than here.
        ClickHandler listener2 = new ClickHandler(12, this);
        fragmentOfferVenueDetailsBinding4.viewOutletHolder.setOnClickListener(listener2);

        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding5 = binding;
        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding5);
        AppCompatImageView appCompatImageView2 = fragmentOfferVenueDetailsBinding5.shareIV;
        Intrinsics.checkNotNullExpressionValue("shareIV", appCompatImageView2);
        // Builds a plain-text share message and opens the system chooser. It first logs a
        // Share_offer_click event with the campaign name when an analytics instance exists. It
        // then picks one of two message forms by whether outletName is filled. Example, with
        // campaign X, outlet Y, market code m and slugs c and o: X, the dine-at phrase with Y, the
        // app-name suffix and a newline, then the base URL resource followed by /m/offers/c/o.
        // With no outlet name the text is X, the suffix, a newline and the same link.
        final class ShareAction extends Lambda implements Function0 {
            public ShareAction() { super(0); }
            @Override
            public final Object invoke() {
                // AnalyticsTracker.instance may be null. In that case no event is sent, but
                // sharing still goes ahead.
                AnalyticsTracker ampInstance = AnalyticsTracker.instance;
                if (ampInstance != null) {
                    JSONObject jSONObject = new JSONObject();
                    OfferDetailsViewModel offerDetailsViewModel = viewModel;
                    if (offerDetailsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        jSONObject.put("Offer Name", offerDetailsViewModel.campaignName);
                    } catch (JSONException e) {
                        // The checked JSONException from put is rethrown unchanged through
                        // sneakyThrow rather than wrapped.
                        throw sneakyThrow(e);
                    }
                    Unit unit = Unit.INSTANCE;
                    ampInstance.track("Share_offer_click", jSONObject);
                }
                StringBuilder sb;
                // outletName is empty before the bind step runs or when the JSON has no name.
                // Either way the shorter form below is used.
                if (outletName.length() > 0) {
                    StringBuilder sb2 = new StringBuilder();
                    OfferDetailsViewModel offerDetailsViewModel2 = viewModel;
                    if (offerDetailsViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    sb2.append(offerDetailsViewModel2.campaignName);
                    sb2.append(" when you dine at ");
                    sb2.append(outletName);
                    sb2.append(" on More Cravings\n");
                    // The link is built from the base URL string resource, the session's market
                    // code and the two slugs. It follows the market the session currently holds,
                    // not the market object in the outlet JSON.
                    sb2.append(getString(R.string.https_baseurl));
                    sb2.append('/');
                    sb2.append(getSessionManager().getMarketCode());
                    sb2.append("/offers/");
                    OfferDetailsViewModel offerDetailsViewModel3 = viewModel;
                    if (offerDetailsViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    sb2.append(offerDetailsViewModel3.campaignSlug);
                    sb2.append('/');
                    OfferDetailsViewModel offerDetailsViewModel4 = viewModel;
                    if (offerDetailsViewModel4 != null) {
                        sb2.append(offerDetailsViewModel4.outletSlug);
                        sb = sb2;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    OfferDetailsViewModel offerDetailsViewModel5 = viewModel;
                    if (offerDetailsViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    sb3.append(offerDetailsViewModel5.campaignName);
                    sb3.append(" on More Cravings\n");
                    sb3.append(getString(R.string.https_baseurl));
                    sb3.append('/');
                    sb3.append(getSessionManager().getMarketCode());
                    sb3.append("/offers/");
                    OfferDetailsViewModel offerDetailsViewModel6 = viewModel;
                    if (offerDetailsViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    sb3.append(offerDetailsViewModel6.campaignSlug);
                    sb3.append('/');
                    OfferDetailsViewModel offerDetailsViewModel7 = viewModel;
                    if (offerDetailsViewModel7 != null) {
                        sb3.append(offerDetailsViewModel7.outletSlug);
                        sb = sb3;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                String sb4 = sb.toString();
                // An ACTION_SEND intent of type text/plain carries the message in EXTRA_TEXT.
                // createChooser with a null title shows the system's default chooser.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", sb4);
                intent.setType("text/plain");
                // A failure to start the chooser is printed and otherwise ignored, so the action
                // still returns normally.
                try {
                    startActivity(Intent.createChooser(intent, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
        CommonUtilsKt.setDebouncedClick(appCompatImageView2, new ShareAction());

        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding6 = binding;
        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding6);
        AppCompatImageView appCompatImageView3 = fragmentOfferVenueDetailsBinding6.closeIV;
        ClickDispatcher listener = new ClickDispatcher(12, this);
        appCompatImageView3.setOnClickListener(listener);

        // Resizes the offer title and toggles the sticky header and status overlay as the app bar collapses.
        final class OffsetListener implements AppBarLayout.OnOffsetChangedListener {
            /**
             * Pixel sizes converted once from dp when the listener is built. The title starts
             * changing below heightThreshold, and the outlet name is fully transparent at
             * alphaStart and below it. minHeight, maxHeight, marginStartMax and marginEndMin bound
             * the title's height and margins while the bar collapses.
             */
            public final float heightThreshold = CommonUtilsKt.dpToPx(52);
            public final float marginStartMax = CommonUtilsKt.dpToPx(48);
            public final float alphaStart = CommonUtilsKt.dpToPx(72);
            public final float marginEndMin = CommonUtilsKt.dpToPx(16);
            public final int minHeight = CommonUtilsKt.dpToPx(44);
            public final int maxHeight = CommonUtilsKt.dpToPx(48);

            public OffsetListener() {
            }

            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Intrinsics.checkNotNullParameter("appBarLayout", appBarLayout);
                // A null binding or an app bar not yet measured ends the call before any size is
                // computed.
                if (binding == null) return;
                int appBarHeight = appBarLayout.getMeasuredHeight();
                if (appBarHeight <= 0) return;

                // verticalOffset is zero when the bar is fully expanded and grows more negative as
                // it scrolls away. currentHeight is therefore the visible part of the bar, and it
                // reaches zero when the bar is fully collapsed.
                float currentHeight = (float) (appBarHeight + verticalOffset);
                float collapseProgress;

                // Inside the last heightThreshold pixels the title is interpolated by
                // collapsePercentage, which is 0 at the threshold and 100 when fully collapsed.
                // Taking one pixel per dp: at currentHeight 26 the percentage is 50. With
                // imageHeight 120, the height becomes 50 × 76 / 100 + 44 = 82, the end margin 48 ×
                // 50 / 100 + 16 = 40, and the start margin 50 × 48 / 100 = 24.
                if (currentHeight <= heightThreshold) {
                    float collapsePercentage = 100.0f - ((currentHeight / heightThreshold) * 100.0f);
                    float f5 = 0.0f;
                    // When imageHeight is not above minHeight, f5 stays zero and the height check
                    // below leaves the title's height as it is.
                    if (imageHeight > minHeight) {
                        f5 = ((100.0f - collapsePercentage) * (imageHeight - minHeight)) / 100.0f + minHeight;
                    }
                    float f6 = f5;
                    float f7 = ((maxHeight * collapsePercentage) / 100.0f) + marginEndMin;
                    float f8 = (collapsePercentage * marginStartMax) / 100.0f;
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding15 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding15);
                    ViewGroup.LayoutParams layoutParams = fragmentOfferVenueDetailsBinding15.offerNameTV.getLayoutParams();
                    ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
                    // The new values apply only when the title sits in a ConstraintLayout. Any
                    // other parent type leaves the title untouched.
                    if (layoutParams2 != null) {
                        layoutParams2.setMarginStart((int) f8);
                        layoutParams2.setMarginEnd((int) f7);
                        if (f6 > 0.0f) {
                            layoutParams2.height = (int) f6;
                        }
                        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding16 = binding;
                        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding16);
                        fragmentOfferVenueDetailsBinding16.offerNameTV.setLayoutParams(layoutParams2);
                    }
                } else {
                    // Above the threshold the title returns to its expanded layout: start margin
                    // 1, end margin marginEndMin, and imageHeight as its height once that value is
                    // positive.
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding17 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding17);
                    ViewGroup.LayoutParams layoutParams3 = fragmentOfferVenueDetailsBinding17.offerNameTV.getLayoutParams();
                    ConstraintLayout.LayoutParams layoutParams4 = layoutParams3 instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams3 : null;
                    if (layoutParams4 != null) {
                        layoutParams4.setMarginStart(1);
                        layoutParams4.setMarginEnd((int) marginEndMin);
                        if (imageHeight > 0) {
                            layoutParams4.height = imageHeight;
                        }
                        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding18 = binding;
                        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding18);
                        fragmentOfferVenueDetailsBinding18.offerNameTV.setLayoutParams(layoutParams4);
                    }
                }

                // The outlet name fades over the lower half of the bar. Its alpha is 1 while
                // currentHeight is above half the bar's height, then falls linearly to 0 at
                // alphaStart, and is clamped to 0 below that. Example with one pixel per dp and a
                // 400-pixel bar: half is 200, so at currentHeight 136 the alpha is (136 − 72) /
                // (200 − 72) = 0.5.
                float halfHeight = (float) appBarHeight / 2.0f;
                if (currentHeight <= halfHeight) {
                    float progress = currentHeight - alphaStart;
                    if (progress < 0.0f) {
                        progress = 0.0f;
                    }
                    collapseProgress = progress / (halfHeight - alphaStart);
                    if (collapseProgress > 1.0f) {
                        collapseProgress = 1.0f;
                    } else if (collapseProgress < 0.0f) {
                        collapseProgress = 0.0f;
                    }
                } else {
                    collapseProgress = 1.0f;
                }

                FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding19 = binding;
                Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding19);
                fragmentOfferVenueDetailsBinding19.nameTV.setAlpha(collapseProgress);

                // When fully collapsed, the sticky bar is shown with a one-line title, and the
                // status overlay is shown with the host's status bar set to -1. Each visibility is
                // checked first (0 is View.VISIBLE), so repeated callbacks at the same offset do
                // no further work. The status bar colour changes only on the call that makes the
                // overlay visible.
                if (appBarHeight + verticalOffset == 0) {
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding20 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding20);
                    if (fragmentOfferVenueDetailsBinding20.stickyDiv.getVisibility() != 0) {
                        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding21 = binding;
                        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding21);
                        View view3 = fragmentOfferVenueDetailsBinding21.stickyDiv;
                        Intrinsics.checkNotNullExpressionValue("stickyDiv", view3);
                        CommonUtilsKt.setVisible(view3);
                        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding22 = binding;
                        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding22);
                        fragmentOfferVenueDetailsBinding22.offerNameTV.setMaxLines(1);
                    }
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding23 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding23);
                    if (fragmentOfferVenueDetailsBinding23.statusOverlay.getVisibility() == 0) return;

                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding24 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding24);
                    View view4 = fragmentOfferVenueDetailsBinding24.statusOverlay;
                    Intrinsics.checkNotNullExpressionValue("statusOverlay", view4);
                    CommonUtilsKt.setVisible(view4);
                    FragmentActivity activity = getActivity();
                    BaseActivity baseActivity = ((activity instanceof BaseActivity) ? (BaseActivity) activity : null);
                    // A host that is not a BaseActivity keeps its status bar colour, but the
                    // overlay stays shown.
                    if (baseActivity == null) return;
                    baseActivity.setStatusBarColorCompat(-1);

                } else {
                    // Any other offset undoes the collapsed state: the sticky bar hides and the
                    // title may wrap to three lines again. When the overlay is hidden (8 is
                    // View.GONE), normalStatusBarColor is restored, again only on the call that
                    // makes the change.
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding25 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding25);
                    if (fragmentOfferVenueDetailsBinding25.stickyDiv.getVisibility() == 0) {
                        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding26 = binding;
                        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding26);
                        View view5 = fragmentOfferVenueDetailsBinding26.stickyDiv;
                        Intrinsics.checkNotNullExpressionValue("stickyDiv", view5);
                        CommonUtilsKt.setGone(view5);
                        FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding27 = binding;
                        Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding27);
                        fragmentOfferVenueDetailsBinding27.offerNameTV.setMaxLines(3);
                    }
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding28 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding28);
                    if (fragmentOfferVenueDetailsBinding28.statusOverlay.getVisibility() == 8) return;

                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding29 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding29);
                    View view6 = fragmentOfferVenueDetailsBinding29.statusOverlay;
                    Intrinsics.checkNotNullExpressionValue("statusOverlay", view6);
                    CommonUtilsKt.setGone(view6);
                    FragmentActivity activity2 = getActivity();
                    BaseActivity baseActivity2 = ((activity2 instanceof BaseActivity) ? (BaseActivity) activity2 : null);
                    if (baseActivity2 == null) return;
                    baseActivity2.setStatusBarColorCompat(normalStatusBarColor);
                }
            }
        }

        // The listener is added to the app bar held by the binding. It reads this fragment's
        // fields on every scroll step, so it uses whatever values imageHeight and
        // normalStatusBarColor hold at that moment.
        OffsetListener offsetListener = new OffsetListener();
        fragmentOfferVenueDetailsBinding6.appBar.addOnOffsetChangedListener(offsetListener);

        // Fills the screen from the cached outlet details JSON.
        final class BindAction extends Lambda implements Function0 {
            public BindAction() { super(0); }

            /**
             * Reads the cached JSON for this campaign and outlet and writes it into the view
             * model, the outlet fields and the views, then appends one row per offer and
             * promotion. String reads fall back to the default passed in: empty, or N for the
             * market app status. The step runs directly when a cache exists, or is handed to the
             * load handler when a request is made.
             */
            @Override
            public final Object invoke() {
                String string;
                String string2;
                // This key must match the one built in onViewCreated for the cache check and given
                // to the load handler. Otherwise this step would read a different entry from the
                // one checked there.
                StringBuilder sb = new StringBuilder("offer_venue_");
                OfferDetailsViewModel offerDetailsViewModel = viewModel;
                if (offerDetailsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                sb.append(offerDetailsViewModel.campaignSlug);
                sb.append('_');
                OfferDetailsViewModel offerDetailsViewModel2 = viewModel;
                if (offerDetailsViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                sb.append(offerDetailsViewModel2.outletSlug);
                String sb2 = sb.toString();
                IntentPreferences jsonDataHolder = intentDataHolder;
                if (jsonDataHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("intentDataHolder");
                    throw null;
                }
                JSONObject jSONObject6 = jsonDataHolder.getJsonObject(sb2);
                JSONObject marketObj = JsonUtils.getJsonObject("market", jSONObject6);
                // The market's appStatus decides, ignoring case, whether action buttons may show
                // at all. Y allows them. Anything else, including a missing value read as N, hides
                // them unless a later rule shows one again.
                boolean equalsIgnoreCase = StringUtils.equalsIgnoreCase(JsonUtils.getString("appStatus", "N", marketObj), "Y", true);
                String marketSlug = JsonUtils.getString("slug", "", marketObj);
                String marketTitle = JsonUtils.getString("title", "", marketObj);
                // The out-of-market notice appears only when the outlet's market slug differs from
                // the session's and the market has a title. Example: outlet slug a, session slug b
                // and title T give the located-in message with T. An empty title hides the notice
                // even when the slugs differ.
                if (Intrinsics.areEqual(marketSlug, getSessionManager().getMarketSlug()) || marketTitle.length() <= 0) {
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding7 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding7);
                    TextView textView = fragmentOfferVenueDetailsBinding7.outOfMarketMsgTV;
                    Intrinsics.checkNotNullExpressionValue("outOfMarketMsgTV", textView);
                    CommonUtilsKt.setGone(textView);
                } else {
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding8 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding8);
                    fragmentOfferVenueDetailsBinding8.outOfMarketMsgTV.setText(getString(R.string.this_venue_is_located_in, marketTitle));
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding9 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding9);
                    TextView textView2 = fragmentOfferVenueDetailsBinding9.outOfMarketMsgTV;
                    Intrinsics.checkNotNullExpressionValue("outOfMarketMsgTV", textView2);
                    CommonUtilsKt.setVisible(textView2);
                }
                OfferDetailsViewModel offerDetailsViewModel3 = viewModel;
                if (offerDetailsViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // outletBooking and outletContact are kept on the view model because the offer
                // rows below use them to override the action button's visibility and label.
                offerDetailsViewModel3.outletBooking = JsonUtils.getString("outletBooking", "", jSONObject6);
                OfferDetailsViewModel offerDetailsViewModel4 = viewModel;
                if (offerDetailsViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                offerDetailsViewModel4.outletContact = JsonUtils.getString("contactNumber", "", JsonUtils.getJsonObject("outletAttributes", jSONObject6));
                OfferDetailsViewModel offerDetailsViewModel5 = viewModel;
                if (offerDetailsViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                offerDetailsViewModel5.outletImage = new OutletImage(JsonUtils.getJsonObject("outletImage", jSONObject6));
                // The header image is requested at twice the screen width and at twice the width
                // divided by 1.55 for its height. Example: a 1080-pixel-wide screen gives 696
                // after truncation, so the URL asks for 2160 by 1392. A null URL becomes an empty
                // string before loading.
                int screenWidth = AppUtils.getScreenWidth(getActivity());
                int i2 = (int) (screenWidth / 1.55);

                OfferDetailsViewModel offerDetailsViewModel6 = viewModel;
                if (offerDetailsViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                OutletImage outletImage = offerDetailsViewModel6.outletImage;
                String outletImageUrl = outletImage != null ? outletImage.buildSizedUrl(screenWidth * 2, i2 * 2) : null;
                if (outletImageUrl == null) outletImageUrl = "";

                FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding10 = binding;
                Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding10);
                AppCompatImageView appCompatImageView = fragmentOfferVenueDetailsBinding10.outletIV;
                Intrinsics.checkNotNullExpressionValue("outletIV", appCompatImageView);
                CommonUtilsKt.loadImage(appCompatImageView, requireContext(), outletImageUrl, 0, 60);

                // Outside VenueDetailsActivity, the same image is also loaded as a bitmap into
                // outletPlaceholderIV with VenueHeaderImageListener attached to that request.
                // Inside that activity only outletIV gets the image.
                if (!(getActivity() instanceof VenueDetailsActivity)) {
                    VenueHeaderImageListener venueHeaderImageListener = new VenueHeaderImageListener(OfferVenueDetailsFragment.this);
                    RequestBuilder<Bitmap> load = Glide.with(OfferVenueDetailsFragment.this).asBitmap().load(outletImageUrl).C(venueHeaderImageListener);
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding11 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding11);
                    load.into(fragmentOfferVenueDetailsBinding11.outletPlaceholderIV);
                }

                // outletStatus and outletName are stored in fields because the share action and
                // each row's closed-outlet check read them later.
                outletStatus = JsonUtils.getString("outletStatus", "", jSONObject6);
                outletName = JsonUtils.getString("name", "", jSONObject6);
                FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding12 = binding;
                Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding12);
                fragmentOfferVenueDetailsBinding12.nameTV.setText(outletName);

                OfferDetailsViewModel offerDetailsViewModel7 = viewModel;
                if (offerDetailsViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The campaign name taken from the arguments is replaced by the one in the JSON,
                // which is empty if missing. That value feeds the title here and any later share
                // text.
                offerDetailsViewModel7.campaignName = JsonUtils.getString("campaignName", "", jSONObject6);

                FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding13 = binding;
                Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding13);
                // The HTML description is cleaned first, then parsed into styled text for infoTV.
                String string3 = JsonUtils.getString("outletDescription", "", jSONObject6);
                Spanned fromHtml = HtmlUtils.fromHtml(CommonUtilsKt.cleanHtml(string3), null);
                fragmentOfferVenueDetailsBinding13.infoTV.setText(fromHtml);

                FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding14 = binding;
                Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding14);
                OfferDetailsViewModel offerDetailsViewModel8 = viewModel;
                if (offerDetailsViewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String campaignName = offerDetailsViewModel8.campaignName;
                fragmentOfferVenueDetailsBinding14.offerNameTV.setText(campaignName);

                // endDate must be in yyyy-MM-dd form. When it fails to parse, or formatting gives
                // an empty string, the validity line is cleared. Otherwise it shows the expires
                // string with the date in dd MMM yyyy form.
                String validityDate = JsonUtils.getString("endDate", "", jSONObject6);
                Date d = CommonUtilsKt.parseDate(validityDate, "yyyy-MM-dd", false);
                if (d == null || (string2 = CommonUtilsKt.formatDate(d, "dd MMM yyyy")).length() <= 0) {
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding15 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding15);
                    fragmentOfferVenueDetailsBinding15.campaignValidityTV.setText("");
                } else {
                    FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding16 = binding;
                    Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding16);
                    fragmentOfferVenueDetailsBinding16.campaignValidityTV.setText(getString(R.string.expires_bracket, string2));
                }

                FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding17 = binding;
                Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding17);
                AppCompatImageView appCompatImageView2 = fragmentOfferVenueDetailsBinding17.campaignIconIV;
                Intrinsics.checkNotNullExpressionValue("campaignIconIV", appCompatImageView2);
                // The campaign icon falls back to the image placeholder and is made visible even
                // when iconUrl is empty.
                String string4 = JsonUtils.getString("iconUrl", "", jSONObject6);
                CommonUtilsKt.loadImage(appCompatImageView2, requireContext(), string4, R.drawable.ic_img_placeholder, 56);

                FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding18 = binding;
                Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding18);
                AppCompatImageView appCompatImageView3 = fragmentOfferVenueDetailsBinding18.campaignIconIV;
                Intrinsics.checkNotNullExpressionValue("campaignIconIV", appCompatImageView3);
                CommonUtilsKt.setVisible(appCompatImageView3);

                // Offers are listed before promotions. Each item is tagged with its offerType so
                // that its row can pick which icon to show.
                ArrayList<OfferData> offersAndPromotions = new ArrayList<>();
                JSONArray offers = JsonUtils.getJsonArray("offers", jSONObject6);
                JSONArray promotionsArray = JsonUtils.getJsonArray("promotions", jSONObject6);
                int offerLen = offers.length();
                for (int offersKey = 0; offersKey < offerLen; offersKey++) {
                     JSONObject offerObj = JsonUtils.getJsonObjectAt(offers, offersKey);
                     OfferData offer2 = new OfferData(offerObj);
                     offer2.offerType = "offer";
                     offersAndPromotions.add(offer2);
                }
                int promoLen = promotionsArray.length();
                for (int promoKey = 0; promoKey < promoLen; promoKey++) {
                     JSONObject promoObj = JsonUtils.getJsonObjectAt(promotionsArray, promoKey);
                     OfferData offer3 = new OfferData(promoObj);
                     offer3.offerType = "promotion";
                     offersAndPromotions.add(offer3);
                }

                Intrinsics.checkNotNullParameter("msg", "Offer count: " + offersAndPromotions.size());

                // Each row is inflated with offersHolderLL as the parent for its layout
                // parameters, then appended after the holder's existing children, so rows keep the
                // list order.
                for (OfferData data : offersAndPromotions) {
                     View v = getLayoutInflater().inflate(R.layout.layout_venue_offer_rv_item, binding.offersHolderLL, false);
                     binding.offersHolderLL.addView(v);

                     TextView actionButton = v.findViewById(R.id.actionButton);
                     TextView offerInfoTV = v.findViewById(R.id.offerInfoTV);
                     TextView offerNameTV2 = v.findViewById(R.id.offerNameTV);
                     ImageView offerIcon = v.findViewById(R.id.offerIV);
                     ImageView promoIcon = v.findViewById(R.id.promotionIV);
                     // offerInfoTV gets a LinkMovementMethod. Its text is the trimmed plain string
                     // of the parsed description.
                     offerInfoTV.setMovementMethod(new LinkMovementMethod());
                     // The action button's click object is built with this fragment and the row's
                     // own OfferData, so each button acts on its own offer.
                     app.silk.ClickDispatcher actionClickListener = new app.silk.ClickDispatcher(OfferVenueDetailsFragment.this, 5, data);
                     actionButton.setOnClickListener(actionClickListener);
                     offerNameTV2.setText(data.offerName);
                     Spanned sp = HtmlUtils.fromHtml(data.description, null);
                     offerInfoTV.setText(StringExtensions.trim(sp.toString()).toString());

                     // The action button rules run in order, and later ones win. First the button
                     // is hidden when actionType or offerAction is empty or the market app status
                     // is not Y, and shown otherwise. Then come the label, then the call and
                     // no-reservations overrides, and last the outlet status check, which hides
                     // the button whatever came before.
                     String type = data.actionType;
                     if (type.length() == 0) {
                          CommonUtilsKt.setGone(actionButton);
                     } else if (data.offerAction.length() == 0) {
                          CommonUtilsKt.setGone(actionButton);
                     } else if (!equalsIgnoreCase) {
                          CommonUtilsKt.setGone(actionButton);
                     } else {
                          CommonUtilsKt.setVisible(actionButton);
                     }

                     // The switch tests the hash of actionType. The voucher, promo_code,
                     // booking_link and link cases confirm the string with equals and fall back to
                     // contact_us on a mismatch. voucher gets get_voucher, promo_code and
                     // booking_link get book_now, and link gets learn_more. The call case, like
                     // any unknown type, gets contact_us.
                     switch (type.hashCode()) {
                          case 3045982:
                               type.equals("call");
                               string = getString(R.string.contact_us);
                               break;
                          case 640192174:
                               if (!type.equals("voucher")) {
                                    string = getString(R.string.contact_us);
                                    break;
                               }
                               string = getString(R.string.get_voucher);
                               break;
                          case 974647069:
                               if (!type.equals("promo_code")) {
                                    string = getString(R.string.contact_us);
                                    break;
                               }
                               string = getString(R.string.book_now);
                               break;
                          case 1897312288:
                               if (!type.equals("booking_link")) {
                                    string = getString(R.string.contact_us);
                                    break;
                               }
                               string = getString(R.string.book_now);
                               break;
                          case 3321850:
                               if (!type.equals("link")) {
                                    string = getString(R.string.contact_us);
                                    break;
                               }
                               string = getString(R.string.learn_more);
                               break;
                          default:
                               string = getString(R.string.contact_us);
                     }

                     actionButton.setText(string);

                     // A call action is shown again whenever the outlet has a contact number, even
                     // if the checks above hid it. Example: a call row with an empty offerAction
                     // is hidden first, then shown here with the contact_us label.
                     if (Intrinsics.areEqual(type, "call") && viewModel.outletContact.length() > 0) {
                          CommonUtilsKt.setVisible(actionButton);
                     }
                     // When the outlet's booking value is reservations-not-accepted, promo_code,
                     // call and booking_link buttons are shown and relabelled call_venue,
                     // replacing book_now or contact_us.
                     if (Intrinsics.areEqual(viewModel.outletBooking, "reservations-not-accepted") && (Intrinsics.areEqual(type, "promo_code") || Intrinsics.areEqual(type, "call") || Intrinsics.areEqual(type, "booking_link"))) {
                          CommonUtilsKt.setVisible(actionButton);
                          actionButton.setText(getString(R.string.call_venue));
                     }

                     // Both icons are loaded for every row, each with its own placeholder. Only
                     // the one matching offerType is then visible; the other is set invisible.
                     Intrinsics.checkNotNull(offerIcon);
                     CommonUtilsKt.loadImage(offerIcon, requireContext(), data.offerImageUrl, R.drawable.ic_img_placeholder, 56);
                     Intrinsics.checkNotNull(promoIcon);
                     CommonUtilsKt.loadImage(promoIcon, requireContext(), data.image, R.drawable.ic_placeholder_campaign, 56);

                     if (Intrinsics.areEqual(data.offerType, "offer")) {
                          CommonUtilsKt.setVisible(offerIcon);
                          CommonUtilsKt.setInvisible(promoIcon);
                     } else {
                          CommonUtilsKt.setInvisible(offerIcon);
                          CommonUtilsKt.setVisible(promoIcon);
                     }

                     // A temporarily closed, permanently closed or opening-soon outlet hides the
                     // button last, overriding every rule above. Example: a voucher row with
                     // appStatus Y would show get_voucher, but with outletStatus close_temp it
                     // ends up hidden.
                     if (Intrinsics.areEqual(outletStatus, "close_temp") || Intrinsics.areEqual(outletStatus, "close_perm") || Intrinsics.areEqual(outletStatus, "opening_soon")) {
                          CommonUtilsKt.setGone(actionButton);
                     }
                }

                FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding21 = binding;
                Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding21);
                // After the rows are added, a global layout listener is registered on the title,
                // and a runnable is posted to the main thread 100 ms later. Both are given this
                // fragment.
                fragmentOfferVenueDetailsBinding21.offerNameTV.getViewTreeObserver().addOnGlobalLayoutListener(new VenueLayoutMeasureListener(OfferVenueDetailsFragment.this));

                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(7, OfferVenueDetailsFragment.this), 100L);
                return Unit.INSTANCE;
            }
        }

        BindAction bindAction = new BindAction();

        // If the fragment has no view at this point, nothing is bound or loaded.
        if (getView() == null) return;

        StringBuilder sb = new StringBuilder("offer_venue_");
        OfferDetailsViewModel offerDetailsViewModel = viewModel;
        if (offerDetailsViewModel == null) { Intrinsics.throwUninitializedPropertyAccessException("viewModel"); throw null; }
        sb.append(offerDetailsViewModel.campaignSlug);
        sb.append('_');
        OfferDetailsViewModel offerDetailsViewModel2 = viewModel;
        if (offerDetailsViewModel2 == null) { Intrinsics.throwUninitializedPropertyAccessException("viewModel"); throw null; }
        sb.append(offerDetailsViewModel2.outletSlug);
        String outJsonKey = sb.toString();

        IntentPreferences intentPreferences2 = intentDataHolder;
        if (intentPreferences2 == null) { Intrinsics.throwUninitializedPropertyAccessException("intentDataHolder"); throw null; }
        // z is true when the preferences hold a non-empty JSON object under the key.
        boolean z = !(intentPreferences2.getJsonObject(outJsonKey).length() == 0);

        // Loads the details from the server when nothing is cached or on the first open.
        if (!z || (getArguments() != null && getArguments().containsKey("initial_open"))) {
            // initial_open is removed so that it forces a request only once. Later view creations
            // for the same fragment bind from the cache, as long as one exists.
            Bundle bundle = getArguments();
            if (bundle != null) bundle.remove("initial_open");

            FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding22 = binding;
            Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding22);
            // While loading, the shimmer skeleton is shown and animated, and the close and share
            // buttons and their backgrounds are set invisible. After that, blockTouches from the
            // base class is called.
            fragmentOfferVenueDetailsBinding22.shimmerLayout.shimmerView.startShimmer();

            FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding23 = binding;
            Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding23);
            FrameLayout root = fragmentOfferVenueDetailsBinding23.shimmerLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
            CommonUtilsKt.setVisible(root);

            FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding24 = binding;
            Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding24);
            AppCompatImageView appCompatImageView4 = fragmentOfferVenueDetailsBinding24.closeIV;
            Intrinsics.checkNotNullExpressionValue("closeIV", appCompatImageView4);
            CommonUtilsKt.setInvisible(appCompatImageView4);

            FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding25 = binding;
            Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding25);
            AppCompatImageView appCompatImageView5 = fragmentOfferVenueDetailsBinding25.shareIV;
            Intrinsics.checkNotNullExpressionValue("shareIV", appCompatImageView5);
            CommonUtilsKt.setInvisible(appCompatImageView5);

            FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding26 = binding;
            Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding26);
            View view3 = fragmentOfferVenueDetailsBinding26.shareIVBG;
            Intrinsics.checkNotNullExpressionValue("shareIVBG", view3);
            CommonUtilsKt.setInvisible(view3);

            FragmentOfferVenueDetailsBinding fragmentOfferVenueDetailsBinding27 = binding;
            Intrinsics.checkNotNull(fragmentOfferVenueDetailsBinding27);
            View view4 = fragmentOfferVenueDetailsBinding27.closeIVBG;
            Intrinsics.checkNotNullExpressionValue("closeIVBG", view4);
            CommonUtilsKt.setInvisible(view4);

            blockTouches();

            OfferDetailsViewModel offerDetailsViewModel3 = viewModel;
            if (offerDetailsViewModel3 == null) { Intrinsics.throwUninitializedPropertyAccessException("viewModel"); throw null; }
            String campaignSlug = offerDetailsViewModel3.campaignSlug;
            String outletSlug = offerDetailsViewModel3.outletSlug;

            // The load handler receives this fragment, the cache key and the bind step. The error
            // handler wraps it, and the link resolver gets the slugs as well, so the request's
            // outcome is routed through them rather than handled here.
            OfferDetailsLoadHandler loadHandler = new OfferDetailsLoadHandler(this, outJsonKey, bindAction::invoke);
            ApiClient client = new ApiClient(requireContext(), 0L, 6);
            client.setEndpoint("offer/v2.0/outlet/details");
            JSONObject postBody = new JSONObject();
            try {
                postBody.put("campaignSlug", campaignSlug);
                postBody.put("outletSlug", outletSlug);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            // postJson sends the body with campaignSlug and outletSlug and two callbacks built
            // around the same load handler.
            client.postJson(postBody, new OfferPostErrorHandler(loadHandler), new OfferLinkResolver(this, campaignSlug, outletSlug, loadHandler));

        } else {
            // A cached object with no initial_open flag binds at once, with no request and no
            // skeleton.
            bindAction.invoke();
        }
    }

    /**
     * Returns true in every path except one: with no earlier back stack entry it navigates
     * to the home fragment and returns false. When more than one activity is on the application's
     * stack, another one is moved to the front instead. Hosts that are not HomeScreenActivity, or
     * apps that are not MCVApplication, return true straight away. Any exception is printed and
     * also gives true.
     */
    @Override
    public final boolean shouldInterceptBack() {
        try {
            FragmentActivity activity = getActivity();
            HomeScreenActivity homeScreenActivity = (activity instanceof HomeScreenActivity) ? (HomeScreenActivity) activity : null;
            if (homeScreenActivity == null) return true;
            Application application = homeScreenActivity.getApplication();
            MCVApplication mcvApplication = (application instanceof MCVApplication) ? (MCVApplication) application : null;
            if (mcvApplication == null) return true;
            if (mcvApplication.activityStack.size() > 1) {
                mcvApplication.moveActivityToFront(2);
                return true;
            }
            if (NavigationHelper.getNavController(OfferVenueDetailsFragment.this).getPreviousBackStackEntry() == null) {
                MarketBaseFragment.navigateAnimatedDefaults(OfferVenueDetailsFragment.this, R.id.homeFragment, null, R.id.home_nav_graph, 2);
                return false;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return true;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original checked exception propagates as
        // it is. Callers write throw sneakyThrow(e) so that the compiler sees the statement end;
        // the returned RuntimeException is never produced.
        throw (T) thrown;
    }
}
