// Stand-in for libphonenumber's DefaultMetadataDependenciesProvider under its short name (ta): the real provider's parts.
package ta;

import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider;
import com.google.i18n.phonenumbers.metadata.init.MetadataParser;
import com.google.i18n.phonenumbers.metadata.source.PhoneMetadataFileNameProvider;

public final class a_2 {
    public static final a_2 d = new a_2(DefaultMetadataDependenciesProvider.getInstance());

    public final MetadataParser a;
    public final MetadataLoader b;
    public final PhoneMetadataFileNameProvider c;

    /**
     * Keeps three parts only; the real provider also offers short-number and alternate-format
     * metadata sources.
     */
    private a_2(DefaultMetadataDependenciesProvider real) {
        this.a = real.getMetadataParser();
        this.b = real.getMetadataLoader();
        this.c = real.getPhoneNumberMetadataFileNameProvider();
    }
}
