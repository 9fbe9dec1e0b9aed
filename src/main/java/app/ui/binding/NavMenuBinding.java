/*
 * Holds fourteen MCVMenuView entries of a menu layout together with the binding of its header
 * panel. The constructor stores each argument in the field of the same name without checking
 * anything, so a null entry stays null.
 */
package app.ui.binding;

import com.pelridor.morecravings.widgets.MCVMenuView;

/**
 * Holds the menu entries of an inflated menu layout and its header.
 */
public final class NavMenuBinding {
    public final MCVMenuView homeItem;

    public final MCVMenuView searchItem;

    public final MCVMenuView cartItem;

    public final MCVMenuView profileItem;

    public final MCVMenuView ordersItem;

    public final MCVMenuView wishlistItem;

    public final MCVMenuView rewardsItem;

    public final MCVMenuView offersItem;

    public final MCVMenuView storesItem;

    public final MCVMenuView helpItem;

    public final MCVMenuView settingsItem;

    public final MCVMenuView logoutItem;

    public final MCVMenuView contactItem;

    public final MCVMenuView feedbackItem;

    /**
     * Stored as the ContentPanelBinding given, not as a view.
     */
    public final ContentPanelBinding navHeader;

    /**
     * The parameters follow the field declaration order, with the header binding last.
     */
    public NavMenuBinding(MCVMenuView homeItem,
            MCVMenuView searchItem, MCVMenuView cartItem, MCVMenuView profileItem,
            MCVMenuView ordersItem, MCVMenuView wishlistItem, MCVMenuView rewardsItem,
            MCVMenuView offersItem, MCVMenuView storesItem, MCVMenuView helpItem,
            MCVMenuView settingsItem, MCVMenuView logoutItem, MCVMenuView contactItem,
            MCVMenuView feedbackItem, ContentPanelBinding navHeader) {
        this.homeItem = homeItem;
        this.searchItem = searchItem;
        this.cartItem = cartItem;
        this.profileItem = profileItem;
        this.ordersItem = ordersItem;
        this.wishlistItem = wishlistItem;
        this.rewardsItem = rewardsItem;
        this.offersItem = offersItem;
        this.storesItem = storesItem;
        this.helpItem = helpItem;
        this.settingsItem = settingsItem;
        this.logoutItem = logoutItem;
        this.contactItem = contactItem;
        this.feedbackItem = feedbackItem;
        this.navHeader = navHeader;
    }

}
