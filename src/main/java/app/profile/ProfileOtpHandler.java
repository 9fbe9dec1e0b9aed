/*
 * Callback on the profile edit screen that receives a nullable error string. A non-null string is
 * shown in a dialog whose action is ProfileEditRefreshAction. A null string shows the save button
 * and copies the view model's name, contact fields, country and avatar into the views, then
 * registers ProfileLayoutListener to size the header.
 */
package app.profile;

import android.widget.ImageView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;
import com.pelridor.morecravings.widgets.MCVButton;

import kotlin.Unit;
import app.common.CommonUtilsKt;
import app.country.picker.CountryItem;
import app.ui.binding.FragmentProfileEditBinding;
import app.ui.widgets.CustomAlertDialog;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileOtpHandler extends Lambda implements Function1 {
    public final ProfileEditFragment fragment;

    public ProfileOtpHandler(ProfileEditFragment profileEditFragment) {
        super(1);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Does nothing unless getContext() is non-null and the binding still exists. When either is
        // missing, the call returns Unit and nothing on screen changes.
        if (this.fragment.getContext() != null) {
            FragmentProfileEditBinding fragmentProfileEditBinding = this.fragment.binding;
            if (fragmentProfileEditBinding != null) {
                // The loader is hidden on both paths, before the dialog opens or the views change.
                this.fragment.hideProgress();
                // A null argument selects the success path; any non-null string, whatever it
                // holds, becomes the dialog message.
                if (str != null) {
                    CustomAlertDialog.CustomAlertFactory.show(this.fragment.requireContext(), str, null, null, new ProfileEditRefreshAction(this.fragment), 12);
                } else {
                    String fullName;
                    Intrinsics.c(fragmentProfileEditBinding);
                    MCVButton mCVButton = fragmentProfileEditBinding.saveButton;
                    Intrinsics.e("saveButton", mCVButton);
                    CommonUtilsKt.setVisible(mCVButton);
                    fragmentProfileEditBinding = this.fragment.binding;
                    Intrinsics.c(fragmentProfileEditBinding);
                    StringBuilder stringBuilder = new StringBuilder();
                    ProfileEditViewModel profileEditVM = this.fragment.getViewModel();
                    stringBuilder.append(profileEditVM.firstName);
                    // The last name is added with a leading space only when non-empty: Sam and Lee
                    // give Sam Lee, while Sam with an empty last name gives Sam.
                    if (profileEditVM.lastName.length() > 0) {
                        fullName = new StringBuilder().append(' ').append(profileEditVM.lastName).toString();
                    } else {
                        fullName = "";
                    }
                    fullName = stringBuilder.append(fullName).toString();

                    CharSequence userInfoText = fullName;
                    fragmentProfileEditBinding.nameText.setText(userInfoText);
                    fragmentProfileEditBinding = this.fragment.binding;
                    Intrinsics.c(fragmentProfileEditBinding);
                    String firstName = this.fragment.getViewModel().firstName;
                    fragmentProfileEditBinding.firstNameInput.setText(firstName);
                    fragmentProfileEditBinding = this.fragment.binding;
                    Intrinsics.c(fragmentProfileEditBinding);
                    String lastName = this.fragment.getViewModel().lastName;
                    fragmentProfileEditBinding.lastNameInput.setText(lastName);
                    this.fragment.updateContactFields();
                    fragmentProfileEditBinding = this.fragment.binding;
                    Intrinsics.c(fragmentProfileEditBinding);
                    // A null country, or a country with a null name, leaves countryInput set to an
                    // empty string.
                    CountryItem country = this.fragment.getViewModel().country;
                    String countryName = "";
                    if (country != null) {
                        String countryName2 = country.name;
                        if (countryName2 != null) {
                            countryName = countryName2;
                        }
                    }
                    fragmentProfileEditBinding.countryInput.setText(countryName);
                    fragmentProfileEditBinding = this.fragment.binding;
                    Intrinsics.c(fragmentProfileEditBinding);
                    ImageView imageView = fragmentProfileEditBinding.userIV;
                    Intrinsics.e("userIV", imageView);
                    // Same image call as AvatarLoadHandler, so both show the view model's avatar
                    // with avatar_1 and 56 as the remaining arguments.
                    CommonUtilsKt.loadImage(imageView, this.fragment.requireContext(), this.fragment.getViewModel().avatar, R.drawable.avatar_1, 56);
                    fragmentProfileEditBinding = this.fragment.binding;
                    Intrinsics.c(fragmentProfileEditBinding);
                    // Registered last, after the texts and image are set, so the listener measures
                    // the header in a layout pass that follows these changes. Each successful call
                    // adds a new listener.
                    fragmentProfileEditBinding.headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ProfileLayoutListener(this.fragment));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
