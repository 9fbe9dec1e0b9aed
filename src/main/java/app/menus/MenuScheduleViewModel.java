/*
 * Keeps plain venue, search, loading and time fields for a venue's offers and decides which
 * schedule offer and which vouchers to show. pickCurrentOffer narrows the offers to the selected
 * day and orders them through sortByStartTime. For today it then removes ended offers with
 * filterByDayAndTime and merges active and overlapping upcoming ones before returning the first.
 * pickVoucherForDay walks Daily and then the week starting today, moving matching vouchers out of
 * the list it is given. sortByStartTime and pickVoucherForDay collect into scheduledOffers and
 * voucherOffers and return those same arrays, so their results depend on what the fields held
 * before the call.
 */
package app.menus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.CommonUtilsKt;
import app.menu.MenuGridItem;
import network.JsonUtils;
import outlet.ImageSource;
import app.wishlist.OutletImage;

public final class MenuScheduleViewModel extends androidx.lifecycle.h0_2 {

    public String venueInfo = "";
    /** Where the venue image is served from. */
    public ImageSource imageSource;
    public OutletImage venueRepository;

    public JSONObject venueJson;

    public String venueId = "";
    public String venueName = "";
    public String venueCity = "";
    public String venueImageUrl = "";
    public final androidx.lifecycle.t_2<Boolean> loadingState = new androidx.lifecycle.t_2<>();
    public String searchQuery = "";
    public final ArrayList<MenuGridItem> pendingOffers = new ArrayList<>();

    public String selectedDay = "";
    public int startHour = -1;
    public int endHour = -1;
    public int startMinute = -1;
    public int endMinute = -1;


    /**
     * Output of sortByStartTime, which appends to it and returns this same instance;
     * pickCurrentOffer replaces it with an empty array before sorting so earlier results do not
     * leak in.
     */
    public JSONArray scheduledOffers = new JSONArray();
    /**
     * Output of pickVoucherForDay, which only appends to it; a second run without replacing it
     * first returns the earlier vouchers followed by the new ones.
     */
    public JSONArray voucherOffers = new JSONArray();


    public JSONArray dayArray;
    public ArrayList<String> dayNames;
    public ArrayList<Object> menuItems;
    public Integer selectedIndex;
    public boolean hasOffers;

    public boolean isLoading;


        /*
         * Repeatedly moves the earliest-starting entry into scheduledOffers.
         * With checkDependency, an entry that shares the previous start time
         * but ends later replaces the previous one.
         */
        public final JSONArray sortByStartTime(JSONArray jSch, boolean checkDependency) {

            // Each call removes one entry from jSch: the lowest parsed start wins, and ties go to
            // the lowest index because the comparison is strict. The method recurses until no
            // entry is picked, so the recursion depth grows with the entry count.
            int n = jSch.length();
            long minTime = Long.MAX_VALUE;
            int minIndex = -1;

            for (int i = 0; i < n; i++) {
                JSONObject obj = JsonUtils.getObject(jSch, i);
                long startTime = CommonUtilsKt.parseTimeToMillis(JsonUtils.getString("startingTime", "", obj));
                if (startTime < minTime) {
                    minTime = startTime;
                    minIndex = i;
                }
            }

            // Example with checkDependency, using start/end values A 10/11, B 9/12, C 10/13. B is
            // picked first. A comes next (a tie with C, lower index) and stays beside B. C shares
            // A's start and ends later, so A is removed and the result is [B, C]. A same-start
            // entry with an equal or earlier end is appended after the previous one instead.
            if (minIndex >= 0) {
                JSONObject minObj = JsonUtils.getObject(jSch, minIndex);

                if (checkDependency && scheduledOffers.length() > 0) {
                    JSONObject last = JsonUtils.getObject(scheduledOffers, scheduledOffers.length() - 1);
                    ne.k_2.f("msg", "Last json: " + last + " \n " + minObj);

                    if (ne.k_2.a(JsonUtils.getString("startingTime", "", minObj), JsonUtils.getString("startingTime", "", last))) {
                        if (CommonUtilsKt.parseTimeToMillis(JsonUtils.getString("endingTime", "", minObj)) > CommonUtilsKt.parseTimeToMillis(JsonUtils.getString("endingTime", "", last))) {
                            scheduledOffers.remove(scheduledOffers.length() - 1);
                        }
                    }
                }

                scheduledOffers.put(minObj);
                jSch.remove(minIndex);
                return sortByStartTime(jSch, checkDependency);
            }
            return scheduledOffers;
        }


