package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** An included section whose root is a ConstraintLayout. */
public class BindingHolder extends layoutbinding.BindingHolder {
    public BindingHolder(ConstraintLayout root, android.view.View shimmer) {
        super(root, shimmer);
    }

    public ConstraintLayout getRoot() {
        return (ConstraintLayout) root;
    }
}
