/*
 * Fills the subscriptions screen when the profile request completes. The name and phone come from
 * the session manager. The avatar URL, the allowNotification flag and the nested subscription.sms
 * flag come from the JSON. The phone state picks the SMS blocker's visibility and the phone action
 * label. It returns early if the fragment has lost its activity or its binding, so a response that
 * arrives after the view is gone changes nothing.
 */
package app.profile.subscriptions;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;

import app.session.SessionManager;

import app.common.CommonUtilsKt;

import network.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Callback for getProfile completion.
 */
public final class ProfileLoadHandler extends Lambda<Unit> implements Function1<JSONObject, Unit> {
    public final MySubscriptionsFragment fragment;

    public ProfileLoadHandler(MySubscriptionsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(JSONObject json) {
        if (fragment.getActivity() == null) return Unit.INSTANCE;
        if (fragment.binding == null) return Unit.INSTANCE;

        String fullName = SessionManager.getFullName(fragment.getSessionManager());
        fragment.binding.userNameTV.setText(fullName);

        // A missing avatar key gives an empty string. It is passed along with the avatar_1
        // drawable and the size 56 to the shared image loader.
        CommonUtilsKt.loadImage(
                fragment.binding.userIV,
                fragment.requireContext(),
                JsonUtils.getString("avatar", "", json),
                R.drawable.avatar_1,
                56
        );

        String userPhone = fragment.getSessionManager().getUserPhone();
        fragment.binding.userMobileTV.setText(userPhone);
        // The blocker is hidden first, and each branch below then sets its final visibility.
        CommonUtilsKt.setGone(fragment.binding.smsSwitchBlocker);

        // An empty phone shows the blocker, hides the number and offers add. A phone without
        // session access shows the blocker and offers verify. Otherwise the number is shown, the
        // blocker is hidden and the action reads change.
        if (userPhone.length() == 0) {
            CommonUtilsKt.setVisible(fragment.binding.smsSwitchBlocker);
            CommonUtilsKt.setGone(fragment.binding.userMobileTV);
            fragment.binding.phoneActionTV.setText(fragment.getString(R.string.add_phone));
        } else if (!fragment.getSessionManager().hasSessionAccess()) {
            CommonUtilsKt.setVisible(fragment.binding.smsSwitchBlocker);
            fragment.binding.phoneActionTV.setText(fragment.getString(R.string.verify_phone));
        } else {
            fragment.binding.userMobileTV.setText(fragment.getSessionManager().getUserPhone());
            CommonUtilsKt.setGone(fragment.binding.smsSwitchBlocker);
            CommonUtilsKt.setVisible(fragment.binding.userMobileTV);
            fragment.binding.phoneActionTV.setText(fragment.getString(R.string.change));
        }

        // Only the exact string "Y" turns the switch on. A missing key defaults to "" and leaves
        // it unchecked.
        boolean notificationEnabled =
                JsonUtils.getString("allowNotification", "", json).equals("Y");
        fragment.binding.notificationSwitch.setChecked(notificationEnabled);

        // The sms flag is read from the nested subscription object under the same "Y" rule.
        JSONObject subscription = JsonUtils.getJSONObject("subscription", json);
        boolean smsEnabled =
                JsonUtils.getString("sms", "", subscription).equals("Y");
        fragment.binding.smsSwitch.setChecked(smsEnabled);

        return Unit.INSTANCE;
    }
}
