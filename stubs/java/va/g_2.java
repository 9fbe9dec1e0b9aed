// Stand-in for libphonenumber's MetadataSourceImpl under its short name (va): hands on to the real one.
package va;

import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.metadata.init.MetadataParser;
import com.google.i18n.phonenumbers.metadata.source.MetadataSource;
import com.google.i18n.phonenumbers.metadata.source.MetadataSourceImpl;
import com.google.i18n.phonenumbers.metadata.source.PhoneMetadataFileNameProvider;

public final class g_2 {
    public final MetadataSource source;

    public g_2(PhoneMetadataFileNameProvider fileNames, MetadataLoader loader, MetadataParser parser) {
        this.source = new MetadataSourceImpl(fileNames, loader, parser);
    }
}
