// Stand-in for AndroidX ContentInfoCompat under its short name (b_2 = its builder: a = build,
// b = setExtras, c = setLinkUri; a_2 = the API 31 builder, c_3 = the older one with fields a = clip, b = source).
package q0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class c_2 {
    private final ContentInfo info;

    c_2(ContentInfo info) { this.info = info; }

    ContentInfo toContentInfo() { return info; }

    public interface b_2 {
        c_2 a();

        void b(Bundle extras);

        void c(Uri linkUri);
    }

    public static final class a_2 implements b_2 {
        private final ContentInfo.Builder builder;

        public a_2(ClipData clip, int source) { builder = new ContentInfo.Builder(clip, source); }

        @Override
        public c_2 a() { return new c_2(builder.build()); }

        @Override
        public void b(Bundle extras) { builder.setExtras(extras); }

        @Override
        public void c(Uri linkUri) { builder.setLinkUri(linkUri); }
    }

    public static final class c_3 implements b_2 {
        public ClipData a;
        public int b;
        private Uri linkUri;
        private Bundle extras;

        @Override
        public c_2 a() { return new c_2(new ContentInfo.Builder(a, b).setLinkUri(linkUri).setExtras(extras).build()); }

        @Override
        public void b(Bundle extras) { this.extras = extras; }

        @Override
        public void c(Uri linkUri) { this.linkUri = linkUri; }
    }
}