        /**
         * Returns the offer to show for selectedDay, or null when none matches. offerArray keeps
         * its entries, because matches are copied into scheduleByDayArray, which the sort then
         * empties. "Daily" and any day equal to today's formatDate "EEEE" name take the time-aware
         * path; other days just yield their earliest-starting match.
         */
        public final JSONObject pickCurrentOffer(
                String selectedDay,
                JSONArray offerArray
        ) throws JSONException {

            // 1. Normalize selected "Daily" to actual current day
            String currentDay = ne.k_2.a(selectedDay, "Daily")
                    ? CommonUtilsKt.formatDate(new Date(), "EEEE")
                    : selectedDay;


           JSONArray scheduleByDayArray = new JSONArray();

            // Keep offers that run on the chosen day or daily
            int count = offerArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject obj = JsonUtils.getObject(offerArray, i);
                String objDay = JsonUtils.getString("day", "", obj);

                List<String> dayList = ue.m_2.q1(objDay, new String[]{","}, 0, 6);
                if (dayList.contains(currentDay) || ne.k_2.a(objDay, "Daily")) {
                    scheduleByDayArray.put(obj);
                }
            }

            ne.k_2.f("msg", "Filterd json: " + scheduleByDayArray);

            // Sort all matched offers by start time
            scheduledOffers = new JSONArray();
            scheduleByDayArray = sortByStartTime(scheduleByDayArray, true);

            ne.k_2.f("msg", "Filterd json1: " + scheduleByDayArray);
            // Only today's offers are checked against the clock; another day keeps every match,
            // even ones whose times have passed today.
            JSONArray sch = ne.k_2.a(currentDay, CommonUtilsKt.formatDate(new Date(), "EEEE"))
                    ? filterByDayAndTime(currentDay, scheduleByDayArray)
                    : scheduleByDayArray;
            ne.k_2.f("msg", "Filterd json2: " + sch);

            boolean isToday = ne.k_2.a(currentDay, CommonUtilsKt.formatDate(new Date(), "EEEE"));

