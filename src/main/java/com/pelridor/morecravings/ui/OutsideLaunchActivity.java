/*
 * Receives links opened from outside the app and routes them once the session manager hands itself
 * back. The incoming data string, with one trailing slash removed, is kept in deeplinkUrl and may
 * set marketOverride from its market query parameter. Path markers are then tried in a fixed
 * order: /venues/, /offers/, /vouchers/, /menus/, /verifyemail/, /venues?. Venue and menu links
 * are saved as JSON in shared preferences before home or login is launched. Offer, voucher and
 * venue-list links go through applyFilters to a handler, and any other VIEW link is opened in
 * Chrome or a web view, after which the activity finishes itself.
 */
package com.pelridor.morecravings.ui;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import api.ApiRequests;

import com.pelridor.morecravings.MCVApplication;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.splash.MainActivity;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import deeplink.OfferDeepLinkHandler;
import deeplink.VenueListDeepLinkHandler;
import deeplink.VoucherDeepLinkHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.session.SearchFilters;
import app.session.SessionManager;

import text.StringExtensions;
import text.StringUtils;

import util.BoundsUtils;

public final class OutsideLaunchActivity extends com.pelridor.morecravings.BaseActivity {
    public static final int STABLE = 0;
    /**
     * Set in the session callback to the incoming link minus one trailing slash; copied into the
     * saved JSON as deeplink_url, with "" used if it is null.
     */
    public String deeplinkUrl;
    /**
     * Set only when the link's market parameter is non-empty and differs from the session's
     * current market slug; otherwise it is left as it was.
     */
    public String marketOverride;

    /**
     * Maps a URL fragment to the popup that should be shown for it.
     */
    public static final String getPopupType(OutsideLaunchActivity activity, String s) {
        // Lower-casing with Locale.ROOT makes the check case-insensitive without depending on the
        // device language; the terms marker wins if both appear, and "" means no popup, e.g.
        // ".../page#TermsAndConditions" gives "terms".
        String lowerCase = s.toLowerCase(Locale.ROOT);
        return StringExtensions.contains(lowerCase, "#termsandconditions") ? "terms"
                : StringExtensions.contains(lowerCase, "#silk_popup_general") ? "silk_popup_general" : "";
    }

