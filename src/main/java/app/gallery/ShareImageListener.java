/*
 * Turns a saved image Uri into a share action: it re-enables the share button, then opens a
 * chooser for an ACTION_SEND intent carrying the Uri, or shows a failure toast when the Uri is
 * null.
 */
package app.gallery;

import ae.m_2;

import android.content.Intent;
import android.net.Uri;

import binding.GalleryDetailsBinding;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details.GalleryDetailsFragment;

import ne.l_2;

public final class ShareImageListener extends l_2 implements me.l_2 {
    public final GalleryDetailsFragment fragment;

    public ShareImageListener(GalleryDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object l(Object obj) {
        Uri uri = (Uri) obj;
        GalleryDetailsFragment fragment = this.fragment;
        GalleryDetailsBinding binding = fragment.binding;
        // The binding is dereferenced without a null check; SaveBitmapTarget calls this only after
        // confirming the binding is non-null.
        binding.shareIV.setEnabled(true);
        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("image/*");
            // A failure to start the chooser is printed and ignored, with no message shown to the
            // user.
            try {
                fragment.startActivity(Intent.createChooser(intent, fragment.getResources().getText(R.string.send_to)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String failed = fragment.getString(R.string.action_failed);
            fragment.showShortToast(failed);
        }
        return m_2.a;
    }
}
