/*
 * Builds the country picker UI from a JSON array of countries once that array is delivered to l.
 * It first copies its constructor settings into the dialog, then inflates the picker layout into
 * the dialog's container and stores the found views in the dialog's fields. It fills both adapter
 * lists, wires the root, save and search handlers, and sets the activity's bottomSheet to the
 * dialog. It then starts an entry animation and styles the save button by theme. All UI work runs
 * only when the dialog's container is non-null, and l returns m_2.a either way.
 */
package app.country.picker;

import ae.m_2;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.AnimatorUpdateRouter;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVSearchET;

import app.common.CommonUtilsKt;

import ne.k_2;
import ne.l_2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.ClickDispatcher2;

public final class CountryPickerBinder extends l_2 implements me.l_2 {

    public final CountryPickerDialog holder;
    public final boolean phoneCodeMode;
    public final me.l_2<CountryItem, m_2> onSelected;
    public final boolean closeOnTap;
    /**
     * Must not be null, because l calls length() on it; an empty string makes l use a built-in
     * label instead.
     */
    public final String selectText;

    @SuppressWarnings("unchecked")
    public CountryPickerBinder(CountryPickerDialog countryPickerDialog, boolean phoneCodeMode, me.l_2<? super CountryItem, m_2> onSelected, boolean closeOnTap, String selectText) {
        super(1);
        this.holder = countryPickerDialog;
        this.phoneCodeMode = phoneCodeMode;
        // The unchecked cast drops the wildcard so the callback can be stored in the dialog's
        // onSelected field and passed to the save handler.
        this.onSelected = (me.l_2<CountryItem, m_2>) onSelected;
        this.closeOnTap = closeOnTap;
        this.selectText = selectText;
    }

