/*
 * Shows the user's subscription settings. It inflates the subscriptions layout, checks that each
 * expected child view exists, and stores a subset of those views in a SubscriptionsBinding.
 * onViewCreated then attaches listeners that receive this fragment, starts a profile fetch through
 * the session manager, and works out the receive-all switch from the push notification and SMS
 * switches. The binding field is the state every method shares: it is set in onCreateView and
 * cleared in onDestroyView. So onCreateView must run before onViewCreated, and onViewCreated
 * before observeViewModel and refreshSwitchStates. Only onDarkModeChanged checks the binding for
 * null.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVButton;

import app.actions.MarketBaseFragment;

import app.profile.DialogCheckedChangeListener;

import app.ui.binding.SubscriptionsBinding;

import app.profile.subscriptions.SmsToggleListener;
import app.profile.subscriptions.EmailToggleListener;
import app.profile.subscriptions.ProfileLoadHandler;
import app.profile.subscriptions.SubscriptionClickListener;
import app.profile.subscriptions.ListHeightLayoutListener;

import app.ui.clicks2.ClickHandler;

import app.callbacks.ClickDispatcher;



import extensions.ViewExtensions;

/**
 * The fragment owns a binding and two boolean flags. Its collaborators get the fragment itself as
 * a constructor argument, so they reach this state through the fragment rather than through
 * copies.
 */
