// Stand-in for a merged short-name helper class of outside code: Kotlin collection builders (kotlin-stdlib),
// Mixpanel's MPLog warn/isLoggable, and libphonenumber's country-code-to-regions map.
package p8;

import android.util.Log;
import com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class b_2 {
    private b_2() {
    }

    /** arrayListOf(vararg). */
    @SafeVarargs
    public static <T> ArrayList<T> a(T... items) { return CollectionsKt.arrayListOf(items); }

    /** listOf(element). */
    public static <T> List<T> o(T item) { return CollectionsKt.listOf(item); }

    /** listOf(vararg). */
    @SafeVarargs
    public static <T> List<T> p(T... items) { return CollectionsKt.listOf(items); }

    /** List.lastIndex. */
    public static int l(List<?> list) { return CollectionsKt.getLastIndex(list); }

    /** CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap(). */
    public static Map<Integer, List<String>> k() { return CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap(); }

    /** MPLog.isLoggable: levels at or above WARN are logged. */
    public static boolean t(int level) { return level >= Log.WARN; }

    /** MPLog.w. */
    public static void A(String tag, String message) {
        if (t(Log.WARN)) {
            Log.w(tag, message);
        }
    }
}
