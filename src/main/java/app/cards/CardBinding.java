package app.cards;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.PanelBinding;

/** View binding of layout_home_rv_mail_card: the home banner card, its close icon and its panel. */
public final class CardBinding implements ViewBinding {
    /** A LinearLayout. */
    public final View root;
    /** The close icon (an AppCompatImageView). */
    public final View closeView;
    public final View closeIcon;
    /** A PanelBinding. */
    public final Object contentBinding;
    public final Object content;

    public CardBinding(LinearLayout root, AppCompatImageView closeView, PanelBinding contentBinding) {
        this.root = root;
        this.closeView = closeView;
        this.closeIcon = closeView;
        this.contentBinding = contentBinding;
        this.content = contentBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
