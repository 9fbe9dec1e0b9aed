/*
 * Holds the views of the screen for editing a mobile number or e-mail address. The constructor
 * takes twelve views and exposes each as a public final field. Four more fields are second names
 * for views already held: emailInput, phoneInput, sendOtpButton and countryCodeText reference the
 * same objects as mailET, mobileET, requestOTPButton and countryCodeTV. getRoot returns the
 * ConstraintLayout root with its own type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pelridor.morecravings.widgets.CircularImageView;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVEditText;

/** View binding of the edit mobile / e-mail fragment. */
public final class EditMobMailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backIV;
    public final TextView captionTV;
    public final TextView countryCodeTV;
    public final View countrySelector;
    public final CircularImageView flagIV;
    public final MCVEditText mailET;
    public final AppCompatEditText mobileET;
    public final ConstraintLayout phoneNumHolder;
    public final MCVButton requestOTPButton;
    public final TextView titleTV;
    public final AppCompatImageView verifiedIV;
    /**
     * The alias fields are not separate views: a change made through emailInput shows up through
     * mailET, because both reference one object.
     */
    public final MCVEditText emailInput;
    public final AppCompatEditText phoneInput;
    public final MCVButton sendOtpButton;
    public final TextView countryCodeText;

    public EditMobMailBinding(ConstraintLayout root, AppCompatImageView backIV, TextView captionTV, TextView countryCodeTV, View countrySelector, CircularImageView flagIV, MCVEditText mailET, AppCompatEditText mobileET, ConstraintLayout phoneNumHolder, MCVButton requestOTPButton, TextView titleTV, AppCompatImageView verifiedIV) {
        this.root = root;
        this.backIV = backIV;
        this.captionTV = captionTV;
        this.countryCodeTV = countryCodeTV;
        this.countrySelector = countrySelector;
        this.flagIV = flagIV;
        this.mailET = mailET;
        this.mobileET = mobileET;
        this.phoneNumHolder = phoneNumHolder;
        this.requestOTPButton = requestOTPButton;
        this.titleTV = titleTV;
        this.verifiedIV = verifiedIV;
        // These four lines fill the alias fields from parameters already stored above, so both
        // names of each pair always refer to the same view.
        this.emailInput = mailET;
        this.phoneInput = mobileET;
        this.sendOtpButton = requestOTPButton;
        this.countryCodeText = countryCodeTV;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
