// Stand-in for AndroidX FileProvider (androidx.core, not served here): content uris for files
// (b = getPathStrategy, whose b = getUriForFile), using the root-path form content://AUTHORITY/root/PATH.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    public static final class PathStrategy {
        private final String authority;

        PathStrategy(String authority) { this.authority = authority; }

        public Uri b(File file) {
            String path;
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
            return new Uri.Builder().scheme("content").authority(authority).encodedPath("root" + Uri.encode(path, "/")).build();
        }

        File getFileForUri(Uri uri) {
            String path = uri.getPath();
            if (path == null || !path.startsWith("/root/")) throw new IllegalArgumentException("Unable to find configured root for " + uri);
            return new File(path.substring("/root".length()));
        }
    }

    public static PathStrategy b(Context context, String authority) { return new PathStrategy(authority); }


    @Override
    public boolean onCreate() { return true; }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new PathStrategy(uri.getAuthority()).getFileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) { return "application/octet-stream"; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException("No external inserts"); }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { throw new UnsupportedOperationException("No external updates"); }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return new PathStrategy(uri.getAuthority()).getFileForUri(uri).delete() ? 1 : 0;
    }
}
