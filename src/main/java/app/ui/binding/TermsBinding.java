package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the terms screen: title, text, back button, and the scroll view with the divider shown once it scrolls. */
public final class TermsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View backIV;
    public final TextView titleTV;
    public final TextView termsTV;
    public final View scrollView;
    public final View stickyDiv;

    public TermsBinding(ConstraintLayout root, View backIV, TextView titleTV, TextView termsTV, View scrollView, View stickyDiv) {
        this.root = root;
        this.backIV = backIV;
        this.titleTV = titleTV;
        this.termsTV = termsTV;
        this.scrollView = scrollView;
        this.stickyDiv = stickyDiv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