    @Override
    public final Object l(Object object) {
        JSONArray countriesJson = (JSONArray) object;
        k_2.f("countriesJSON", countriesJson);
        CountryPickerDialog countryPickerDialog = this.holder;
        boolean phoneCodeMode = this.phoneCodeMode;
        // These three settings are copied before the container check, so the dialog receives them
        // even when no view is built.
        countryPickerDialog.adapter.showDialCode = phoneCodeMode;
        me.l_2<CountryItem, m_2> callback = this.onSelected;
        countryPickerDialog.onSelected = callback;
        boolean closeOnTap = this.closeOnTap;
        countryPickerDialog.expanded = closeOnTap;
        ViewGroup container = countryPickerDialog.container;
        if (container != null) {
            BaseActivity activity = countryPickerDialog.activity;
            // Inflated with attachToRoot false, then attached explicitly by addView on the next
            // lines.
            View inflated = LayoutInflater.from(activity).inflate(R.layout.layout_country_picker, container, false);
            k_2.e("inflate(...)", inflated);
            countryPickerDialog.rootView = inflated;
            container.addView(inflated);
            View rootHolder = countryPickerDialog.rootView;
            if (rootHolder == null) {
                k_2.l("rootHolder");
                throw null;
            }
            TextView captionLabel = (TextView) rootHolder.findViewById(R.id.captionLabel);
            View rootHolder2 = countryPickerDialog.rootView;
            if (rootHolder2 == null) {
                k_2.l("rootHolder");
                throw null;
            }
            TextView selectLabel = (TextView) rootHolder2.findViewById(R.id.selectLabel);
            String str = this.selectText;
            // An empty selectText falls back to a string chosen by phoneCodeMode: true gives the
            // phone prefix label, false gives the place of residence label.
            if(str.length() > 0) {
                selectLabel.setText(str);
            } else {
                selectLabel.setText(activity.getString(phoneCodeMode ? R.string.your_phone_prefix_code : R.string.your_place_of_residence));
            }
            captionLabel.setText("");
            CommonUtilsKt.setGone(captionLabel);
            View rootHolder3 = countryPickerDialog.rootView;
            if (rootHolder3 == null) {
                k_2.l("rootHolder");
                throw null;
            }

            View listView = rootHolder3.findViewById(R.id.countryListRV);
            k_2.e("findViewById(...)", listView);
            countryPickerDialog.recyclerView = (RecyclerView) listView;
            View rootHolder4 = countryPickerDialog.rootView;
            if (rootHolder4 == null) {
                k_2.l("rootHolder");
                throw null;
            }
            View cardView = rootHolder4.findViewById(R.id.contentHolderCV);
            k_2.e("findViewById(...)", cardView);
            countryPickerDialog.card = (CardView) cardView;
            View rootHolder5 = countryPickerDialog.rootView;
            if (rootHolder5 == null) {
                k_2.l("rootHolder");
                throw null;
            }
            View buttonView = rootHolder5.findViewById(R.id.saveButton);
            k_2.e("findViewById(...)", buttonView);
            countryPickerDialog.saveButton = (MCVButton) buttonView;

            View rootHolder6 = countryPickerDialog.rootView;
            if (rootHolder6 == null) {
                k_2.l("rootHolder");
                throw null;
            }
            // Unlike the other views this one is stored unchecked and may be null, which is why
            // the search wiring below is guarded.
            countryPickerDialog.searchField = (MCVSearchET) rootHolder6.findViewById(R.id.searchET);

            View saveButton = countryPickerDialog.saveButton;
            if (saveButton == null) {
                k_2.l("saveButton");
                throw null;
            }
            // The save button starts disabled.
            saveButton.setEnabled(false);

            RecyclerView recyclerView = countryPickerDialog.recyclerView;
            if (recyclerView == null) {
                k_2.l("countryListRV");
                throw null;
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(1));

            CountryListAdapter adapter = countryPickerDialog.adapter;
            recyclerView.setAdapter(adapter);

            View rootHolder8 = countryPickerDialog.rootView;
            if (rootHolder8 == null) {
                k_2.l("rootHolder");
                throw null;
            }
            // Taps on the root view go to SearchToggleClickListener, which receives closeOnTap and
            // the dialog.
            rootHolder8.setOnClickListener(new SearchToggleClickListener(closeOnTap, countryPickerDialog));

            // Each JSON object becomes one CountryItem appended to both allCountries and
            // filteredCountries, so the filtered list starts out matching the full list; the lists
            // are not cleared first, so existing entries stay.
            int length = countriesJson.length();
            try {
                for (int i = 0; i < length; i++) {
                    JSONObject countryJson = countriesJson.getJSONObject(i);
                    k_2.e("getJSONObject(...)", countryJson);
                    CountryItem item = new CountryItem(countryJson);
                    adapter.allCountries.add(item);
                    adapter.filteredCountries.add(item);
                }
            } catch (Throwable throwable) {
                throw rethrowUnchecked(throwable);
            }
            // Runs once, after every item has been added.
            adapter.d();

            View saveButton2 = countryPickerDialog.saveButton;
            if (saveButton2 == null) {
                k_2.l("saveButton");
                throw null;
            }
            // Clicks on save are handled by ClickDispatcher2 with the dialog and the same callback
            // stored above.
            saveButton2.setOnClickListener(new ClickDispatcher2(countryPickerDialog, callback));
            MCVSearchET searchET = countryPickerDialog.searchField;
            if (searchET != null) {
                // Each search query is passed to SearchQueryHandler.invoke for this dialog.
                searchET.setOnSearchHandler(new SearchQueryHandler(countryPickerDialog)::invoke);
            }
            activity.bottomSheet = countryPickerDialog;
            // Animates a float from 2.0 down to 1.0 over 300 ms, slowing toward the end; each
            // frame goes to AnimatorUpdateRouter with 6 and the dialog.
            ValueAnimator animator = ValueAnimator.ofFloat(2.0f, 1.0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300L);
            animator.addUpdateListener(new AnimatorUpdateRouter(6, countryPickerDialog));
            animator.start();

            // Dark mode gives the PRIMARY button style, otherwise DARK.
            if (CommonUtilsKt.isDarkMode(activity)) {
                MCVButton styledButton = countryPickerDialog.saveButton;
                if (styledButton != null) {
                    styledButton.setStyle(MCVButton.ButtonStyle.PRIMARY);
                } else {
                    k_2.l("saveButton");
                    throw null;
                }
            } else {
                MCVButton styledButton2 = countryPickerDialog.saveButton;
                if (styledButton2 != null) {
                    styledButton2.setStyle(MCVButton.ButtonStyle.DARK);
                } else {
                    k_2.l("saveButton");
                    throw null;
                }
            }
        }
        return m_2.a;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged whatever its type;
        // the method never returns normally, and its RuntimeException return type only lets a
        // caller write throw before the call.
        throw (T) throwable;
    }
}
