/*
 * Handles clicks on the single-venue menu details screen, with behaviour chosen by mode. Mode 0
 * shares a text link to the current menu through the system chooser. Any other mode treats the
 * clicked view as a tab and selects the tab named by its String tag.
 */
package app.menus;

import android.content.Intent;
import android.view.View;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final SingleVenueMenuDetailsFragment fragment;

    public ClickHandler(int i, SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment) {
        this.mode = i;
        this.fragment = singleVenueMenuDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment = this.fragment;
        switch(i) {
            case 0:
                int i2 = SingleVenueMenuDetailsFragment.ZERO_VALUE;
                SingleVenueMenuDetailsFragment fragment = singleVenueMenuDetailsFragment;
                StringBuilder shareText = new StringBuilder();
                String str = fragment.menuName;
                // The shared text is the menu name, " at ", the venue name and a fixed suffix,
                // then on a new line a link made of the base URL, "/", the session locale,
                // "/menus/" and the category id. For example, locale "en" and category 42 give
                // "<base>/en/menus/42".
                shareText.append(str + " at " + fragment.venueName + " on Dine Scout\n" + fragment.getString(R.string.https_baseurl) + "/" + fragment.getSessionManager().getLocale() + "/menus/" + fragment.getViewModel().categoryId);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText.toString());
                intent.setType("text/plain");
                try {
                    // Any exception from starting the chooser, such as no app being able to handle
                    // it, is printed and swallowed instead of propagated.
                    fragment.startActivity(Intent.createChooser(intent, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                int i3 = SingleVenueMenuDetailsFragment.ZERO_VALUE;
                SingleVenueMenuDetailsFragment fragment2 = singleVenueMenuDetailsFragment;
                Object tag = view.getTag();
                // Tabs built by TabListHandler carry their title as the tag, so this names the tab
                // to select; a missing or non-String tag makes the click do nothing.
                String str2 = tag instanceof String ? (String)tag : null;
                if (str2 != null) {
                    fragment2.selectTab(str2, true);
                }
        }
    }
}
