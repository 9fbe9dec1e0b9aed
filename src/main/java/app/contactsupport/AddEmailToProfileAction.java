/*
 * Runs when the user confirms adding an email. It stores the chosen address in the fragment's view
 * model, shows progress, and asks a ProfileEditRepository scoped to that view model to send an
 * email OTP. The OTP result reaches ContactSupportOtpCallback through ProfileEmailCallback, which
 * first narrows the response to its data object.
 */
package app.contactsupport;

import scopes.ViewModelScopes;
import app.profile.ProfileEditRepository;
import app.session.UniqueIdGenerator;

import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Handles the YES button of the add-email-to-profile dialog.
 */
public final class AddEmailToProfileAction extends Lambda implements Function0 {
    /**
     * Shared holder filled by ShowAddEmailDialogAction and read only when invoke runs, so it
     * carries whichever address was chosen at that point.
     */
    public final Ref.ObjectRef<String> $emailText;

    public final ContactSupportFragment $this;

    public AddEmailToProfileAction(ContactSupportFragment fragment, Ref.ObjectRef<String> emailRef) {
        super(0);
        this.$this = fragment;
        this.$emailText = emailRef;
    }

    @Override
    public Object invoke() {
        // A detached fragment skips all work, including the OTP request.
        if ($this.getContext() != null) {
            String emailValue = $emailText.element;

            ContactSupportViewModel viewModel = $this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.f("<set-?>", emailValue);
            viewModel.email = emailValue;

            $this.showProgress();

            ContactSupportFragment fragment = $this;
            ContactSupportViewModel viewModel2 = fragment.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            ContactSupportOtpCallback otpCallback = new ContactSupportOtpCallback(fragment, emailValue);
            ProfileEditRepository profileOtpRepository = new ProfileEditRepository(ViewModelScopes.getViewModelScope(viewModel2));

            String cleanEmail = StringsKt.trim(viewModel2.email).toString();

            // A fresh unique id goes with each OTP request.
            String uniqueId = UniqueIdGenerator.generateUniqueId();
            profileOtpRepository.sendEmailOTP(cleanEmail, uniqueId, true, false, new ProfileEmailCallback(otpCallback));

        }

        return Unit.INSTANCE;
    }
}