public final class MySubscriptionsFragment extends MarketBaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView. Methods other than onDarkModeChanged
     * dereference it directly and would throw NullPointerException outside that window.
     */
    public SubscriptionsBinding binding;
    /**
     * Starts true. It is public, and nothing in this class reads or changes it after
     * initialization.
     */
    public boolean smsSwitchEnabled = true;
    /**
     * Starts true. Like smsSwitchEnabled, it is public and not touched again inside this class.
     */
    public boolean newsletterSwitchEnabled = true;

    /**
     * Declared final without an initializer, so the static block below must assign it exactly once
     * before the class finishes loading.
     */
    public static final int DEFAULT_FLAGS;

    static {
        // The static initializer assigns 0, so DEFAULT_FLAGS holds 0 for the life of the class.
        int n = 0;
        DEFAULT_FLAGS = n;
    }

    /**
     * Restyles the save button for the new theme. It is the one method that checks the binding for
     * null, so a call while no view exists returns without doing anything.
     */
    @Override
    public final void onDarkModeChanged(boolean isDark) {
        SubscriptionsBinding binding = this.binding;
        MCVButton button;
        if (binding != null) {
            // Reads the button only when the view exists; the else branch leaves it null so the
            // next check skips the restyle.
            button = binding.saveChangesButton;
        } else {
            // This branch is taken before onCreateView has run or after onDestroyView has cleared
            // the binding.
            button = null;
        }
        if (button != null) {
            // Dark mode gives the PRIMARY style and light mode gives the DARK style. For example,
            // isDark true sets PRIMARY.
            button.setStyle(isDark ? MCVButton.ButtonStyle.PRIMARY : MCVButton.ButtonStyle.DARK);
        }
    }

    /**
     * Calls the base implementation first, then logs the analytics event, so the event fires once
     * per fragment creation and not on each view recreation.
     */
    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        // Logs the screen event through the base class's event manager. The third argument is
        // passed as an empty string.
        getFbEventManager().logEvent("my_subscriptions", "my_subscription", "");
    }

    /**
     * Binds the layout or fails fast. On success it returns the inflated root; otherwise it throws
     * naming the first absent view, so a layout that drops an ID is reported with that ID's name,
     * not a later vague null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; the parent is passed only so the root gets correct layout parameters.
        View fragmentView = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
        // Binds every required view, failing with the ID of the first one missing
        int id = R.id.appbar;
        // findChildViewById searches the descendants of the inflated root and returns null when
        // the ID is absent. Each null falls through to the throw below while id still holds the ID
        // that was not found.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(fragmentView, R.id.appbar);
        if (constraintLayout != null) {
            id = R.id.appbarTitleLabel;
            TextView textView = ViewBindings.findChildViewById(fragmentView, R.id.appbarTitleLabel);
            if (textView != null) {
                id = R.id.arrowIV;
                AppCompatImageView arrowIV = ViewBindings.findChildViewById(fragmentView, R.id.arrowIV);
                if (arrowIV != null) {
                    id = R.id.backIV;
                    AppCompatImageView backIV = ViewBindings.findChildViewById(fragmentView, R.id.backIV);
                    if (backIV != null) {
                        id = R.id.changeMobileTV;
                        TextView changeMobileTV = ViewBindings.findChildViewById(fragmentView, R.id.changeMobileTV);
                        if (changeMobileTV != null) {
                            id = R.id.contentHolder;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(fragmentView, R.id.contentHolder);
                            if (linearLayout != null) {
                                id = R.id.divView;
                                View divView = ViewBindings.findChildViewById(fragmentView, R.id.divView);
                                if (divView != null) {
                                    id = R.id.divView2;
                                    View divView2 = ViewBindings.findChildViewById(fragmentView, R.id.divView2);
                                    if (divView2 != null) {
                                        id = R.id.divView3;
                                        View divView3 = ViewBindings.findChildViewById(fragmentView, R.id.divView3);
                                        if (divView3 != null) {
                                            id = R.id.guidelineL;
                                            Guideline guidelineL = ViewBindings.findChildViewById(fragmentView, R.id.guidelineL);
                                            if (guidelineL != null) {
                                                id = R.id.guidelineR;
                                                Guideline guidelineR = ViewBindings.findChildViewById(fragmentView, R.id.guidelineR);
                                                if (guidelineR != null) {
                                                    id = R.id.headerBGHolder;
                                                    ConstraintLayout headerBGHolder = ViewBindings.findChildViewById(fragmentView, R.id.headerBGHolder);
                                                    if (headerBGHolder != null) {
                                                        id = R.id.headerHolder;
                                                        ConstraintLayout headerHolder = ViewBindings.findChildViewById(fragmentView, R.id.headerHolder);
                                                        if (headerHolder != null) {
                                                            id = R.id.nestedSV;
                                                            NestedScrollView nestedSV = ViewBindings.findChildViewById(fragmentView, R.id.nestedSV);
                                                            if (nestedSV != null) {
                                                                id = R.id.onThisDeviceTV;
                                                                TextView onThisDeviceTV = ViewBindings.findChildViewById(fragmentView, R.id.onThisDeviceTV);
                                                                if (onThisDeviceTV != null) {
                                                                    id = R.id.promotionalAllContentHolder;
                                                                    ConstraintLayout promotionalAllContentHolder = ViewBindings.findChildViewById(fragmentView, R.id.promotionalAllContentHolder);
                                                                    if (promotionalAllContentHolder != null) {
                                                                        id = R.id.promotionalAllInfoTV;
                                                                        TextView promotionalAllInfoTV = ViewBindings.findChildViewById(fragmentView, R.id.promotionalAllInfoTV);
                                                                        if (promotionalAllInfoTV != null) {
                                                                            id = R.id.promotionalAllTV;
                                                                            TextView promotionalAllTV = ViewBindings.findChildViewById(fragmentView, R.id.promotionalAllTV);
                                                                            if (promotionalAllTV != null) {
                                                                                id = R.id.promotionalContentHolder;
                                                                                ConstraintLayout promotionalContentHolder = ViewBindings.findChildViewById(fragmentView, R.id.promotionalContentHolder);
                                                                                if (promotionalContentHolder != null) {
                                                                                    id = R.id.promotionalNewsletterContentHolder;
                                                                                    ConstraintLayout promotionalNewsContentHolder = ViewBindings.findChildViewById(fragmentView, R.id.promotionalNewsletterContentHolder);
                                                                                    if (promotionalNewsContentHolder != null) {
                                                                                        id = R.id.promotionalNewsletterTV;
                                                                                        TextView promotionalNewsletterTV = ViewBindings.findChildViewById(fragmentView, R.id.promotionalNewsletterTV);
                                                                                        if (promotionalNewsletterTV != null) {
                                                                                            id = R.id.promotionalSmsContentHolder;
                                                                                            ConstraintLayout promotionalSmsContentHolder = ViewBindings.findChildViewById(fragmentView, R.id.promotionalSmsContentHolder);
                                                                                            if (promotionalSmsContentHolder != null) {
                                                                                                id = R.id.promotionalSmsTV;
                                                                                                TextView promotionalSmsTV = ViewBindings.findChildViewById(fragmentView, R.id.promotionalSmsTV);
                                                                                                if (promotionalSmsTV != null) {
                                                                                                    id = R.id.promotionalTV;
                                                                                                    TextView promotionalTV = ViewBindings.findChildViewById(fragmentView, R.id.promotionalTV);
                                                                                                    if (promotionalTV != null) {
                                                                                                        id = R.id.pushNotificationSwitch;
                                                                                                        SwitchCompat pushNotificationSwitch = ViewBindings.findChildViewById(fragmentView, R.id.pushNotificationSwitch);
                                                                                                        if (pushNotificationSwitch != null) {
                                                                                                            id = R.id.recieveAllSwitch;
                                                                                                            SwitchCompat recieveAllSwitch = ViewBindings.findChildViewById(fragmentView, R.id.recieveAllSwitch);
                                                                                                            if (recieveAllSwitch != null) {
                                                                                                                id = R.id.saveChangesButton;
                                                                                                                MCVButton saveChangesButton = ViewBindings.findChildViewById(fragmentView, R.id.saveChangesButton);
                                                                                                                if (saveChangesButton != null) {
                                                                                                                    id = R.id.smsActionHolder;
                                                                                                                    LinearLayout smsActionHolder = ViewBindings.findChildViewById(fragmentView, R.id.smsActionHolder);
                                                                                                                    if (smsActionHolder != null) {
                                                                                                                        id = R.id.smsSwitch;
                                                                                                                        SwitchCompat smsSwitch = ViewBindings.findChildViewById(fragmentView, R.id.smsSwitch);
                                                                                                                        if (smsSwitch != null) {
                                                                                                                            id = R.id.smsSwitchBlocker;
                                                                                                                            View smsSwitchBlocker = ViewBindings.findChildViewById(fragmentView, R.id.smsSwitchBlocker);
                                                                                                                            if (smsSwitchBlocker != null) {
                                                                                                                                id = R.id.subscriptionInfoTV;
                                                                                                                                TextView subscriptionInfoTV = ViewBindings.findChildViewById(fragmentView, R.id.subscriptionInfoTV);
                                                                                                                                if (subscriptionInfoTV != null) {
                                                                                                                                    id = R.id.updatePreferenceClickView;
                                                                                                                                    View updatePreferenceClickView = ViewBindings.findChildViewById(fragmentView, R.id.updatePreferenceClickView);
                                                                                                                                    if (updatePreferenceClickView != null) {
                                                                                                                                        id = R.id.updatePreferenceTV;
                                                                                                                                        TextView updatePreferenceTV = ViewBindings.findChildViewById(fragmentView, R.id.updatePreferenceTV);
                                                                                                                                        if (updatePreferenceTV != null) {
                                                                                                                                            id = R.id.userIV;
                                                                                                                                            ImageView userIV = ViewBindings.findChildViewById(fragmentView, R.id.userIV);
                                                                                                                                            if (userIV != null) {
                                                                                                                                                id = R.id.userMobileTV;
                                                                                                                                                TextView userMobileTV = ViewBindings.findChildViewById(fragmentView, R.id.userMobileTV);
                                                                                                                                                if (userMobileTV != null) {
                                                                                                                                                    id = R.id.userNameTV;
                                                                                                                                                    TextView userNameTV = ViewBindings.findChildViewById(fragmentView, R.id.userNameTV);
                                                                                                                                                    if (userNameTV != null) {
                                                                                                                                                        // The cast requires the layout's root element to be
                                                                                                                                                        // a ConstraintLayout; any other root type would fail
                                                                                                                                                        // here with ClassCastException.
                                                                                                                                                        ConstraintLayout root = (ConstraintLayout) fragmentView;
                                                                                                                                                        // The argument order must match the
                                                                                                                                                        // SubscriptionsBinding constructor exactly, because
                                                                                                                                                        // several arguments share a type, such as the
                                                                                                                                                        // TextViews and SwitchCompats, and a swap would
                                                                                                                                                        // still compile.
                                                                                                                                                        binding = new SubscriptionsBinding(root, backIV, changeMobileTV, headerBGHolder, headerHolder, promotionalAllTV, promotionalSmsTV, promotionalTV, pushNotificationSwitch, recieveAllSwitch, saveChangesButton, smsSwitch, smsSwitchBlocker, updatePreferenceClickView, userIV, userMobileTV, userNameTV);
                                                                                                                                                        // Returns the same object that the binding holds as
                                                                                                                                                        // its root, so later binding lookups and the shown
                                                                                                                                                        // view refer to one tree.
                                                                                                                                                        return root;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. Because id was reassigned before each lookup,
        // getResourceName yields the full resource name of the missing view. For example, if
        // backIV is absent, the message names R.id.backIV, not appbar.
        String missingId = (new String("Missing required view with ID: ")).concat(fragmentView.getResources().getResourceName(id));
        // Throwing here aborts view creation, so onViewCreated never runs with a partly built
        // binding.
        throw new NullPointerException(missingId);
    }

    /**
     * Clears the binding after the base teardown so the fragment stops referencing views that
     * belong to a destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, onDarkModeChanged becomes a no-op, while refreshSwitchStates or
        // onViewCreated would throw until onCreateView runs again.
        binding = null;
    }

    /**
     * Starts the profile fetch, then refreshes the receive-all switch straight away from whatever
     * the switch states are when fetchUserProfile returns.
     */
    public final void observeViewModel() {
        // ProfileLoadHandler receives this fragment, giving it access to the binding and flags
        // when the session manager delivers a result.
        getSessionManager().fetchUserProfile(new ProfileLoadHandler(this));
        // Runs after the listeners set in onViewCreated are in place. So if refreshSwitchStates
        // changes the receive-all switch, CompoundButton.setChecked invokes that switch's
        // listener.
        refreshSwitchStates();
    }

    // Refreshes the receive-all toggle from the current switch states
    public final void refreshSwitchStates() {
        // Receive-all is on only when both the push notification and SMS switches are on
        if (!binding.pushNotificationSwitch.isChecked() || !binding.smsSwitch.isChecked()) {
            // Covers three cases: push off, SMS off, or both off. For example, push on and SMS off
            // unchecks receive-all. Only the checked state is set in this branch; the label color
            // is not changed.
            binding.recieveAllSwitch.setChecked(false);
        } else {
            // Reached only when both switches are checked. setChecked fires the receive-all
            // listener only if this changes the switch's state.
            binding.recieveAllSwitch.setChecked(true);
            // Colors the receive-all label with primaryTextMagenta. requireContext throws
            // IllegalStateException if the fragment is not attached at that moment.
            this.binding.promotionalAllTV.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.primaryTextMagenta));
        }
    }

    /**
     * Runs after onCreateView has set the binding. It wires every interactive view first and then
     * loads data, so state changes made during loading reach the listeners.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A TextView scrolls a marquee only while selected, so this lets a marquee-ellipsized name
        // label scroll when it overflows.
        binding.userNameTV.setSelected(true);
        // ClickDispatcher is shared, and the integer passed with this fragment chooses which of
        // its actions the back icon triggers.
        this.binding.backIV.setOnClickListener(new ClickDispatcher(15, this));
        // The SMS switch blocker starts hidden. Its click listener is still attached on the next
        // line, so it responds whenever it is made visible again.
        ViewExtensions.setGone(this.binding.smsSwitchBlocker);
        // The blocker and the update-preference view share SubscriptionClickListener; the second
        // argument, 0 here and 1 below, separates their behavior.
        this.binding.smsSwitchBlocker.setOnClickListener(new SubscriptionClickListener(this, 0));
        // Attached before observeViewModel runs, so the setChecked calls in refreshSwitchStates
        // reach this listener on the receive-all switch.
        this.binding.recieveAllSwitch.setOnCheckedChangeListener(new SmsToggleListener(this));
        // This listener on the push notification switch is also attached early, so profile loading
        // that changes this switch goes through it.
        this.binding.pushNotificationSwitch.setOnCheckedChangeListener(new EmailToggleListener(this));
        // The SMS switch uses DialogCheckedChangeListener with selector 1 and this fragment. The
        // listener's class decides what a toggle does.
        this.binding.smsSwitch.setOnCheckedChangeListener(new DialogCheckedChangeListener(1, this));
        // Same listener class as the blocker, with selector 1 so clicks on the update-preference
        // area are handled apart from blocker clicks.
        this.binding.updatePreferenceClickView.setOnClickListener(new SubscriptionClickListener(this, 1));
        // ClickHandler gets its own integer selector, 22, and this fragment. The action it runs is
        // defined in ClickHandler, not here.
        this.binding.changeMobileTV.setOnClickListener(new ClickHandler(22, this));
        // The save button goes through the same ClickDispatcher class as the back icon but with
        // selector 19, so the two clicks reach different actions.
        this.binding.saveChangesButton.setOnClickListener(new ClickDispatcher(19, this));
        // Called only after every listener above is attached, so the initial switch refresh and
        // the profile result see a fully wired screen.
        this.observeViewModel();
        // Added last. A global layout listener fires on each layout pass of the tree until it is
        // removed, and ListHeightLayoutListener receives this fragment to act on those passes.
        this.binding.headerBGHolder.getViewTreeObserver().addOnGlobalLayoutListener(new ListHeightLayoutListener(this));
    }
}
