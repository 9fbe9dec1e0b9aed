/*
 * Callback that takes a JSON response, stores its avatar field in the profile edit view model and
 * loads that value into the userIV image, with avatar_1 as the drawable passed alongside it.
 */
package app.profile;

import android.widget.ImageView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import org.json.JSONObject;

import kotlin.Unit;
import app.common.CommonUtilsKt;
import app.ui.binding.FragmentProfileEditBinding;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import network.JsonUtils;

public final class AvatarLoadHandler extends Lambda implements Function1 {
    public final ProfileEditFragment fragment;

    public AvatarLoadHandler(ProfileEditFragment profileEditFragment) {
        super(1);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        Intrinsics.f("it", jSONObject);
        // The update is skipped entirely when getContext() is null.
        if (this.fragment.getContext() != null) {
            ProfileEditViewModel profileEditVM = this.fragment.getViewModel();
            String value = JsonUtils.getString("avatar", "", jSONObject);
            // Stored before the image call because loadImage below reads the avatar back from
            // getViewModel(). When the response lacks the avatar key, the default passed to
            // getString is what gets stored.
            profileEditVM.avatar = value;
            FragmentProfileEditBinding fragmentProfileEditBinding = this.fragment.binding;
            Intrinsics.c(fragmentProfileEditBinding);
            ImageView imageView = fragmentProfileEditBinding.userIV;
            Intrinsics.e("userIV", imageView);
            CommonUtilsKt.loadImage(imageView, this.fragment.requireContext(), this.fragment.getViewModel().avatar, R.drawable.avatar_1, 56);
        }
        return Unit.INSTANCE;
    }
}
