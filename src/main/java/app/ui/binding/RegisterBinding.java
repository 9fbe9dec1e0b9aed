package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * The register form's controls under the names the register handlers read. PinSetupBinding is
 * this binding: its register-layout constructor fills these; its other layout leaves them null.
 */
public class RegisterBinding {
    /** The register button (an MCVButton). */
    public final View submitButton;
    public final View registerBtn;
    /** The marketing/privacy consent check box (an AppCompatCheckBox). */
    public final View marketingCheckbox;
    public final View consentCB;
    /** The terms check box (an AppCompatCheckBox). */
    public final View termsCheckbox;
    public final View termsCB;
    public final TextView countryCodeText;
    /** The mobile number field (an AppCompatEditText). */
    public final View mobileNumberInput;
    public final View phoneET;
    /** The name, e-mail and country fields (MCVEditTexts). */
    public final View firstNameET;
    public final View lastNameET;
    public final View emailET;
    public final View countryET;

    public RegisterBinding(View submitButton, View marketingCheckbox, View termsCheckbox, TextView countryCodeText,
            View mobileNumberInput, View firstNameET, View lastNameET, View emailET, View countryET) {
        this.submitButton = submitButton;
        this.registerBtn = submitButton;
        this.marketingCheckbox = marketingCheckbox;
        this.consentCB = marketingCheckbox;
        this.termsCheckbox = termsCheckbox;
        this.termsCB = termsCheckbox;
        this.countryCodeText = countryCodeText;
        this.mobileNumberInput = mobileNumberInput;
        this.phoneET = mobileNumberInput;
        this.firstNameET = firstNameET;
        this.lastNameET = lastNameET;
        this.emailET = emailET;
        this.countryET = countryET;
    }
}
