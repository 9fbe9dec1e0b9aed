/*
 * Decides, after a successful support request, whether to offer linking an email to the profile.
 * Session state picks one of two outcomes: calling finishIfNotSignedIn, or building a
 * non-dismissible CustomAlertDialog whose yes button runs AddEmailToProfileAction and whose no
 * button runs PopBackAction. The offered address comes from the screen's email field or from the
 * session, and it reaches the yes action through a shared Ref holder.
 */
package app.contactsupport;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.common.CommonUtilsKt;
import app.ui.binding.ContactSupportBinding;
import app.ui.widgets.CustomAlertDialog;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import ue.m_2;

import network.JsonUtils;

/**
 * Runs after the support request succeeded: shows the "Add email to profile"
 * dialog when the session calls for it, otherwise leaves the screen.
 */
public final class ShowAddEmailDialogAction extends Lambda implements Function0 {

    public final ContactSupportFragment fragment;

    public ShowAddEmailDialogAction(ContactSupportFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ContactSupportFragment fragment = this.fragment;
        Context context = fragment.getContext();

        // Both a context and a binding are required, because the email field is read from the
        // binding.
        if (context != null && fragment.binding != null) {

            // The inner check reduces to "email verified", because a non-empty length is never
            // zero or less. So the screen is left when the user is not logged in, is a guest,
            // already has a linked email, or has a non-empty verified email; only logged-in
            // non-guests with no session email or an unverified one reach the dialog.
            if (!fragment.getSessionManager().isLoggedIn() || fragment.getSessionManager().isGuest() ||
                    fragment.getSessionManager().isEmailLinked() ||
                    (fragment.getSessionManager().getEmail().length() != 0 &&
                            (fragment.getSessionManager().getEmail().length() <= 0 ||
                                    fragment.getSessionManager().isEmailVerified()))) {

                fragment.finishIfNotSignedIn();
            } else {
                Ref.ObjectRef<String> emailText = new Ref.ObjectRef<>();

                ContactSupportBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);

                String text = binding.mailET.getText();
                emailText.element = text;

                if (JsonUtils.isNullOrEmpty(text) ||
                        (!fragment.getSessionManager().isEmailLinked() &&
                                fragment.getSessionManager().getEmail().length() > 0 &&
                                !fragment.getSessionManager().isEmailVerified())) {

                    emailText.element = fragment.getSessionManager().getEmail();
                }

                // With no address from either source there is nothing to offer, so the screen is
                // left instead.
                if (!JsonUtils.isNullOrEmpty(emailText.element)) {
                    String baseText = "\n" + fragment.getString(R.string.add_email_text) + "\n\n" + emailText.element;

                    int lastIdx = m_2.f1(baseText, emailText.element, 0, false, 6);
                    // The two spans cover lastIdx up to lastIdx plus the email length; for
                    // example, a 6-character email at index 30 gets styling on characters 30
                    // through 35.
                    int idxEnd = emailText.element.length() + lastIdx;

                    Context context3 = fragment.requireContext();

                    android.graphics.Typeface typeface = ResourcesCompat.getFont(context3, R.font.black);

                    SpannableString spannableString = CommonUtilsKt.applyTypeface(baseText, typeface, emailText.element);
                    Context context4 = fragment.requireContext();

                    int tabSelectedColor = ContextCompat.getColor(context4, R.color.tabSelectedColor);

                    spannableString.setSpan(new ForegroundColorSpan(tabSelectedColor), lastIdx, idxEnd, 33);
                    spannableString.setSpan(new RelativeSizeSpan(1.4f), lastIdx, idxEnd, 33);

                    CustomAlertDialog uiAlertDialog = new CustomAlertDialog(fragment.requireContext(), false);
                    String titleStr = fragment.getString(R.string.add_email_to_profile);

                    uiAlertDialog.setMessage("", titleStr);

                    uiAlertDialog.setMessageText(spannableString);

                    String yesStr = fragment.getString(R.string.yes);
                    Intrinsics.e("getString(...)", yesStr);

                    AddEmailToProfileAction yesAction = new AddEmailToProfileAction(fragment, emailText);
                    uiAlertDialog.setSuccessButton(yesStr, yesAction::invoke);

                    String noStr = fragment.getString(R.string.no);
                    Intrinsics.e("getString(...)", noStr);

                    PopBackAction noAction = new PopBackAction(fragment);
                    uiAlertDialog.setFailureButton(noStr, noAction::invoke);

                    uiAlertDialog.setDismissible(false);

                } else {
                    fragment.finishIfNotSignedIn();
                }
            }

        }

        return Unit.INSTANCE;
    }
}