            if (isToday) {

                String day = CommonUtilsKt.formatDate(new Date(), "EEEE");

                int total = sch.length();

                // collect indices (still ArrayList because we need indexes)
                ArrayList<Integer> indices = new ArrayList<>();

                // Every entry in sch already matched currentDay or Daily, and day is computed the
                // same way as currentDay, so indices normally holds every position and the merge
                // runs whenever two or more offers remain.
                for (int i = 0; i < total; i++) {
                    JSONObject obj = JsonUtils.getObject(sch, i); // shallow reference
                    String objDay = JsonUtils.getString("day", "", obj);

                    List<String> dayList = ue.m_2.q1(objDay, new String[]{","}, 0, 6);

                    if (dayList.contains(day) || ne.k_2.a(objDay, "Daily")) {
                        indices.add(i);
                    }
                }

                if (indices.size() >= 2) {
                    JSONArray filterd = new JSONArray();
                    long now = androidx.activity.h_2.h();
                    total = sch.length();

                    // Upcoming offers met before anything is kept, and offers that have already
                    // ended, fit neither case below and are dropped.
                    for (int i = 0; i < total; i++) {

                        if (!indices.contains(i)) continue;

                        JSONObject obj = JsonUtils.getObject(sch, i); // mutable reference
                        String start = JsonUtils.getString("startingTime", "", obj);
                        String end   = JsonUtils.getString("endingTime", "", obj);

                        long startMs = CommonUtilsKt.parseTimeToMillis(start);
                        long endMs   = CommonUtilsKt.parseTimeToMillis(end);

                        // -------------------------
                        // CASE 1: Inside window
                        // -------------------------
                        if (startMs <= now && now < endMs) {

                            // Among offers active now, the one kept is whichever ends latest. A
                            // new active offer replaces the last kept entry unless that entry ends
                            // at or after it: with 10–12 kept and 11–13 active at 11:30, 11–13
                            // remains.
                            if (filterd.length() > 0) {
                                JSONObject last =
                                        JsonUtils.getObject(filterd, filterd.length() - 1);

                                long lastEnd =
                                        CommonUtilsKt.parseTimeToMillis(
                                                JsonUtils.getString("endingTime", "", last));

                                if (lastEnd >= endMs) continue;

                                filterd.remove(filterd.length() - 1);
                            }

                            filterd.put(obj);
                        }

                        // -------------------------
                        // CASE 2: Adjacent / merge
                        // -------------------------
                        else if (
                                filterd.length() > 0 &&
                                        now < startMs &&
                                        now < endMs
                        ) {
                            JSONObject last =
                                    JsonUtils.getObject(filterd, filterd.length() - 1);

                            long lastStart =
                                    CommonUtilsKt.parseTimeToMillis(
                                            JsonUtils.getString("startingTime", "", last));

                            long lastEnd =
                                    CommonUtilsKt.parseTimeToMillis(
                                            JsonUtils.getString("endingTime", "", last));

                            // An upcoming offer is merged only if it starts after the last kept
                            // start (lastStart + 1 > startMs rejects an equal start), no later
                            // than the last end, and ends after it. With 10–12 kept at 11,
                            // 11:30–14 turns it into 10–14, while 12:30–14 leaves a gap and is
                            // skipped.
                            if (lastStart + 1 > startMs
                                    || startMs > lastEnd
                                    || endMs <= lastEnd) {
                                continue;
                            }

                            // Extend the previous offer's end time on a copy
                            last = new JSONObject(last.toString());
                            // Without the copy, the new endingTime would land on the JSONObject
                            // that sch and the caller's offerArray also hold.
                            last.put("endingTime", end);
                            filterd.remove(filterd.length() - 1);
                            filterd.put(last);
                        }
                    }
                    // When nothing qualified, for example when only upcoming offers remain, sch
                    // stays as sorted and its earliest offer is returned.
                    if (filterd.length() > 0) {
                        sch = filterd;
                    }
                }

                ne.k_2.f("msg", "Filterd json3: " + sch);

            }

            if (sch.length() > 0) {
                return JsonUtils.getObject(sch, 0);
            }

