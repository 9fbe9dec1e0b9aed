/*
 * Carries the contact-support screen's views as final fields, assigned once in constructor
 * argument order. Code that reads the form takes its inputs, error text and submit button from
 * here, and getRoot returns the outer ConstraintLayout widened to View.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import android.widget.TextView;

import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVEditText;
import com.pelridor.morecravings.widgets.MCVWrapHtEditText;

/**
 * View binding of fragment_contact_support: the root and the views the support form reads.
 */
public final class ContactSupportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView backIV;
    /**
     * The body field is a plain AppCompatEditText, while mailET and subjectET use the project's
     * own edit-text types, so code must go through each field's declared type.
     */
    public final AppCompatEditText bodyET;
    public final ConstraintLayout bodyInputHolder;
    public final MCVEditText mailET;
    public final TextView msgErrorTV;
    public final MCVWrapHtEditText subjectET;
    /**
     * The button is stored as given; nothing in this class attaches listeners to it.
     */
    public final MCVButton submitButton;

    public ContactSupportBinding(ConstraintLayout rootView, AppCompatImageView backIV, AppCompatEditText bodyET,
            ConstraintLayout bodyInputHolder, MCVEditText mailET, TextView msgErrorTV,
            MCVWrapHtEditText subjectET, MCVButton submitButton) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.bodyET = bodyET;
        this.bodyInputHolder = bodyInputHolder;
        this.mailET = mailET;
        this.msgErrorTV = msgErrorTV;
        this.subjectET = subjectET;
        this.submitButton = submitButton;
    }

    /**
     * Declared to return View, so callers needing ConstraintLayout methods read rootView directly.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
