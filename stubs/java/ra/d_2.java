// Stand-in for libphonenumber's PhoneNumberUtil under its short name (ra): each member hands on to a real
// PhoneNumberUtil made from the given metadata source and calling-code map (its package-private parts through reflection).
package ra;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;
import com.google.i18n.phonenumbers.internal.RegexCache;
import com.google.i18n.phonenumbers.metadata.source.MetadataSource;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Unlike the library, where getNationalSignificantNumber is an instance method, the static method
 * e uses whatever instance n last stored in x, and fails if n was never called. parse also copies
 * the parsed country code into t. The field e holds its own regex cache of 100, not the one inside
 * the wrapped PhoneNumberUtil.
 */
public final class d_2 {
    public static final Logger h = Logger.getLogger(PhoneNumberUtil.class.getName());
    public static d_2 x;

    public final PhoneNumberUtil util;
    public final Map<Integer, List<String>> b;
    public final Regexes e = new Regexes();

    public d_2(va.g_2 metadataSource, Map<Integer, List<String>> countryCodeToRegions) {
        this.b = countryCodeToRegions;
        try {
            Constructor<PhoneNumberUtil> c = PhoneNumberUtil.class.getDeclaredConstructor(MetadataSource.class, Map.class);
            c.setAccessible(true);
            this.util = c.newInstance(metadataSource.source, countryCodeToRegions);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** setInstance */
    public static synchronized void n(d_2 instance) {
        x = instance;
    }

    /** getNationalSignificantNumber */
    public static String e(h_2 number) {
        return x.util.getNationalSignificantNumber(number);
    }

    /** parse */
    public h_2 m(String number, String defaultRegion) throws NumberParseException {
        h_2 parsed = new h_2();
        util.parse(number, defaultRegion, parsed);
        parsed.t = parsed.getCountryCode();
        return parsed;
    }

    /** getMetadataForRegion */
    public Metadata c(String regionCode) {
        return Metadata.of((PhoneMetadata) call("getMetadataForRegion", new Class<?>[] {String.class}, regionCode));
    }

    /** getMetadataForRegionOrCallingCode */
    public Metadata d(String regionCode, int countryCallingCode) {
        return Metadata.of((PhoneMetadata) call("getMetadataForRegionOrCallingCode", new Class<?>[] {int.class, String.class}, countryCallingCode, regionCode));
    }

    /** getNumberTypeHelper */
    public a_2 g(Metadata metadata, String nationalNumber) {
        Object type = call("getNumberTypeHelper", new Class<?>[] {String.class, PhoneMetadata.class}, nationalNumber, metadata.metadata);
        return a_2.valueOf(((Enum<?>) type).name());
    }

    private Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method m = PhoneNumberUtil.class.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m.invoke(util, args);
        } catch (InvocationTargetException ex) {
            throw ex.getCause() instanceof RuntimeException ? (RuntimeException) ex.getCause() : new IllegalStateException(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** PhoneNumberUtil.PhoneNumberType */
    public enum a_2 {
        FIXED_LINE, MOBILE, FIXED_LINE_OR_MOBILE, TOLL_FREE, PREMIUM_RATE, SHARED_COST, VOIP, PERSONAL_NUMBER, PAGER, UAN, VOICEMAIL, UNKNOWN
    }

    /** A region's PhoneMetadata: s0/t0 its leading digits, c0 its country code. */
    public static final class Metadata {
        public final PhoneMetadata metadata;
        public final boolean s0;
        public final String t0;
        public final int c0;

        private Metadata(PhoneMetadata metadata) {
            this.metadata = metadata;
            this.s0 = metadata.hasLeadingDigits();
            this.t0 = metadata.getLeadingDigits();
            this.c0 = metadata.getCountryCode();
        }

        static Metadata of(PhoneMetadata metadata) {
            return metadata == null ? null : new Metadata(metadata);
        }
    }

    /** The regex cache, as PhoneNumberUtil keeps one. */
    public static final class Regexes extends RegexCache {
        Regexes() {
            super(100);
        }

        public Pattern a(String regex) {
            return getPatternForRegex(regex);
        }
    }
}