            return null;
        }

        /**
         * Returns filterOut itself when fewer than two offers match currentDay or Daily. Otherwise
         * it returns a new array without the matched offers that ended today. Times are read in
         * "hh:mm a" form, such as "09:30 PM", on today's date, and offers whose times fail to
         * parse are kept.
         */
        public static JSONArray filterByDayAndTime(
                String currentDay,
                JSONArray filterOut
        ) {

            // Step 1: Collect day-matching indices
            ArrayList<Integer> indices = new ArrayList<>();
            int n = filterOut.length();

            for (int i = 0; i < n; i++) {
                JSONObject offer = JsonUtils.getObject(filterOut, i);
                String day = JsonUtils.getString("day", "", offer);

                List<String> dayList = ue.m_2.q1(day, new String[]{","}, 0, 6);

                if (dayList.contains(currentDay) || ne.k_2.a(day, "Daily")) {
                    indices.add(i);
                }
            }

            // If less than 2 offers, return original
            int size = indices.size();
            if (size < 2) {
                return filterOut;
            }

            // Step 2: Build result, dropping matched offers that have already ended
            JSONArray result = new JSONArray();

            for (int i = 0; i < n; i++) {

                JSONObject current = JsonUtils.getObject(filterOut, i);

                // Always keep non-day offers
                if (!indices.contains(i)) {
                    result.put(current);
                    continue;
                }

                boolean isExpired = false;

                String startTime = JsonUtils.getString("startingTime", "", current);
                String endTime   = JsonUtils.getString("endingTime", "", current);
                String clientDate = CommonUtilsKt.formatDate(new Date(), "dd-MM-yyyy");

                Date startDate = CommonUtilsKt.parseDate(
                        clientDate + " " + startTime,
                        "dd-MM-yyyy hh:mm a",
                        false
                );

                Date endDate = CommonUtilsKt.parseDate(
                        clientDate + " " + endTime,
                        "dd-MM-yyyy hh:mm a",
                        false
                );

                long cl = androidx.activity.h_2.h();

                if (startDate != null && endDate != null) {

                    if (endDate.getTime() < startDate.getTime()) {

                        // Range crosses midnight: the end belongs to the next day
                        Date tomorrow = CommonUtilsKt.addOneDay(new Date());
                        // Example: 10:00 PM to 02:00 AM parses with the end before the start, so
                        // the end moves to 02:00 AM tomorrow. If tomorrow's end fails to parse,
                        // the same-day end stays.
                        String tomorrowDate = CommonUtilsKt.formatDate(tomorrow, "dd-MM-yyyy");

                        Date tomorrowEnd = CommonUtilsKt.parseDate(
                                tomorrowDate + " " + endTime,
                                "dd-MM-yyyy hh:mm a",
                                false
                        );
                        if (tomorrowEnd != null) endDate = tomorrowEnd;
                    }

                    // The condition reduces to cl being at or after startDate and strictly after
                    // endDate, so an offer not yet started or still running is kept. At 01:00 AM
                    // the 10:00 PM–02:00 AM offer is kept too, since its start is dated today.
                    if ((cl <= startDate.getTime() || cl >= endDate.getTime())
                            && cl >= startDate.getTime()
                            && cl > endDate.getTime()) {
                        isExpired = true;
                    }
                }

                if (!isExpired) {
                    result.put(current);
                }
            }

            return result;
        }


    /*
     * Collects vouchers day by day, starting with "Daily" and then the week
     * ordered from today; stays on a day while more of its vouchers remain.
     */
    public final JSONArray pickVoucherForDay(JSONArray list, int index) {

        List<String> daysOfWeek = p8.b_2.p(new String[]{
                "Sunday",
                "Monday",
                "Tuesday",
                "Wednesday",
                "Thursday",
                "Friday",
                "Saturday"
        });

        String currentDay = CommonUtilsKt.formatDate(new Date(), "EEEE");

        ArrayList<String> orderedDays = new ArrayList<>();

        // indexOf gives -1 when today's name is not one of these English names, and the plain
        // Sunday-first week is used then.
        int start = daysOfWeek.indexOf(currentDay);
        if (start >= 0 && start < daysOfWeek.size()) {
            for (int i = start; i < daysOfWeek.size(); i++) {
                orderedDays.add(daysOfWeek.get(i));
            }
        }
        if (orderedDays.isEmpty()) {
            orderedDays.addAll(daysOfWeek);
        }else if(start>0){
            for (int i = 0; i < start; i++) {
                orderedDays.add(daysOfWeek.get(i));
            }
        }
        // Example: on a Wednesday orderedDays is [Daily, Wednesday, Thursday, Friday, Saturday,
        // Sunday, Monday, Tuesday]. That is eight entries, so index must be 0..7 on every call or
        // orderedDays.get throws.
        orderedDays.add(0,"Daily");

        // --- find a voucher for the day at index ---
        int size = list.length();
        // Only the first matching voucher in list order is moved, and it is removed from list, so
        // the caller's array shrinks. A voucher naming several days is taken at whichever of them
        // comes first in orderedDays.
        for (int i = 0; i < size; i++) {

            JSONObject obj = JsonUtils.getObject(list, i);
            String day = JsonUtils.getString("day", "", obj);

            List<String> dayList = ue.m_2.q1(day, new String[]{","}, 0, 6);

            if (dayList.contains(orderedDays.get(index))) {
                voucherOffers.put(obj);
                list.remove(i);
                break;
            }
        }

        int nextIndex = index + 1;

        // --- stay on the same day while another of its vouchers remains ---
        int remaining = list.length();
        // If another voucher for the same day remains, index is kept and the recursive call takes
        // it; otherwise the walk advances. Recursion stops after the eighth entry, and vouchers
        // matching no entry stay in list.
        int i = 0;
        while (true) {
            if (i >= remaining) {
                index = nextIndex;
                break;
            }

            String day = JsonUtils.getString("day", "", JsonUtils.getObject(list, i));

            List<String> dayList = ue.m_2.q1(day, new String[]{","}, 0, 6);

            if (dayList.contains(orderedDays.get(index))) {
                break;
            }
            i++;
        }

        if (index < orderedDays.size()) {
            return pickVoucherForDay(list, index);
        }

        return voucherOffers;
    }

    }