    // Lets checked exceptions escape the session callback unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast targets an erased type variable, so no check runs and the original throwable is
        // thrown as is; the RuntimeException return type only lets callers write throw before the
        // call.
        throw (T) throwable;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; a null result ends in the NullPointerException at the bottom
        // of this method.
        View view = getLayoutInflater().inflate(R.layout.activity_outside_launch, null, false);
        if (view != null) {
            CoordinatorLayout binding = (CoordinatorLayout) view;
            setContentView(binding);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
            // All routing waits for this callback, so intent data is read only once the session
            // manager hands itself back; the callback body always ends by finishing the activity.
            getSessionManager().whenReady(new Function1<SessionManager, Unit>() {
                @Override
                public Unit invoke(SessionManager it) {
                    try {
                        String action = OutsideLaunchActivity.this.getIntent().getAction();
                        Ref.ObjectRef<String> ref = new Ref.ObjectRef<>();
                        // A launch without data becomes "", so later string calls never see null
                        // and the VIEW branch always reaches its marker checks.
                        String d = OutsideLaunchActivity.this.getIntent().getDataString();
                        if (d == null) {
                            d = "";
                        }
                        ref.element = d;
                        OutsideLaunchActivity.this.getIntent().getType();
                        // Only one trailing slash is removed: ".../venues/abc/" becomes
                        // ".../venues/abc", so the slug found below has no empty last part.
                        if (StringUtils.endsWith(ref.element, "/")) {
                            String valueOf = ref.element;
                            String substring = valueOf.substring(0, valueOf.length() - 1);
                            ref.element = substring;
                        }
                        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(ref.element);
                        String str = null;
                        // str stays null when the link has no market parameter.
                        if (sanitizer.hasParameter("market")) {
                            str = sanitizer.getValue("market");
                        }
                        if (!(str == null || str.length() <= 0 || str.equals(OutsideLaunchActivity.this.getSessionManager().getMarketSlug()))) {
                            OutsideLaunchActivity.this.marketOverride = str;
                        }
                        OutsideLaunchActivity.this.deeplinkUrl = ref.element;
                        // Each recognised deep link breaks out; anything else is opened in Chrome or the web view.
                        handled:
                        {
                            // Only VIEW intents are routed; any other action skips straight to
                            // finishAfterTransition.
                            if ("android.intent.action.VIEW".equals(action)) {
                                String t = ref.element;
                                if (t != null) {
                                    String lowerCase = t.toLowerCase(Locale.ROOT);
                                    // Markers are tested in this order against the lower-cased
                                    // link, so "/venues/" takes precedence over "/venues?" further
                                    // down, and only the first matching marker's branch runs.
                                    if (StringExtensions.contains(lowerCase, "/venues/")) {
                                        String lowerCase2 = ref.element.toLowerCase(Locale.ROOT);
                                        String apostrophes = "/venues/";
                                        int i1 = StringExtensions.indexOf(lowerCase2, apostrophes, 6) + apostrophes.length();
                                        // Requires at least one character after the marker; a link
                                        // ending at the marker falls out of this chain into the
                                        // Chrome fallback below.
                                        if (ref.element.length() > i1) {
                                            String substring2 = ref.element.substring(i1);
                                            // Slash counts as a delimiter here, so
                                            // ".../venues/sushi-bar/menu?x=1" gives the slug
                                            // "sushi-bar".
                                            String stripDelimiters = stripDelimiters(substring2, true);
                                            SharedPreferences.Editor edit = OutsideLaunchActivity.this.getSharedPreferences("deep_link_manager_db", 0).edit();
                                            JSONObject put = new JSONObject().put("target_activity", "VenueDetailsActivity").put("trigger_point", "login");
                                            String optString = OutsideLaunchActivity.this.deeplinkUrl;
                                            // The record names the target screen, the trigger
                                            // point, the outlet slug and the full link, and asks
                                            // for clear_on_start.
                                            JSONObject deepLinkData = put.put("arguments", ApiRequests.jsonOf("outlet_slug", stripDelimiters).put("deeplink_url", optString != null ? optString : "")).put("clear_on_start", true);
                                            edit.putString("data_json", deepLinkData.toString());
                                            // commit writes synchronously, so the record is stored
                                            // before the next activity is started.
                                            edit.commit();
                                            // Users with a stored id go straight to the home
                                            // screen; others are sent to MainActivity opened on
                                            // the mobile login page.
                                            if (OutsideLaunchActivity.this.getSessionManager().hasUserId()) {
                                                HomeScreenActivity.Launcher.start(OutsideLaunchActivity.this);
                                            } else {
                                                Intent loginIntent = new Intent(OutsideLaunchActivity.this, MainActivity.class).putExtra("target_page_id", R.id.loginMobileFragment).putExtra("open_as_login", true);
                                                OutsideLaunchActivity.this.startActivity(loginIntent);
                                            }
                                            break handled;
                                        }
                                    } else {
                                        String lowerCase3 = ref.element.toLowerCase(Locale.ROOT);
                                        if (StringExtensions.contains(lowerCase3, "/offers/")) {
                                            String lowerCase4 = ref.element.toLowerCase(Locale.ROOT);
                                            String apostrophes2 = "/offers/";
                                            int i12 = StringExtensions.indexOf(lowerCase4, apostrophes2, 6) + apostrophes2.length();
                                            if (ref.element.length() > i12) {
                                                String substring3 = ref.element.substring(i12);
                                                // Slash is not a delimiter for offers, so a slug can
                                                // keep a slash, while characters such as ? and &
                                                // still end it.
                                                String stripDelimiters2 = stripDelimiters(substring3, false);
                                                // Only the text after "slug?" is treated as the
                                                // filter query; e.g. "summer-deal?sort=newest" gives
                                                // slug "summer-deal" and query "sort=newest", while
                                                // a link without "slug?" passes "" so no filters are
                                                // built.
                                                applyFilters(StringExtensions.contains(substring3, stripDelimiters2 + '?') ? StringUtils.replace(substring3, stripDelimiters2 + '?', "", false) : "", new OfferDeepLinkHandler(OutsideLaunchActivity.this, ref, stripDelimiters2));
                                                break handled;
                                            }
                                        } else {
                                            String lowerCase5 = ref.element.toLowerCase(Locale.ROOT);
                                            if (StringExtensions.contains(lowerCase5, "/vouchers/")) {
                                                String lowerCase6 = ref.element.toLowerCase(Locale.ROOT);
                                                String apostrophes3 = "/vouchers/";
                                                int i13 = StringExtensions.indexOf(lowerCase6, apostrophes3, 6) + apostrophes3.length();
                                                if (ref.element.length() > i13) {
                                                    String substring4 = ref.element.substring(i13);
                                                    String stripDelimiters3 = stripDelimiters(substring4, false);
                                                    // Same as the offer branch, with the voucher handler
                                                    // receiving the slug and the shared link reference.
                                                    applyFilters(StringExtensions.contains(substring4, stripDelimiters3 + '?') ? StringUtils.replace(substring4, stripDelimiters3 + '?', "", false) : "", new VoucherDeepLinkHandler(OutsideLaunchActivity.this, ref, stripDelimiters3));
                                                    break handled;
                                                }
                                            } else {
                                                String lowerCase7 = ref.element.toLowerCase(Locale.ROOT);
                                                if (StringExtensions.contains(lowerCase7, "/menus/")) {
                                                    String lowerCase8 = ref.element.toLowerCase(Locale.ROOT);
                                                    String apostrophes4 = "/menus/";
                                                    int i14 = StringExtensions.indexOf(lowerCase8, apostrophes4, 6) + apostrophes4.length();
                                                    if (ref.element.length() > i14) {
                                                        String substring5 = ref.element.substring(i14);
                                                        String stripDelimiters4 = stripDelimiters(substring5, true);
                                                        SharedPreferences.Editor edit2 = OutsideLaunchActivity.this.getSharedPreferences("deep_link_manager_db", 0).edit();
                                                        JSONObject put2 = new JSONObject().put("target_activity", "HomeScreenActivity").put("trigger_point", "other_execution");
                                                        // Menu links target the home screen with a deep_link
                                                        // argument carrying the menu id and the
                                                        // open_from_outside flag.
                                                        JSONObject put3 = new JSONObject().put("type", "deep_link").put("open_from_outside", true).put("menu_id", stripDelimiters4);
                                                        String optString2 = OutsideLaunchActivity.this.deeplinkUrl;
                                                        if (optString2 == null) {
                                                            optString2 = "";
                                                        }
                                                        JSONObject put4 = put2.put("arguments", put3.put("deeplink_url", optString2));
                                                        JSONObject menuData = put4.put("clear_on_start", true);
                                                        edit2.putString("data_json", menuData.toString());
                                                        edit2.commit();
                                                        // Same split as venue links: home screen for a
                                                        // stored user id, login page otherwise.
                                                        if (OutsideLaunchActivity.this.getSessionManager().hasUserId()) {
                                                            HomeScreenActivity.Launcher.start(OutsideLaunchActivity.this);
                                                        } else {
                                                            Intent loginIntent2 = new Intent(OutsideLaunchActivity.this, MainActivity.class).putExtra("target_page_id", R.id.loginMobileFragment).putExtra("open_as_login", true);
                                                            OutsideLaunchActivity.this.startActivity(loginIntent2);
                                                        }
                                                        break handled;
                                                    }
                                                } else {
                                                    String lowerCase9 = ref.element.toLowerCase(Locale.ROOT);
                                                    if (StringExtensions.contains(lowerCase9, "/verifyemail/")) {
                                                        String lowerCase10 = ref.element.toLowerCase(Locale.ROOT);
                                                        String apostrophes5 = "/verifyemail/";
                                                        int i15 = StringExtensions.indexOf(lowerCase10, apostrophes5, 6) + apostrophes5.length();
                                                        if (ref.element.length() > i15) {
                                                            String substring6 = ref.element.substring(i15);
                                                            String stripDelimiters5 = stripDelimiters(substring6, true);
                                                            String str2 = ref.element;
                                                            Application application = OutsideLaunchActivity.this.getApplication();
                                                            // The branch needs the app's own Application
                                                            // subclass; if the cast fails nothing is launched,
                                                            // yet the link still counts as handled.
                                                            MCVApplication mCVApplication = application instanceof MCVApplication ? (MCVApplication) application : null;
                                                            if (mCVApplication != null) {
                                                                // True when the application's activity stack holds
                                                                // any activity; passed to the web view and used
                                                                // below to choose between starting home and moving
                                                                // an activity to the front.
                                                                boolean hasBackStackActivity = mCVApplication.activityStack.size() > 0;
                                                                // Without a user id, or with a token present, the
                                                                // whole link is opened in the web view; a user id
                                                                // without a token stores the stripped token on the
                                                                // application and then either starts home or brings
                                                                // an existing activity forward.
                                                                if (!OutsideLaunchActivity.this.getSessionManager().hasUserId() || OutsideLaunchActivity.this.getSessionManager().hasToken()) {
                                                                    String string = OutsideLaunchActivity.this.getString(R.string.app_name);
                                                                    Intent webViewIntent = new Intent(OutsideLaunchActivity.this, WebViewActivity.class).putExtra("title", string).putExtra("url", str2).putExtra("has_backstack_activity", hasBackStackActivity);
                                                                    OutsideLaunchActivity.this.startActivity(webViewIntent);
                                                                } else if (!hasBackStackActivity) {
                                                                    mCVApplication.pendingVerificationToken = stripDelimiters5;
                                                                    HomeScreenActivity.Launcher.start(OutsideLaunchActivity.this);
                                                                } else {
                                                                    mCVApplication.pendingVerificationToken = stripDelimiters5;
                                                                    mCVApplication.moveActivityToFront(1);
                                                                }
                                                            }
                                                        }
                                                        // Unlike the other branches, this breaks even when
                                                        // nothing follows the marker, so such links never
                                                        // reach the Chrome fallback.
                                                        break handled;
                                                    } else {
                                                        String lowerCase11 = ref.element.toLowerCase(Locale.ROOT);
                                                        // Reached only when no earlier marker matched; the
                                                        // whole query after "/venues?" becomes the filter
                                                        // string, e.g.
                                                        // ".../venues?cuisines=thai&sort=nearest".
                                                        if (StringExtensions.contains(lowerCase11, "/venues?")) {
                                                            String lowerCase12 = ref.element.toLowerCase(Locale.ROOT);
                                                            String apostrophes6 = "/venues?";
                                                            int i16 = StringExtensions.indexOf(lowerCase12, apostrophes6, 6) + apostrophes6.length();
                                                            if (ref.element.length() > i16) {
                                                                String substring7 = ref.element.substring(i16);
                                                                applyFilters(substring7, (Function3) new VenueListDeepLinkHandler(OutsideLaunchActivity.this));
                                                                break handled;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Fallback for VIEW links that no branch handled, including
                                    // marker links with nothing after the marker.
                                    String str3 = ref.element;
                                    // Asks the Chrome app to navigate to the link through its
                                    // googlechrome scheme.
                                    Uri uri = Uri.parse("googlechrome://navigate?url=" + str3);
                                    Intent chromeIntent = new Intent("android.intent.action.VIEW", uri);
                                    try {
                                        OutsideLaunchActivity.this.startActivity(chromeIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        String string2 = OutsideLaunchActivity.this.getString(R.string.app_name);
                                        Intent webViewIntent2 = new Intent(OutsideLaunchActivity.this, WebViewActivity.class).putExtra("title", string2).putExtra("url", str3).putExtra("has_backstack_activity", false);
                                        OutsideLaunchActivity.this.startActivity(webViewIntent2);
                                    }
                                }
                            }
                        }
                        // Runs for every path, handled or not, so this activity never stays on
                        // screen after routing.
                        OutsideLaunchActivity.this.finishAfterTransition();
                        return Unit.INSTANCE;
                    } catch (Throwable throwable) {
                        // Building the JSON can throw a checked JSONException that invoke cannot
                        // declare; rethrowUnchecked passes it through unwrapped.
                        throw rethrowUnchecked(throwable);
                    }
                }
            });
        } else {
            throw new NullPointerException("rootView");
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Only delegates; a new intent reaching a running instance is not re-routed, since routing
        // lives in onCreate.
        super.onNewIntent(intent);
    }

    /**
     * Cuts the value at the first delimiter it contains, repeating until no delimiter is left.
     */
    public static String stripDelimiters(String queryParam, boolean ignoreSlash) {
        String str;
        // Empty input is returned unchanged.
        if (queryParam.length() > 0) {
            // Delimiters are tried in this list order, not by position in the string: for
            // "abc?x&y", "&" comes first in the list, giving "abc?x", and the recursive call then
            // cuts at "?" to return "abc".
            ArrayList delimiters = BoundsUtils.newArrayList(new String[]{"!", "@", "#", "$", "%", "^", "&", "*", "(", ")", "+", " ", "?", "<", ">", ",", "|"});
            if (ignoreSlash) {
                // Slash is added last, so it is tried only after all the other delimiters.
                delimiters.add("/");
            }
            Iterator it = delimiters.iterator();
            while (true) {
                if (!it.hasNext()) {
                    str = queryParam;
                    break;
                }
                String next = (String) it.next();
                String str2 = next;
                if (StringExtensions.contains(queryParam, str2)) {
                    List<String> parts = StringExtensions.split(queryParam, new String[]{str2}, 0, 6);
                    if (!parts.isEmpty()) {
                        // Recursing on the first part removes any delimiter left in it; once none
                        // remains, the loop ends and returns the input unchanged.
                        str = stripDelimiters(parts.get(0), ignoreSlash);
                        break;
                    }
                }
            }
            return str;
        }
        return queryParam;
    }

    /**
     * Turns a link's query string into search filters and hands them, a silk popup flag and the
     * market value to completion; a JSONException from the JSON calls propagates to the caller.
     */
    public static void applyFilters(String queryString, Function3<? super JSONObject, ? super Boolean, ? super String, Unit> completion) throws JSONException {
        JSONObject json = new JSONObject();
        boolean isSilkPopup = false;
        String marketParam = null;
        // Filters are the &-separated pairs; a later pair with the same resulting key overwrites
        // an earlier one.
        for (String filter : (List<String>) StringExtensions.split(queryString, new String[]{"&"}, 0, 6)) {
            // A fragment on a pair is handled here: "sort=newest#silk_popup_general" becomes
            // "sort=newest" and sets the popup flag, while any other fragment just loses its "#",
            // so "cuisines=thai#top" becomes "cuisines=thaitop".
            if (StringExtensions.contains(filter, "#")) {
                List<String> parts = StringExtensions.split(filter, new String[]{"#"}, 0, 6);
                if (parts.size() > 1) {
                    String lowerCase = parts.get(1).toLowerCase(Locale.ROOT);
                    if (lowerCase.equals("silk_popup_general")) {
                        filter = parts.get(0);
                        isSilkPopup = true;
                    } else {
                        filter = StringUtils.replace(filter, "#", "", false);
                    }
                } else {
                    filter = StringUtils.replace(filter, "#", "", false);
                }
            }
            List<String> keyValue = StringExtensions.split(filter, new String[]{"="}, 0, 6);
            // Pairs without both a key part and a value part are skipped.
            if (keyValue.size() < 2) {
                continue;
            }
            String key = keyValue.get(0);
            String value = keyValue.get(1);
            Locale locale = Locale.ROOT;
            String lowerCase2 = key.toLowerCase(locale);
            // market is never added to the filters; the last non-empty value is returned through
            // completion, which otherwise gets null.
            if (lowerCase2.equals("market")) {
                if (value.length() > 0) {
                    marketParam = value;
                }
                continue;
            }
            ArrayList<String> filters = new ArrayList<>();
            // Values are comma lists; if splitting yields nothing but the value is non-empty, the
            // whole value is kept as one item.
            filters.addAll(StringExtensions.split(value, new String[]{","}, 0, 6));
            if (filters.isEmpty() && value.length() > 0) {
                filters.add(value);
            }
            if (filters.isEmpty()) {
                continue;
            }
            String lowerCase3 = key.toLowerCase(locale);
            // Sort uses only the first item and is stored as a single string rather than an array.
            if (lowerCase3.equals("sort") || key.toLowerCase(locale).equals("sortby")) {
                String sortVal = filters.get(0);
                // Hash-code cases guarded by equals map the public names to search names, e.g.
                // "alphabetical" to "title_a_z"; any other value is stored unchanged.
                switch (sortVal.hashCode()) {
                    case -1048839194:
                        if (sortVal.equals("newest")) {
                            sortVal = "newest_first";
                            break;
                        } else {
                            break;
                        }
                    case 639348664:
                        if (sortVal.equals("alphabetical")) {
                            sortVal = "title_a_z";
                            break;
                        } else {
                            break;
                        }
                    case 1825779806:
                        if (sortVal.equals("nearest")) {
                            sortVal = "nearest_to_me";
                            break;
                        } else {
                            break;
                        }
                }
                json.put("sort", sortVal);
            } else {
                String key2 = key.toLowerCase(locale);
                // Link keys are renamed to search keys; points, price and cuisines are matched
                // ignoring case, priceRanges and the later names only in the exact case shown, and
                // an unknown key keeps its original spelling.
                if (key2.equals("points")) {
                    key = "project-silk";
                } else {
                    String key3 = key.toLowerCase(locale);
                    if (key3.equals("price") || key.equals("priceRanges")) {
                        key = "pricerange";
                    } else {
                        String key4 = key.toLowerCase(locale);
                        if (key4.equals("cuisines")) {
                            key = "cuisine";
                        } else if (key.equals("dietaryOptions")) {
                            key = "suitable-diet";
                        } else if (key.equals("experiences")) {
                            key = "experience";
                        } else if (key.equals("mealPeriods")) {
                            key = "mealperiod";
                        } else if (key.equals("dressCodes")) {
                            key = "attire";
                        } else if (key.equals("neighbourhoods")) {
                            key = "location";
                        }
                    }
                }
                JSONArray jsonArray = new JSONArray();
                for (String item : filters) {
                    // Price symbols become levels: "price=$,$$" yields pricerange
                    // ["low","medium"]; other items pass through unchanged.
                    if (key.equals("pricerange")) {
                        switch (item.hashCode()) {
                            case 36:
                                if (item.equals("$")) {
                                    item = "low";
                                    break;
                                }
                                break;
                            case 1152:
                                if (item.equals("$$")) {
                                    item = "medium";
                                    break;
                                }
                                break;
                            case 35748:
                                if (item.equals("$$$")) {
                                    item = "high";
                                    break;
                                }
                                break;
                        }
                    }
                    // Points items earn and redeem become earn-points and earn-redeem-points;
                    // other items are kept.
                    if (key.equals("project-silk")) {
                        if (item.equals("earn")) {
                            item = "earn-points";
                        } else if (item.equals("redeem")) {
                            item = "earn-redeem-points";
                        }
                    }
                    jsonArray.put(item);
                }
                json.put(key, jsonArray);
            }
        }
        // Only keys known to the search screen are passed on.
        JSONObject arrayFilters = new JSONObject();
        // Keys are compared in lower case against SearchFilters.filterKeys but kept with their
        // stored spelling; unlisted keys, including unrenamed unknown ones, are dropped.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String filterKey = keys.next();
            if (SearchFilters.filterKeys.contains(filterKey.toLowerCase(Locale.ROOT))) {
                arrayFilters.put(filterKey, json.get(filterKey));
            }
        }
        // The completion receives the filtered object even when it is empty.
        completion.invoke(arrayFilters, Boolean.valueOf(isSilkPopup), marketParam);
    }
}
