/*
 * Builds one shared instance when the class loads. It holds a b_2 and a ua.a_2 and passes both to
 * each of three c_2 constructions. Each construction sits next to an h_2 built from a
 * libphonenumber resource path: phone number metadata, short number metadata and alternate
 * formats. Only the first h_2 is kept, in phoneMetadataSource.
 */
package phonenumbers;

import ua.b_2;

import app.routing.d_2;
import app.routing.h_2;

import w.c_2;

public final class PhoneMetadataRegistry {
    public static final PhoneMetadataRegistry instance = new PhoneMetadataRegistry();
    /**
     * The same resolver and decoder instances are shared by all three c_2 constructions below.
     */
    public final b_2 resolver = new b_2();
    public final ua.a_2 decoder = new ua.a_2();

    public final h_2 phoneMetadataSource;

    public PhoneMetadataRegistry() {
        this.phoneMetadataSource = new h_2(
                "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");

        new c_2(
                decoder,
                resolver,
                new va.a_2()
        );

        new h_2(
                "/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto");

        new c_2(
                decoder,
                resolver,
                new d_2(new va.b_2())
        );

        new h_2(
                "/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto");

        new c_2(
                decoder,
                resolver,
                new d_2(new va.c_2())
        );
    }
}
