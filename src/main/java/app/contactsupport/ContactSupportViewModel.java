/*
 * Plain state holder for the contact support screen; the three text fields start as empty strings
 * rather than null, and the two flags start false.
 */
package app.contactsupport;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel holding the contact support screen state.
 */
public final class ContactSupportViewModel extends ViewModel {

    public String email;

    public String subjectText;

    public String bodyText;

    public boolean isEmailRequired;

    public boolean isSending;

    public ContactSupportViewModel() {
        this.email = "";
        this.subjectText = "";
        this.bodyText = "";
    }

}
