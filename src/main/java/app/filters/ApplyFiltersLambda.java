/*
 * Rebuilds the filter screen's list of filter groups once a location-permission or
 * location-settings result arrives as a Boolean. It stores that Boolean on the activity as its
 * dirty flag and may rewrite the saved sort choice. It then reads an optional list of target slugs
 * from the launching intent and loads the cached filter groups for the current market from shared
 * preferences. Each group's options are marked from the activity's filterJson, and the group is
 * added to the adapter with the sort group placed first. It finishes by requesting a filtered
 * count and showing the apply button.
 */
package app.filters;

import kotlin.Unit;

import android.content.SharedPreferences;

import app.common.CommonUtilsKt;

import app.session.SessionManager;

import app.ui.binding.ShimmerPairBinding;

import util.collections.EmptyList;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.ui.filters.FilterGroup;
import com.pelridor.morecravings.ui.filters.FiltersActivity;
import com.pelridor.morecravings.widgets.MCVButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Kotlin one-argument function holding the FiltersActivity it updates; FilterSelectedLambda either
 * calls it directly with false or hands it to the location-settings check.
 */
public final class ApplyFiltersLambda extends Lambda implements Function1 {
    public ApplyFiltersLambda(final FiltersActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Boolean or the cast throws ClassCastException; it is written to
        // the activity first because the sort-group check further down reads activity.dirty, not
        // this local.
        final boolean dirty = ((Boolean) value).booleanValue();
        activity.dirty = dirty;

        Intrinsics.f("msg", "Filter JSON = " + activity.filterJson);

        try {
            final String sortValue = JsonUtils.optString("sort", "", activity.filterJson);
            // Example: a saved sort of nearest_to_me with a market selected and a false argument
            // becomes title_a_z; with a true argument the sort is kept. Any exception here is
            // printed and the method carries on with filterJson as it is.
            if (Intrinsics.a(sortValue, "nearest_to_me")
                    && activity.getSessionManager().isMarketSelected()
                    && !dirty) {
                activity.filterJson.remove("sort");
                activity.filterJson.put("sort", "title_a_z");
            }
        } catch (final Exception x) {
            x.printStackTrace();
        }

        final com.google.android.material.datepicker.c_2 binding = activity.binding;
        // All of the group-building work happens inside this branch.
        if (binding != null) {
            ((ShimmerPairBinding) binding.f).secondaryShimmer.c();

            final com.google.android.material.datepicker.c_2 binding4 = activity.binding;
            if (binding4 == null) {
                Intrinsics.l("binding");
                throw null;
            }

            final ShimmerFrameLayout primaryShimmer = ((ShimmerPairBinding) binding4.f).primaryShimmer;
            Intrinsics.e("getRoot(...)", primaryShimmer);
            CommonUtilsKt.setGone(primaryShimmer);

            final SharedPreferences preferences =
                    activity.getSharedPreferences("mcv_intent_db_preference", 0);
            Intrinsics.e("getSharedPreferences(...)", preferences);
            preferences.edit();

            List targetSlugs;
            // The extra is a JSON array string of group slugs; only groups whose slug appears in
            // it are shown.
            if (activity.getIntent().hasExtra("target_filter_slugs")) {
                final ArrayList slugs = new ArrayList();
                final String slugsRaw =
                        activity.getIntent().getStringExtra("target_filter_slugs");
                // A missing string value is treated as an empty JSON array, giving an empty slug
                // list.
                final String jsonArrayStr = slugsRaw == null ? "[]" : slugsRaw;
                final JSONArray slugsJson = JsonUtils.parseArray(jsonArrayStr);

                for (int i2 = 0; i2 < slugsJson.length(); i2++) {
                    final String slug = JsonUtils.getStringAt(slugsJson, i2);
                    // Blank entries are dropped, so an extra holding only blank slugs behaves like
                    // no extra at all.
                    if (slug.length() > 0) {
                        slugs.add(slug);
                    }
                }

                targetSlugs = slugs;
            } else {
                // An empty list means no restriction: the check below keeps every group when
                // targetSlugs is empty.
                targetSlugs = EmptyList.t;
            }

            final String marketSlug = activity.getSessionManager().getMarketSlug();
            // The cache key is the fixed prefix followed by the market slug, so each market keeps
            // its own cached group list.
            final String cacheKey = "mcv_filters_".concat(marketSlug);
            Intrinsics.f("key", cacheKey);

            JSONArray filtersJson;
            // A missing key returns "", which org.json rejects with a JSONException; the catch
            // then yields an empty array, so no groups are added to the adapter.
            try {
                final String rawData = preferences.getString(cacheKey, "");
                final String dataStr = rawData == null ? "" : rawData;
                filtersJson = new JSONArray(dataStr);
            } catch (final JSONException e) {
                filtersJson = new JSONArray();
            }

            final int filterCount = filtersJson.length();
            for (int j = 0; j < filterCount; j++) {
                final FilterGroup filterGroup =
                        new FilterGroup(JsonUtils.getObjectAt(filtersJson, j));

                final String slug = filterGroup.slug;
                final ArrayList<Outlet> filters = filterGroup.taxonomies;

                final boolean isSortFilter = Intrinsics.a(slug, "sort");
                // The nearest_to_me sort option survives only when the activity has coordinates,
                // the dirty flag is true and a market is selected; failing any one removes it. The
                // loop breaks right after the removal, so only the first match is removed.
                if (isSortFilter) {
                    final SessionManager sm = activity.getSessionManager();
                    if (!activity.hasCoordinates() || !activity.dirty || !sm.isMarketSelected()) {
                        for (final Outlet taxonomy : filters) {
                            if (Intrinsics.a(taxonomy.slug, "nearest_to_me")) {
                                filters.remove(taxonomy);
                                break;
                            }
                        }
                    }
                }

                // This check runs after the sort trimming, so the trimming happens even for groups
                // that are then skipped.
                if (!targetSlugs.isEmpty() && !targetSlugs.contains(slug)) {
                    continue;
                }

                // Only groups with an entry in filterJson have their options re-marked; any other
                // group keeps the selection state it was built with.
                if (activity.filterJson.has(slug)) {
                    final ArrayList<CityLocations> cityGroups = filterGroup.groups;
                    // For filterable groups the saved value is an array of ids, and each option is
                    // matched by outletId with JsonUtils.containsId; non-filterable groups store a
                    // single slug string instead.
                    if (filterGroup.filterable) {
                        final JSONArray selectedIds = JsonUtils.getArray(slug, activity.filterJson);

                        // Groups split into city groups mark the nested locations; otherwise the
                        // flat taxonomy list is marked. Any match also sets the group's own
                        // selected flag.
                        if (!cityGroups.isEmpty()) {
                            final Iterator cgIt = cityGroups.iterator();
                            while (cgIt.hasNext()) {
                                final CityLocations cl = (CityLocations) cgIt.next();
                                final Iterator locIt = cl.locations.iterator();
                                while (locIt.hasNext()) {
                                    final Outlet loc = (Outlet) locIt.next();
                                    final boolean isSelected =
                                            JsonUtils.containsId(loc.outletId, selectedIds);
                                    loc.selected = isSelected;
                                    if (isSelected) {
                                        filterGroup.selected = true;
                                    }
                                }
                            }
                        } else {
                            final Iterator taxIt = filters.iterator();
                            while (taxIt.hasNext()) {
                                final Outlet opt = (Outlet) taxIt.next();
                                final boolean isSelected2 =
                                        JsonUtils.containsId(opt.outletId, selectedIds);
                                opt.selected = isSelected2;
                                if (isSelected2) {
                                    filterGroup.selected = true;
                                }
                            }
                        }
                    } else {
                        // Exactly the option whose slug equals the saved string is marked; with no
                        // match, or a saved value of "", every option ends up unselected.
                        final String selectedSlug =
                                JsonUtils.optString(slug, "", activity.filterJson);
                        Intrinsics.f("msg", "Filter JSON = :: ".concat(selectedSlug));

                        final Iterator taxIt2 = filters.iterator();
                        while (taxIt2.hasNext()) {
                            final Outlet opt2 = (Outlet) taxIt2.next();
                            final boolean isSelected3 =
                                    Intrinsics.a(opt2.slug, selectedSlug);
                            opt2.selected = isSelected3;
                            if (isSelected3) {
                                filterGroup.selected = true;
                            }
                        }
                    }
                }

                // A group with no options left is skipped, for example a sort group whose only
                // option was nearest_to_me and was just removed.
                if (filters.isEmpty()
                        && filterGroup.groups.isEmpty()) {
                    continue;
                }

                // The sort group is always marked selected, renamed from the sort_by string
                // resource and inserted at index 0, so it heads the list whatever order the cached
                // array has.
                if (Intrinsics.a(slug, "sort")) {
                    filterGroup.selected = true;
                    final String sortLabel = activity.getString(com.pelridor.morecravings.R.string.sort_by);
                    Intrinsics.e("getString(...)", sortLabel);
                    filterGroup.name = sortLabel;
                    final FilterAdapter adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.l("adapter");
                        throw null;
                    }

                    final ArrayList<FilterGroup> items = adapter.items;
                    if (!items.isEmpty()) {
                        items.add(0, filterGroup);
                    } else {
                        items.add(filterGroup);
                    }
                } else {
                    final FilterAdapter adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.l("adapter");
                        throw null;
                    }
                    adapter.items.add(filterGroup);
                }
            }

            // Runs after every cached group has been processed, so the adapter list is complete
            // before the count request and the apply button appear.
            final FilterAdapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.d();
                activity.requestFilteredCount();

                final com.google.android.material.datepicker.c_2 binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.l("binding");
                    throw null;
                }

                final MCVButton applyButton = (MCVButton) binding5.c;
                Intrinsics.e("applyButton", applyButton);
                CommonUtilsKt.setVisible(applyButton);
                return Unit.INSTANCE;
            }

            Intrinsics.l("adapter");
            throw null;
        }

        Intrinsics.l("binding");
        throw null;
    }

    public final FiltersActivity activity;
}
