/*
 * Receives a loaded bitmap, saves it as a JPEG in a DCIM/MCV folder and hands the resulting Uri to
 * ShareImageListener, which opens a share chooser. From API 29 the image goes through a MediaStore
 * insert; below that it is written as a plain file, queued for a media scan and exposed through
 * FileProvider. onLoadFailed instead unblocks the fragment, re-enables the share button and shows
 * a failure toast.
 */
package app.gallery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.h_2;
import androidx.core.content.FileProvider;

import app.image.ImageTarget;
import app.session.MediaScanConnection;
import binding.GalleryDetailsBinding;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details.GalleryDetailsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class SaveBitmapTarget extends ImageTarget {
    public final GalleryDetailsFragment fragment;

    public SaveBitmapTarget(GalleryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Object obj) {
        // Every Throwable, including checked I/O exceptions from the streams, is caught and
        // rethrown unchanged through sneakyThrow, because this override declares none.
        try {
            Bitmap bitmap = (Bitmap) obj;
            GalleryDetailsFragment fragment = this.fragment;
            // When getContext() is null, the callback ends without unblocking the fragment or re-enabling
            // the button.
            if (fragment.getContext() == null) {
                return;
            }
            // With a null binding nothing is saved and the fragment stays blocked; otherwise it is
            // unblocked before any I/O starts.
            if (fragment.binding != null) {
                fragment.unblockAndResume();
                Context context = fragment.requireContext();
                ShareImageListener shareImageListener = new ShareImageListener(fragment);
                // The millisecond timestamp makes each save's name distinct in practice, for
                // example Image-12345.jpg.
                StringBuilder sb = new StringBuilder("Image-");
                sb.append(System.currentTimeMillis());
                sb.append(".jpg");
                String fileName = sb.toString();
                // API 29 and up use scoped storage, so the row is created through MediaStore with
                // a relative path instead of writing into a public directory path.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", "image/jpeg");
                    sb = new StringBuilder();
                    sb.append(Environment.DIRECTORY_DCIM);
                    sb.append("/MCV");
                    contentValues.put("relative_path", sb.toString());
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // A null Uri from insert ends the save without calling the listener; a null
                    // stream still passes on the Uri of the row, which then received no data.
                    if (uri != null) {
                        OutputStream outputStream = contentResolver.openOutputStream(uri);
                        if (outputStream != null) {
                            // Closing in finally releases the stream even when compress or flush
                            // throws.
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                                outputStream.flush();
                            } finally {
                                outputStream.close();
                            }
                        }
                        shareImageListener.l(uri);
                    }
                    return;
                }
                // Builds the public DCIM directory plus File.separator plus MCV, the same folder
                // the MediaStore relative path names above.
                String path = h_2.m(new StringBuilder()
                        .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()),
                        File.separator, "MCV");
                File dir = new File(path);
                // mkdir creates only the last directory level and its result is ignored; if the
                // folder is still missing, FileOutputStream throws and that exception is rethrown.
                if (!dir.exists()) {
                    dir.mkdir();
                }
                File file = new File(path, fileName);
                OutputStream outputStream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
                // The scan makes the new file visible to media apps; any exception here is printed
                // and the share still goes ahead.
                try {
                    sb = new StringBuilder();
                    sb.append(path);
                    sb.append("/");
                    sb.append(fileName);
                    MediaScanConnection scanClient = new MediaScanConnection(sb.toString());
                    (scanClient.connection = new MediaScannerConnection(context, scanClient)).connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The share Uri is built through FileProvider with the authority string read from
                // resources.
                Uri uri = FileProvider.b(context, context.getString(R.string.file_provider_authorities)).b(file);
                shareImageListener.l(uri);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Runs when the image could not be loaded: the button is re-enabled only if the binding
        // still exists, while the toast is shown in every case.
        GalleryDetailsFragment fragment = this.fragment;
        fragment.unblockAndResume();
        GalleryDetailsBinding binding = fragment.binding;
        if (binding != null) {
            binding.shareIV.setEnabled(true);
        }
        String failed = fragment.getString(R.string.action_failed);
        fragment.showShortToast(failed);
    }

    // Rethrows checked I/O exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
