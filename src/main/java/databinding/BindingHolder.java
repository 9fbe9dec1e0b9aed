package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** An included section whose root is a ConstraintLayout (a loading shimmer's is a FrameLayout). */
public class BindingHolder extends layoutbinding.BindingHolder {
    public BindingHolder(android.view.View root, android.view.View shimmer) {
        super(root, shimmer);
    }

    public ConstraintLayout getRoot() {
        return (ConstraintLayout) root;
    }
}
