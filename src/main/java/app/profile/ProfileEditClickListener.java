/*
 * Handles three clicks on ProfileEditFragment, chosen by kind. Kind 0 opens a bottom sheet grid of
 * avatars. Kind 1 validates the name and country inputs and posts the profile update. Any other
 * value wraps a delete-account listener in a ConfirmDialog stored as the fragment's
 * backPressCallback. The fragment's view model supplies the avatar list, the chosen avatar and the
 * country, and the save request reports back through ProfileEditErrorHandler and
 * ProfileEditSaveSuccessHandler.
 */
package app.profile;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.country.picker.CountryItem;
import app.profile.avatar.AvatarAdapter;
import app.profile.avatar.AvatarPickerSheet;
import app.profile.avatar.AvatarSelectionHandler;
import app.ui.binding.FragmentProfileEditBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileEditFragment fragment;

    public ProfileEditClickListener(ProfileEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // JSONObject.put declares a checked exception; it is rethrown unchanged
        try {
            switch (this.kind) {
                case 0: {
                    ProfileEditFragment fragment = this.fragment;
                    int i = ProfileEditFragment.DEFAULT_INDEX;
                    ne.k_2.f("this$0", fragment);
                    // With an empty avatar list the click does nothing.
                    if (!fragment.getViewModel().avatarList.isEmpty()) {
                        AvatarPickerSheet avatarPickerSheet = new AvatarPickerSheet(fragment.requireContext(), fragment.getViewModel().avatarList, fragment.getViewModel().avatar);
                        ProfileEditFragment.AvatarChangeListener avatarChangeListener = new ProfileEditFragment.AvatarChangeListener(fragment);
                        // The selection handler gets both the sheet and the fragment's change
                        // listener, and is installed as the adapter's onAvatarSelected before the
                        // adapter is attached to the grid.
                        AvatarSelectionHandler avatarSelectionHandler = new AvatarSelectionHandler(avatarPickerSheet, avatarChangeListener);
                        AvatarAdapter avatarAdapter = avatarPickerSheet.avatarAdapter;
                        avatarAdapter.onAvatarSelected = avatarSelectionHandler;
                        View pickerView = LayoutInflater.from(avatarPickerSheet.context).inflate(R.layout.layout_avatar_picker, null);
                        RecyclerView avatarsRecyclerView = (RecyclerView) pickerView.findViewById(R.id.avatarsRV);
                        // Avatars are laid out three per row.
                        avatarsRecyclerView.setLayoutManager(new GridLayoutManager(avatarPickerSheet.context, 3));
                        avatarsRecyclerView.setAdapter(avatarAdapter);
                        BottomSheetDialog dialog = avatarPickerSheet.sheet;
                        // The inflated picker becomes the sheet's content before the sheet is
                        // shown.
                        dialog.setContentView(pickerView);
                        dialog.show();
                        break;
                    }
                    break;
                }
                case 1: {
                    ProfileEditFragment fragment = this.fragment;
                    int i = ProfileEditFragment.DEFAULT_INDEX;
                    ne.k_2.f("this$0", fragment);
                    FragmentProfileEditBinding fragmentProfileEditBinding = fragment.binding;
                    ne.k_2.c(fragmentProfileEditBinding);
                    String firstName = ue.m_2.u1(fragmentProfileEditBinding.firstNameInput.getText()).toString();
                    FragmentProfileEditBinding fragmentProfileEditBinding2 = fragment.binding;
                    ne.k_2.c(fragmentProfileEditBinding2);
                    String lastName = ue.m_2.u1(fragmentProfileEditBinding2.lastNameInput.getText()).toString();
                    // isValid becomes true only when the first name passes; a failed last name
                    // check sets it back to false.
                    boolean isValid = false;
                    // ud.i_2.b0 is checked first; after that only lengths 3 to 15 pass, so "Al" (2
                    // characters) or a 16-character name gets the length error while "Alexandra"
                    // (9) passes.
                    if (ud.i_2.b0(firstName)) {
                        FragmentProfileEditBinding fragmentProfileEditBinding3 = fragment.binding;
                        ne.k_2.c(fragmentProfileEditBinding3);
                        fragmentProfileEditBinding3.firstNameInput.setError(fragment.getString(R.string.enter_first_name));
                    } else if (firstName.length() < 3 || firstName.length() > 15) {
                        FragmentProfileEditBinding fragmentProfileEditBinding4 = fragment.binding;
                        ne.k_2.c(fragmentProfileEditBinding4);
                        fragmentProfileEditBinding4.firstNameInput.setError(fragment.getString(R.string.name_min_length));
                    } else {
                        isValid = true;
                    }
                    // The last name has only the ud.i_2.b0 check, with no length limits.
                    if (ud.i_2.b0(lastName)) {
                        FragmentProfileEditBinding fragmentProfileEditBinding5 = fragment.binding;
                        ne.k_2.c(fragmentProfileEditBinding5);
                        fragmentProfileEditBinding5.lastNameInput.setError(fragment.getString(R.string.enter_last_name));
                        isValid = false;
                    }
                    // A missing country blocks the request even when both names are valid, and
                    // name and country errors can all appear after one click.
                    if (fragment.getViewModel().country == null) {
                        FragmentProfileEditBinding fragmentProfileEditBinding6 = fragment.binding;
                        ne.k_2.c(fragmentProfileEditBinding6);
                        fragmentProfileEditBinding6.countryInput.setError(fragment.getString(R.string.select_country_of_residence));
                    } else if (isValid) {
                        JSONObject body = androidx.activity.h_2.q("firstName", firstName, "lastName", lastName);
                        String avatar = fragment.getViewModel().avatar;
                        // avatar is sent only when non-empty, and the country's isoCode only when
                        // non-null and non-empty; otherwise those keys are left out of the body.
                        if (avatar.length() > 0) {
                            body.put("avatar", avatar);
                        }
                        CountryItem countryItem = fragment.getViewModel().country;
                        if (countryItem != null) {
                            String countryCode = countryItem.isoCode;
                            if (countryCode != null && countryCode.length() > 0) {
                                body.put("countryCode", countryCode);
                            }
                        }
                        // Progress is shown before the request starts; the error and success
                        // handlers passed below react to its result.
                        fragment.showProgress();
                        ApiClient apiCall = new ApiClient(fragment.requireContext(), 0L, 6);
                        apiCall.setEndpoint("user/v5.0/update-profile");
                        apiCall.postJson(body, new ProfileEditErrorHandler(fragment), new ProfileEditSaveSuccessHandler(fragment));
                        break;
                    }
                    break;
                }
                default: {
                    ProfileEditFragment fragment = this.fragment;
                    int i = ProfileEditFragment.DEFAULT_INDEX;
                    ne.k_2.f("this$0", fragment);
                    FragmentActivity activity = fragment.getActivity();
                    // Nothing happens when the hosting activity is not a BaseActivity.
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    if (baseActivity != null) {
                        // The ConfirmDialog, built with a DeleteAccountListener for this fragment,
                        // replaces any earlier value of backPressCallback.
                        fragment.backPressCallback = new ConfirmDialog(baseActivity, new ProfileEditFragment.DeleteAccountListener(fragment));
                        break;
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original exception propagates unwrapped;
     * declaring a RuntimeException return lets callers write throw sneakyThrow(e) so the compiler
     * sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
