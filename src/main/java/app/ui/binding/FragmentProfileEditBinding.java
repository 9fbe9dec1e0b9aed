/*
 * Finds and holds the views of the profile editing screen. inflate builds the layout and passes
 * its root to bind. bind looks up each child by id through findRequired, wraps the shimmer
 * container with ItemBinding.bind, and hands all twenty-eight arguments to the constructor.
 * findRequired stops the lookup with a NullPointerException naming the first id it cannot find, so
 * a layout change that drops an id fails at bind time. The constructor also fills five alias
 * fields that point at views already stored under other names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bindings.ItemBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVEditText;

/** View binding of fragment_profile_edit. */
public final class FragmentProfileEditBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final View appbarOverLayView;
    public final AppCompatImageView backIV;
    public final CollapsingToolbarLayout collapsingHeader;
    public final TextView deleteAccountBtn;
    public final AppCompatImageView editIV;
    public final MCVEditText firstNameET;
    public final ConstraintLayout header;
    public final ConstraintLayout headerBGHolder;
    public final MCVEditText lastNameET;
    public final TextView mailActionTV;
    public final View mailActionView;
    public final MCVEditText mailET;
    public final AppCompatImageView mailExclamationIV;
    public final TextView mailHintTV;
    public final TextView mobileActionTV;
    public final View mobileActionView;
    public final MCVEditText mobileET;
    public final AppCompatImageView mobileExclamationIV;
    public final TextView phoneHintTV;
    public final View phoneInputBlockerView;
    public final MCVButton saveButton;
    public final MCVEditText selectCountryET;
    /**
     * A nested ItemBinding built from the shimmerLayout view, not the view itself.
     */
    public final ItemBinding shimmerLayout;
    public final View stickyDiv;
    public final ImageView userIV;
    public final TextView userNameTV;
    /**
     * The five fields from here down are aliases. headerLayout is headerBGHolder (not header), and
     * firstNameInput, lastNameInput, countryInput and nameText are firstNameET, lastNameET,
     * selectCountryET and userNameTV.
     */
    public final ConstraintLayout headerLayout;
    public final MCVEditText firstNameInput;
    public final MCVEditText lastNameInput;
    public final MCVEditText countryInput;
    public final TextView nameText;

    public FragmentProfileEditBinding(ConstraintLayout root, AppBarLayout appBar, View appbarOverLayView, AppCompatImageView backIV, CollapsingToolbarLayout collapsingHeader, TextView deleteAccountBtn, AppCompatImageView editIV, MCVEditText firstNameET, ConstraintLayout header, ConstraintLayout headerBGHolder, MCVEditText lastNameET, TextView mailActionTV, View mailActionView, MCVEditText mailET, AppCompatImageView mailExclamationIV, TextView mailHintTV, TextView mobileActionTV, View mobileActionView, MCVEditText mobileET, AppCompatImageView mobileExclamationIV, TextView phoneHintTV, View phoneInputBlockerView, MCVButton saveButton, MCVEditText selectCountryET, ItemBinding shimmerLayout, View stickyDiv, ImageView userIV, TextView userNameTV) {
        this.root = root;
        this.appBar = appBar;
        this.appbarOverLayView = appbarOverLayView;
        this.backIV = backIV;
        this.collapsingHeader = collapsingHeader;
        this.deleteAccountBtn = deleteAccountBtn;
        this.editIV = editIV;
        this.firstNameET = firstNameET;
        this.header = header;
        this.headerBGHolder = headerBGHolder;
        this.lastNameET = lastNameET;
        this.mailActionTV = mailActionTV;
        this.mailActionView = mailActionView;
        this.mailET = mailET;
        this.mailExclamationIV = mailExclamationIV;
        this.mailHintTV = mailHintTV;
        this.mobileActionTV = mobileActionTV;
        this.mobileActionView = mobileActionView;
        this.mobileET = mobileET;
        this.mobileExclamationIV = mobileExclamationIV;
        this.phoneHintTV = phoneHintTV;
        this.phoneInputBlockerView = phoneInputBlockerView;
        this.saveButton = saveButton;
        this.selectCountryET = selectCountryET;
        this.shimmerLayout = shimmerLayout;
        this.stickyDiv = stickyDiv;
        this.userIV = userIV;
        this.userNameTV = userNameTV;
        this.headerLayout = headerBGHolder;
        this.firstNameInput = firstNameET;
        this.lastNameInput = lastNameET;
        this.countryInput = selectCountryET;
        this.nameText = userNameTV;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attach. With a null parent, the root's layout
     * attributes are not turned into layout params until the view is added to some parent.
     */
    public static FragmentProfileEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This always inflates with attachToRoot false, so parent, when given, only supplies
        // layout params. Attaching is done by hand on the next line, and bind runs on the inflated
        // root whether or not it was attached. parent must be non-null when attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each lookup casts to the type the layout is expected to have; a view of another type throws
     * ClassCastException on that line. rootView itself is cast to ConstraintLayout only when the
     * binding is built, after every child lookup has succeeded.
     */
    public static FragmentProfileEditBinding bind(View rootView) {
        AppBarLayout appBar = (AppBarLayout) findRequired(rootView, R.id.appBar);
        View appbarOverLayView = findRequired(rootView, R.id.appbarOverLayView);
        AppCompatImageView backIV = (AppCompatImageView) findRequired(rootView, R.id.backIV);
        // Field names and ids differ here: collapsingHeader is found under R.id.toolbar_layout and
        // header under R.id.headerHolder; the app bar uses R.id.appBar.
        CollapsingToolbarLayout collapsingHeader = (CollapsingToolbarLayout) findRequired(rootView, R.id.toolbar_layout);
        TextView deleteAccountBtn = (TextView) findRequired(rootView, R.id.deleteAccountBtn);
        AppCompatImageView editIV = (AppCompatImageView) findRequired(rootView, R.id.editIV);
        MCVEditText firstNameET = (MCVEditText) findRequired(rootView, R.id.firstNameET);
        ConstraintLayout header = (ConstraintLayout) findRequired(rootView, R.id.headerHolder);
        ConstraintLayout headerBGHolder = (ConstraintLayout) findRequired(rootView, R.id.headerBGHolder);
        MCVEditText lastNameET = (MCVEditText) findRequired(rootView, R.id.lastNameET);
        TextView mailActionTV = (TextView) findRequired(rootView, R.id.mailActionTV);
        View mailActionView = findRequired(rootView, R.id.mailActionView);
        MCVEditText mailET = (MCVEditText) findRequired(rootView, R.id.mailET);
        AppCompatImageView mailExclamationIV = (AppCompatImageView) findRequired(rootView, R.id.mailExclamationIV);
        TextView mailHintTV = (TextView) findRequired(rootView, R.id.mailHintTV);
        TextView mobileActionTV = (TextView) findRequired(rootView, R.id.mobileActionTV);
        View mobileActionView = findRequired(rootView, R.id.mobileActionView);
        MCVEditText mobileET = (MCVEditText) findRequired(rootView, R.id.mobileET);
        AppCompatImageView mobileExclamationIV = (AppCompatImageView) findRequired(rootView, R.id.mobileExclamationIV);
        TextView phoneHintTV = (TextView) findRequired(rootView, R.id.phoneHintTV);
        View phoneInputBlockerView = findRequired(rootView, R.id.phoneInputBlockerView);
        MCVButton saveButton = (MCVButton) findRequired(rootView, R.id.saveButton);
        MCVEditText selectCountryET = (MCVEditText) findRequired(rootView, R.id.selectCountryET);
        // The shimmer container is found as a plain View and then passed to ItemBinding.bind; the
        // nested binding is what gets stored.
        View shimmerLayoutView = findRequired(rootView, R.id.shimmerLayout);
        ItemBinding shimmerLayout = ItemBinding.bind(shimmerLayoutView);
        View stickyDiv = findRequired(rootView, R.id.stickyDiv);
        ImageView userIV = (ImageView) findRequired(rootView, R.id.userIV);
        TextView userNameTV = (TextView) findRequired(rootView, R.id.userNameTV);
        return new FragmentProfileEditBinding((ConstraintLayout) rootView, appBar, appbarOverLayView, backIV, collapsingHeader, deleteAccountBtn, editIV, firstNameET, header, headerBGHolder, lastNameET, mailActionTV, mailActionView, mailET, mailExclamationIV, mailHintTV, mobileActionTV, mobileActionView, mobileET, mobileExclamationIV, phoneHintTV, phoneInputBlockerView, saveButton, selectCountryET, shimmerLayout, stickyDiv, userIV, userNameTV);
    }

    /**
     * Searches the children of rootView for id through ViewBindings.findChildViewById and returns
     * the view uncast. On a miss, the message carries the full resource name from getResourceName.
     * For example, if mailET is absent, the message ends with the package-qualified name of
     * R.id.mailET, and no binding is created.
     */
    private static View findRequired(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
