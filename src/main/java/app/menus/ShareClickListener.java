/*
 * Builds one share text from the fragment's venue name, the base URL string resource, the session
 * language and the view model's outlet slug. It hands that text to a chooser as a plain-text
 * ACTION_SEND.
 */
package app.menus;

import android.content.Intent;
import android.view.View;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

/**
 * Share button of a venue's menu page (kind 0): offers the venue's name and page link to the
 * system share sheet.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final SingleVenueMenuDetailsFragment fragment;

    public ShareClickListener(int kind, SingleVenueMenuDetailsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Returns early once the fragment is detached, because getString and startActivity need an
        // attached fragment.
        if (fragment.getContext() == null) return;
        // Example: venue "Cafe", language "en", slug "cafe-1" gives "Cafe on More Cravings", a
        // newline, then the base URL followed by "/en/venues/cafe-1".
        String text = fragment.venueName + " on More Cravings\n" + fragment.getString(R.string.https_baseurl)
                + "/" + fragment.getSessionManager().getLanguage() + "/venues/" + fragment.getViewModel().outletSlug;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_TEXT, text);
        send.setType("text/plain");
        // A failure to start the chooser is only printed, so the tap has no visible effect.
        try {
            fragment.startActivity(Intent.createChooser(send, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
