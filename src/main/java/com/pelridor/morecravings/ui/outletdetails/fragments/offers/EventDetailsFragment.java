/*
 * Shows the details of one outlet promotion or event and books or calls from it. onCreate copies
 * the event id, outlet slug, name and status from the arguments into the EventDetailsViewModel,
 * and onCreateView builds the CheckoutBinding after checking each required child view.
 * onViewCreated then picks the data source: the JSON already in the view model, the JSON stored in
 * IntentPreferences under "event_details_json_outlet_" plus the event id, or a
 * FetchPromotionDetailsCoroutine run behind a shimmer placeholder. showOutletJson picks the
 * matching promotion out of an outlet payload, stores it, and binds it. bindOutletDetails fills
 * every view, and the app bar offset listener resizes the header as it scrolls.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.offers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;
import com.pelridor.morecravings.widgets.MCVButton;

import app.actions.MarketBaseFragment;

import app.menus.FetchPromotionDetailsCoroutine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.session.IntentPreferences;

import app.ui.binding.CheckoutBinding;

import html.HtmlUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONArray;
import org.json.JSONObject;

import network.JsonUtils;

import app.outlet.offers.EventDetailsStatusHandler;
import app.outlet.offers.EventDetailsLayoutListener;
import app.outlet.offers.EventDetailsResponseHandler;
import app.outlet.offers.EventDetailsViewModel;

import app.common.CommonUtilsKt;

import app.ui.clicks.ClickHandler;

import app.callbacks.ClickDispatcher;



public final class EventDetailsFragment extends MarketBaseFragment {
    public static final int STATE_IDLE = 0;
    public CheckoutBinding binding;
    /**
     * Stores the promotion JSON by event id, so a later view of the same event can bind without a
     * fetch.
     */
    public IntentPreferences intentDataHolder;
    /**
     * Holds the inflated shimmer ViewStub. It stays null until showShimmer first runs and is
     * cleared in onDestroyView.
     */
    public View shimmerLayout;
    public EventDetailsViewModel viewModel;
    /**
     * Holds the title height in pixels used by the offset listener, and -1 means not known yet.
     * The listener resizes the title only when this is above the 44dp minimum in the collapsing
     * branch and above 0 in the expanded branch, so -1 leaves the height untouched.
     */
    public int initialImageHeight = -1;
    // Shrinks the event title and fades in the outlet name while the app bar collapses
    public final AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        public final float expandedThresholdPx = CommonUtilsKt.dpToPx(52);
        public final float collapseStartPx = CommonUtilsKt.dpToPx(64);
        public final float imageMarginPx = CommonUtilsKt.dpToPx(44);
        public final int imageMinHeightPx = CommonUtilsKt.dpToPx(44);

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The listener outlives the view, because onDestroyView nulls binding, so it must bail
            // out here.
            if (EventDetailsFragment.this.binding == null) {
                return;
            }
            int appBarHeight = appBarLayout.getMeasuredHeight();
            if (appBarHeight > 0) {
                // visibleHeight is how much of the app bar still shows, since verticalOffset runs
                // from 0 down to -appBarHeight. For example, a height of 400 and an offset of -374
                // give 26.
                int visibleHeight = verticalOffset + appBarHeight;
                float alpha = 0.0f;
                if (visibleHeight <= this.expandedThresholdPx) {
                    // At 52dp per pixel unit, a visibleHeight of 26 gives 100 - 26/52*100 = 50,
                    // meaning the collapse is halfway through the last 52 pixels.
                    float expandedProgress = 100.0f - ((visibleHeight / this.expandedThresholdPx) * 100.0f);
                    int i = EventDetailsFragment.this.initialImageHeight;
                    float imageSize;
                    if (i > this.imageMinHeightPx) {
                        int diff = i - this.imageMinHeightPx;
                        float depth = 100.0f - expandedProgress;
                        // The height runs linearly from initialImageHeight down to the minimum.
                        // With initialImageHeight 100 and progress 50, diff is 56 and depth is 50,
                        // so imageSize = 44 + 50*56/100 = 72.
                        imageSize = this.imageMinHeightPx + (depth * diff) / 100;
                    } else {
                        imageSize = 0.0f;
                    }
                    // The start margin grows from 0 to 44dp as progress goes to 100. Progress 50
                    // gives a margin of 22.
                    float offsets = (this.imageMarginPx * expandedProgress) / 100;
                    ViewGroup.LayoutParams layoutParams = EventDetailsFragment.this.binding.eventNameTV.getLayoutParams();
                    ConstraintLayout.LayoutParams params;
                    if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                        params = (ConstraintLayout.LayoutParams) layoutParams;
                    } else {
                        params = null;
                    }
                    if (params != null) {
                        // The height is only overridden when imageSize is positive, and it is 0
                        // when initialImageHeight is unknown or at or below the minimum.
                        params.setMarginStart((int) offsets);
                        if (imageSize > 0.0f) {
                            params.height = (int) imageSize;
                        }
                        EventDetailsFragment.this.binding.eventNameTV.setLayoutParams(params);
                    }
                } else {
                    ViewGroup.LayoutParams layoutParams2 = EventDetailsFragment.this.binding.eventNameTV.getLayoutParams();
                    ConstraintLayout.LayoutParams params;
                    if (layoutParams2 instanceof ConstraintLayout.LayoutParams) {
                        params = (ConstraintLayout.LayoutParams) layoutParams2;
                    } else {
                        params = null;
                    }
                    if (params != null) {
                        // When more than 52 pixels are visible, the title goes back to its resting
                        // margin and to initialImageHeight if that is known.
                        params.setMarginStart(1);
                        int imageHeight = EventDetailsFragment.this.initialImageHeight;
                        if (imageHeight > 0) {
                            params.height = imageHeight;
                        }
                        EventDetailsFragment.this.binding.eventNameTV.setLayoutParams(params);
                    }
                }
                // Alpha ramps over visible heights from 64dp up to half the app bar. With a height
                // of 400, a visibleHeight of 132 gives (132-64)/(200-64) = 0.5. Anything at or
                // below 64 gives 0, and anything above 200 gives 1.
                float maxHeightForRampPx = appBarHeight / 2.0f;
                if (visibleHeight <= maxHeightForRampPx) {
                    float relativeOffset = visibleHeight - this.collapseStartPx;
                    // A negative offset is clamped to 0 before dividing, and ratios above 1 are
                    // clamped to 1 below. So alpha always stays within 0..1.
                    float ratio = (relativeOffset < 0.0f ? 0.0f : relativeOffset) / (maxHeightForRampPx - this.collapseStartPx);
                    if (!(ratio > 1.0f)) {
                        if (!(ratio < 0.0f)) {
                            alpha = ratio;
                        }
                    } else {
                        alpha = 1.0f;
                    }
                } else {
                    alpha = 1.0f;
                }
                EventDetailsFragment.this.binding.outletNameTV.setAlpha(alpha);
                // The bar counts as fully collapsed only when the offset equals -appBarHeight
                // exactly. The bottom bar of OutletDetailsActivity follows this flag on every
                // callback.
                boolean isFullyCollapsed = visibleHeight == 0;
                FragmentActivity activity = EventDetailsFragment.this.getActivity();
                OutletDetailsActivity outletDetailsActivity = activity instanceof OutletDetailsActivity ? (OutletDetailsActivity) activity : null;
                if (outletDetailsActivity != null) {
                    outletDetailsActivity.setBottomBarVisible(isFullyCollapsed);
                }
                if (isFullyCollapsed) {
                    // The visibility check makes the sticky bar, the overlay and the max line
                    // count change only on the transition. They are not reapplied on every scroll
                    // pixel.
                    if (EventDetailsFragment.this.binding.stickyDiv.getVisibility() != View.VISIBLE) {
                        CommonUtilsKt.setVisible(EventDetailsFragment.this.binding.stickyDiv);
                        if (EventDetailsFragment.this.getActivity() instanceof VenueDetailsActivity
                                || EventDetailsFragment.this.getActivity() instanceof HomeScreenActivity) {
                            CommonUtilsKt.setVisible(EventDetailsFragment.this.binding.statusOverlay);
                        }
                        // A single line keeps the title inside the sticky bar. Expanding again
                        // restores up to 20 lines.
                        EventDetailsFragment.this.binding.eventNameTV.setMaxLines(1);
                    }
                } else {
                    if (EventDetailsFragment.this.binding.stickyDiv.getVisibility() == View.VISIBLE) {
                        CommonUtilsKt.setGone(EventDetailsFragment.this.binding.stickyDiv);
                        EventDetailsFragment.this.binding.eventNameTV.setMaxLines(20);
                        if (EventDetailsFragment.this.getActivity() instanceof VenueDetailsActivity
                                || EventDetailsFragment.this.getActivity() instanceof HomeScreenActivity) {
                            CommonUtilsKt.setInvisible(EventDetailsFragment.this.binding.statusOverlay);
                        }
                    }
                }
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so its fields survive configuration changes
        // and the comparison below can spot reuse for a different event.
        this.viewModel = new ViewModelProvider(this).get(EventDetailsViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing argument falls back to the id already in the view model, so it never
            // counts as a change of event on its own.
            String eventId = arguments.getString("event_id", this.viewModel.eventId);
            String outletSlug = arguments.getString("outlet_slug", "");
            // Another event or outlet was opened: drop the cached state
            if (!Objects.equals(this.viewModel.eventId, eventId) || !Objects.equals(this.viewModel.outletSlug, outletSlug)) {
                // The outletDetail reset matters most, because onViewCreated binds a non-null
                // outletDetail without fetching.
                this.viewModel.eventId = "";
                this.viewModel.outletSlug = "";
                this.viewModel.outletName = "";
                this.viewModel.outletStatus = "";
                this.viewModel.outletDetail = null;
            }
            this.viewModel.eventId = eventId;
            this.viewModel.outletSlug = outletSlug;
            // The name and status are always overwritten, even for the same event, and default to
            // "" when the arguments lack them.
            this.viewModel.outletName = arguments.getString("outlet_name", "");
            this.viewModel.outletStatus = arguments.getString("outlet_open_status", "");
        }
        this.intentDataHolder = new IntentPreferences(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_details, container, false);
        int id;
        // Each lookup assigns id before it runs, so a break out of this labelled block leaves id
        // naming the first missing view for the exception below. Some views are only checked for
        // presence and are not kept in the binding.
        missingId: {
            id = R.id.actionButton;
            MCVButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.actionOverLay;
            View actionOverLay = ViewBindings.findChildViewById(view, id);
            if (actionOverLay == null) {
                break missingId;
            }
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.associateDiscountIV;
            AppCompatImageView associateDiscountIV = ViewBindings.findChildViewById(view, id);
            if (associateDiscountIV == null) {
                break missingId;
            }
            id = R.id.closeIV;
            AppCompatImageView closeIV = ViewBindings.findChildViewById(view, id);
            if (closeIV == null) {
                break missingId;
            }
            id = R.id.contentView;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.eventNameTV;
            TextView eventNameTV = ViewBindings.findChildViewById(view, id);
            if (eventNameTV == null) {
                break missingId;
            }
            id = R.id.guidelineL;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.guidelineR;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.headerHolder;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.infoTV;
            TextView infoTV = ViewBindings.findChildViewById(view, id);
            if (infoTV == null) {
                break missingId;
            }
            id = R.id.nestedSV;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.outletNameTV;
            TextView outletNameTV = ViewBindings.findChildViewById(view, id);
            if (outletNameTV == null) {
                break missingId;
            }
            id = R.id.readMoreIV;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.scheduleInfoTV;
            TextView scheduleInfoTV = ViewBindings.findChildViewById(view, id);
            if (scheduleInfoTV == null) {
                break missingId;
            }
            id = R.id.scrollContentHolder;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.shimmerLayoutViewStub;
            ViewStub shimmerLayoutViewStub = ViewBindings.findChildViewById(view, id);
            if (shimmerLayoutViewStub == null) {
                break missingId;
            }
            id = R.id.statusOverlay;
            View statusOverlay = ViewBindings.findChildViewById(view, id);
            if (statusOverlay == null) {
                break missingId;
            }
            id = R.id.stickyDiv;
            View stickyDiv = ViewBindings.findChildViewById(view, id);
            if (stickyDiv == null) {
                break missingId;
            }
            id = R.id.termsIV;
            AppCompatImageView termsIV = ViewBindings.findChildViewById(view, id);
            if (termsIV == null) {
                break missingId;
            }
            id = R.id.termsTV;
            TextView termsTV = ViewBindings.findChildViewById(view, id);
            if (termsTV == null) {
                break missingId;
            }
            id = R.id.toolbar_layout;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.validityTV;
            TextView validityTV = ViewBindings.findChildViewById(view, id);
            if (validityTV == null) {
                break missingId;
            }
            id = R.id.viewOutletHolder;
            LinearLayout viewOutletHolder = ViewBindings.findChildViewById(view, id);
            if (viewOutletHolder == null) {
                break missingId;
            }
            id = R.id.voucherIV;
            ImageView voucherIV = ViewBindings.findChildViewById(view, id);
            if (voucherIV == null) {
                break missingId;
            }
            id = R.id.voucherImageHolder;
            ConstraintLayout voucherImageHolder = ViewBindings.findChildViewById(view, id);
            if (voucherImageHolder == null) {
                break missingId;
            }
            id = R.id.voucherTypeTV;
            TextView voucherTypeTV = ViewBindings.findChildViewById(view, id);
            if (voucherTypeTV == null) {
                break missingId;
            }
            this.binding = new CheckoutBinding((ConstraintLayout) view, actionButton, actionOverLay, appBar,
                    associateDiscountIV, closeIV, eventNameTV, infoTV, outletNameTV, scheduleInfoTV,
                    shimmerLayoutViewStub, statusOverlay, stickyDiv, termsIV, termsTV, validityTV,
                    viewOutletHolder, voucherIV, voucherImageHolder, voucherTypeTV);
            // Outside VenueDetailsActivity and HomeScreenActivity the voucher image area is
            // hidden. Inside them the root gets the activity background colour and the image area
            // shows.
            if (!(getActivity() instanceof VenueDetailsActivity) && !(getActivity() instanceof HomeScreenActivity)) {
                CommonUtilsKt.setGone(this.binding.voucherImageHolder);
            } else {
                this.binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.activityBG));
                CommonUtilsKt.setVisible(this.binding.voucherImageHolder);
            }
            return this.binding.root;
        }
        // This point is reached only through a break, so the resource name reports which required
        // child was absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the null checks in the offset listener and showOutletJson stop work
        // once the view is gone. It also makes showShimmer inflate the new view's stub instead of
        // reusing the old layout.
        this.binding = null;
        this.shimmerLayout = null;
    }

    /**
     * Fills all the views from one promotion JSON object. Missing keys read as "" or false through
     * JsonUtils defaults. It dereferences binding, so it needs a created view.
     */
    public final void bindOutletDetails(JSONObject outletDetail) {
        if (getContext() == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Only HomeScreenActivity shows the view-outlet row and pushes the terms text down 12dp
        // below it.
        if (getActivity() instanceof HomeScreenActivity) {
            CommonUtilsKt.setVisible(this.binding.viewOutletHolder);
            ViewGroup.LayoutParams layoutParams = this.binding.termsTV.getLayoutParams();
            ConstraintLayout.LayoutParams params;
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams) layoutParams;
            } else {
                params = null;
            }
            if (params != null) {
                params.topMargin = CommonUtilsKt.dpToPx(12);
                this.binding.termsTV.setLayoutParams(params);
            }
        }
        this.binding.outletNameTV.setText(this.viewModel.outletName);
        this.binding.eventNameTV.setText(JsonUtils.getString("name", "", outletDetail));
        this.binding.voucherTypeTV.setText(JsonUtils.getString("promotionCategory", "", outletDetail));
        this.binding.validityTV.setText(JsonUtils.getString("promotionCategory", "", outletDetail));
        // The description is converted from HTML to plain text and then trimmed of surrounding
        // whitespace before display.
        String description = StringsKt.trim((CharSequence) HtmlUtils.fromHtml(JsonUtils.getString("description", "", outletDetail), null).toString()).toString();
        this.binding.infoTV.setText(description);
        String image = JsonUtils.getString("image", "", outletDetail);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // OutletDetailsActivity shows the voucher image itself. Every other host loads it into
            // this fragment's image view.
            if (activity instanceof OutletDetailsActivity) {
                ((OutletDetailsActivity) activity).showVoucherImage(image);
            } else {
                CommonUtilsKt.setVisible(this.binding.voucherImageHolder);
                CommonUtilsKt.loadImage(this.binding.voucherIV, requireContext(), image, 0, 60);
            }
        }
        String expiresAt = JsonUtils.getString("end_date", "", outletDetail);
        // An end_date in yyyy-MM-dd form is reshown as dd MMM yyyy. A value that does not parse is
        // shown as received, and an empty value clears the validity text.
        Date parsedDate = CommonUtilsKt.parseDate(expiresAt, "yyyy-MM-dd", false);
        if (parsedDate != null) {
            expiresAt = CommonUtilsKt.formatDate(parsedDate, "dd MMM yyyy");
        }
        if (expiresAt.length() > 0) {
            this.binding.validityTV.setText(getString(R.string.expires_bracket, expiresAt));
        } else {
            this.binding.validityTV.setText("");
        }
        String schedule;
        // A schedule line is built only when the promotion has a promotionOcurrence object. Its
        // times come from eventStartTime and eventEndTime, and its end date comes from end_date
        // joined with eventEndTime, falling back to the raw end_date.
        if (outletDetail.has("promotionOcurrence")) {
            Date parsedDate2 = CommonUtilsKt.parseDate(JsonUtils.getString("end_date", "", outletDetail) + " "
                    + JsonUtils.getString("eventEndTime", "", outletDetail), "yyyy-MM-dd hh:mm a", true);
            String until;
            if (parsedDate2 != null) {
                until = CommonUtilsKt.formatDate(parsedDate2, "MMMM dd, yyyy");
            } else {
                until = JsonUtils.getString("end_date", "", outletDetail);
            }
            String startTime = CommonUtilsKt.normalizeTime(JsonUtils.getString("eventStartTime", "", outletDetail));
            String endTime = CommonUtilsKt.normalizeTime(JsonUtils.getString("eventEndTime", "", outletDetail));
            JSONObject occurrenceJson = JsonUtils.getJSONObject("promotionOcurrence", outletDetail);
            String occurrenceType = JsonUtils.getString("occurrence_type", "", occurrenceJson);
            String occurrence = JsonUtils.getString("occurrence", "", occurrenceJson);
            switch (occurrenceType) {
                case "Weekly": {
                    ArrayList<String> week = new ArrayList<>(Arrays.asList("Monday", "Tuesday", "Wednesday",
                            "Thursday", "Friday", "Saturday", "Sunday"));
                    // The occurrence is a comma-separated list of day numbers. For "1,3,5" the
                    // loop gives "Monday", then ", Wednesday", then " and Friday", because the
                    // last of several entries is joined with "and".
                    List<String> days = StringsKt.split(occurrence, new String[]{","}, false, 0);
                    String dayList = "";
                    int position = 0;
                    for (String day : days) {
                        // Weekdays are numbered from 1 (Monday); unparsable values are skipped
                        Integer dayNumber = StringsKt.toIntOrNull(day);
                        // A non-numeric entry becomes 8 and so index 7, and an entry of 0 becomes
                        // -1. Both fail the range check and are dropped, but position still
                        // advances.
                        int index = (dayNumber != null ? dayNumber : 8) - 1;
                        if (index >= 0 && index < week.size()) {
                            String dayName = week.get(index);
                            if (dayList.length() == 0) {
                                dayList = dayName;
                            } else if (position == days.size() - 1 && days.size() > 1) {
                                dayList = dayList + " and " + dayName;
                            } else {
                                dayList = dayList + ", " + dayName;
                            }
                        }
                        position++;
                    }
                    schedule = "Every " + dayList + " from " + startTime + " to " + endTime + " until " + until;
                    break;
                }
                case "Monthly": {
                    // For "1,2,15" the separators are ", " after position 0, " and " after
                    // position 1 (size - 2) and nothing after the last. That gives "1st, 2nd and
                    // 15". Only 1 to 3 get suffixes, and other values appear as written.
                    List<String> days = StringsKt.split(occurrence, new String[]{","}, false, 0);
                    String dayList = "";
                    int position = 0;
                    for (String day : days) {
                        String separator;
                        if (position < days.size() - 1 && days.size() > 1) {
                            separator = position == days.size() - 2 ? " and " : ", ";
                        } else {
                            separator = "";
                        }
                        String ordinal;
                        if ("1".equals(day)) {
                            ordinal = "1st";
                        } else if ("2".equals(day)) {
                            ordinal = "2nd";
                        } else if ("3".equals(day)) {
                            ordinal = "3rd";
                        } else {
                            ordinal = day;
                        }
                        dayList = dayList + ordinal + separator;
                        position++;
                    }
                    schedule = dayList + " day of the month from " + startTime + " to " + endTime + " until " + until;
                    break;
                }
                case "Once":
                    // A one-off event leads with its end date and has no "until" part.
                    schedule = until + " from " + startTime + " to " + endTime;
                    break;
                case "Daily":
                    schedule = "Every day from " + startTime + " to " + endTime + " until " + until;
                    break;
                // An unknown occurrence type yields an empty schedule, and the schedule view is
                // then hidden below.
                default:
                    schedule = "";
                    break;
            }
        } else {
            schedule = "";
        }
        if (schedule.length() == 0) {
            CommonUtilsKt.setGone(this.binding.scheduleInfoTV);
        } else {
            // A non-empty schedule replaces the expiry line, so the validity text is cleared while
            // the schedule shows.
            this.binding.validityTV.setText("");
            CommonUtilsKt.setVisible(this.binding.scheduleInfoTV);
            this.binding.scheduleInfoTV.setText(schedule);
        }
        // The terms link and icon show only when the terms string is non-empty.
        if (JsonUtils.getString("terms", "", outletDetail).length() > 0) {
            CommonUtilsKt.setVisible(this.binding.termsTV);
            CommonUtilsKt.setVisible(this.binding.termsIV);
        } else {
            CommonUtilsKt.setGone(this.binding.termsTV);
            CommonUtilsKt.setGone(this.binding.termsIV);
        }
        JSONObject bookingDetails = JsonUtils.getJSONObject("bookingDetails", outletDetail);
        String outletStatus = this.viewModel.outletStatus;
        // Booking is offered only for events with an action while the outlet is open
        boolean bookable = JsonUtils.getString("actionType", "", outletDetail).length() != 0
                && !"close_temp".equals(outletStatus)
                && !"close_perm".equals(outletStatus)
                && !"opening_soon".equals(outletStatus);
        // The button and its overlay always change visibility together.
        if (!bookable) {
            CommonUtilsKt.setGone(this.binding.actionButton);
            CommonUtilsKt.setGone(this.binding.actionOverLay);
        } else if ("reservations-not-accepted".equals(JsonUtils.getString("bookingPolicy", "", bookingDetails))) {
            this.binding.actionButton.setTitle(getString(R.string.call_venue));
            CommonUtilsKt.setVisible(this.binding.actionButton);
            CommonUtilsKt.setVisible(this.binding.actionOverLay);
        } else {
            String bookingUrl = JsonUtils.getString("bookingUrl", "", bookingDetails);
            String bookingType = JsonUtils.getString("bookingType", "", bookingDetails);
            // For any other policy a booking URL is required, and without one the action is
            // hidden.
            if (bookingUrl.length() == 0) {
                CommonUtilsKt.setGone(this.binding.actionButton);
                CommonUtilsKt.setGone(this.binding.actionOverLay);
            } else {
                CommonUtilsKt.setVisible(this.binding.actionButton);
                CommonUtilsKt.setVisible(this.binding.actionOverLay);
                // The four online booking types get the book-now title and the two call types get
                // call-to-book. Any other type keeps the title the button already had.
                switch (bookingType) {
                    case "eat2eat":
                    case "custom":
                    case "sevenrooms":
                    case "opentable":
                        this.binding.actionButton.setTitle(getString(R.string.book_now));
                        break;
                    case "click-to-call":
                    case "call":
                        this.binding.actionButton.setTitle(getString(R.string.call_to_book));
                        break;
                    default:
                        break;
                }
            }
        }
        // Each call adds another global layout listener to the title's view tree observer.
        this.binding.eventNameTV.getViewTreeObserver().addOnGlobalLayoutListener(new EventDetailsLayoutListener(this));
        if (JsonUtils.getBoolean("isSpecialCodePromotion", outletDetail, false)) {
            CommonUtilsKt.setVisible(this.binding.associateDiscountIV);
            String normalBadgeIcon = JsonUtils.getString("promotionCategoryNormalBadgeIcon", "", outletDetail);
            String knockoutBadgeIcon = JsonUtils.getString("promotionCategoryKnockoutBadgeIcon", "", outletDetail);
            // Special-code promotions show a badge and indent the voucher type by 26dp. The else
            // branch sets the padding back to 0, so a later bind without the badge drops the
            // indent.
            this.binding.voucherTypeTV.setPadding(CommonUtilsKt.dpToPx(26), 0, 0, 0);
            Context context = requireContext();
            Context currentContext = getContext();
            // Dark mode picks the knockout badge icon, and light mode or no context picks the
            // normal one.
            CommonUtilsKt.loadImage(this.binding.associateDiscountIV, context,
                    currentContext != null && CommonUtilsKt.isDarkMode(currentContext) ? knockoutBadgeIcon : normalBadgeIcon, 0, 60);
        } else {
            CommonUtilsKt.setGone(this.binding.associateDiscountIV);
            this.binding.voucherTypeTV.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Takes a whole outlet payload, hides the shimmer, and binds the promotion whose id matches
     * the current event id.
     */
    public final void showOutletJson(JSONObject outletJson) {
        if (getContext() == null) {
            return;
        }
        if (this.binding == null) {
            return;
        }
        // The shimmer layout exists only if showShimmer has run, so both steps are skipped when it
        // is null.
        View view = this.shimmerLayout;
        if (view != null) {
            ShimmerFrameLayout shimmerView = view.findViewById(R.id.shimmerView);
            if (shimmerView != null) {
                shimmerView.c();
            }
        }
        View view2 = this.shimmerLayout;
        if (view2 != null) {
            CommonUtilsKt.setGone(view2);
        }
        // The status is stored before binding, because bindOutletDetails reads it from the view
        // model to decide whether booking is offered.
        this.viewModel.outletStatus = JsonUtils.getString("outletStatus", "", JsonUtils.getJSONObject("attributes", outletJson));
        JSONArray currentPromotions = JsonUtils.getJSONArray("currentPromotions", outletJson);
        int length = currentPromotions.length();
        // Current promotions are searched first and the first id match wins. Coming promotions are
        // searched only when none match. With no match nothing is bound, but the shimmer stays
        // hidden.
        for (int i = 0; i < length; i++) {
            JSONObject promotion = JsonUtils.getJSONObject(currentPromotions, i);
            if (Objects.equals(this.viewModel.eventId, JsonUtils.getString("id", "", promotion))) {
                // Storing the match under this key lets onViewCreated rebind it later from
                // IntentPreferences without the outlet payload.
                this.intentDataHolder.putString("event_details_json_outlet_" + this.viewModel.eventId, promotion.toString());
                this.viewModel.outletDetail = promotion;
                bindOutletDetails(promotion);
                return;
            }
        }
        JSONArray comingPromotions = JsonUtils.getJSONArray("comingPromotions", outletJson);
        int length2 = comingPromotions.length();
        for (int i = 0; i < length2; i++) {
            JSONObject promotion = JsonUtils.getJSONObject(comingPromotions, i);
            if (Objects.equals(this.viewModel.eventId, JsonUtils.getString("id", "", promotion))) {
                this.intentDataHolder.putString("event_details_json_outlet_" + this.viewModel.eventId, promotion.toString());
                this.viewModel.outletDetail = promotion;
                bindOutletDetails(promotion);
                break;
            }
        }
    }

    /** Fetches the event details again with the shimmer shown (the error dialog's retry). */
    public final void reload() {
        // The shimmer is shown before the launch so the placeholder is visible while the coroutine
        // runs in the view model scope.
        showShimmer();
        EventDetailsViewModel vm = this.viewModel;
        // Same fetch as in onViewCreated. The result goes to an EventDetailsStatusHandler wrapping
        // an EventDetailsResponseHandler for this fragment.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FetchPromotionDetailsCoroutine(vm.outletSlug, vm.eventId, new EventDetailsStatusHandler(vm, new EventDetailsResponseHandler(this)), null));
    }

    public final void showShimmer() {
        // A ViewStub can be inflated only once, so the inflated layout is cached and later calls
        // just make it visible again.
        if (this.shimmerLayout == null) {
            this.shimmerLayout = this.binding.shimmerLayoutViewStub.inflate();
        }
        View view = this.shimmerLayout;
        if (view != null) {
            CommonUtilsKt.setVisible(view);
        }
        View view2 = this.shimmerLayout;
        if (view2 != null) {
            ShimmerFrameLayout shimmerView = view2.findViewById(R.id.shimmerView);
            if (shimmerView != null) {
                shimmerView.b();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These start hidden. Binding shows the outlet row and the badge, and the offset listener
        // shows the sticky bar.
        CommonUtilsKt.setGone(this.binding.viewOutletHolder);
        CommonUtilsKt.setGone(this.binding.stickyDiv);
        CommonUtilsKt.setGone(this.binding.associateDiscountIV);
        this.binding.termsTV.setOnClickListener(new ClickHandler(26, this));
        this.binding.closeIV.setOnClickListener(new ClickDispatcher(2, this));
        this.binding.appBar.a(this.offsetListener);
        this.binding.actionButton.setOnClickListener(new ClickDispatcher(27, this));
        // Data already in the view model, such as after a configuration change, is bound directly
        // with no fetch and no shimmer.
        JSONObject outletDetail = this.viewModel.outletDetail;
        if (outletDetail == null) {
            Bundle arguments = getArguments();
            if (arguments != null && arguments.containsKey("opened_as_target") && arguments.getBoolean("opened_as_target", false)) {
                // The flag is removed so a recreated view does not take this branch again. A later
                // recreation without view model data then reads from IntentPreferences instead.
                arguments.remove("opened_as_target");
                // A fetch starts only when with_data is present and false. Otherwise just the
                // shimmer shows, and it stays until showOutletJson or another caller supplies the
                // data.
                if (arguments.containsKey("with_data") && !arguments.getBoolean("with_data", true)) {
                    showShimmer();
                    EventDetailsViewModel eventDetailsViewModel = this.viewModel;
                    EventDetailsResponseHandler responseHandler = new EventDetailsResponseHandler(this);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(eventDetailsViewModel);
                    String outletSlug = eventDetailsViewModel.outletSlug;
                    String promotionId = eventDetailsViewModel.eventId;
                    EventDetailsStatusHandler callback = new EventDetailsStatusHandler(eventDetailsViewModel, responseHandler);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new FetchPromotionDetailsCoroutine(outletSlug, promotionId, callback, null));
                } else {
                    showShimmer();
                }
            } else {
                // The JSON is read back under the key that showOutletJson writes, kept in the view
                // model, and bound as is.
                this.viewModel.outletDetail = this.intentDataHolder.getJsonObject("event_details_json_outlet_" + this.viewModel.eventId);
                outletDetail = this.viewModel.outletDetail;
                bindOutletDetails(outletDetail);
            }
        } else {
            bindOutletDetails(outletDetail);
        }
        // The view-outlet row gets its click handler last, after whichever binding path ran.
        this.binding.viewOutletHolder.setOnClickListener(new app.ui.ClickDispatcher(27, this));
    }
}
