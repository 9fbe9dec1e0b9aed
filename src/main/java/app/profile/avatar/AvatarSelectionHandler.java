/*
 * Receives the avatar string picked in the picker, dismisses the AvatarPickerSheet's dialog, and
 * then forwards the string to the profile edit fragment's AvatarChangeListener.
 */
package app.profile.avatar;

import ae.m_2;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import ne.k_2;
import ne.l_2;

public final class AvatarSelectionHandler extends l_2 implements me.l_2 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> $onSelected;
    public final AvatarPickerSheet $sheet;

    public AvatarSelectionHandler(AvatarPickerSheet avatarPickerSheet, ProfileEditFragment.AvatarChangeListener avatarChangeListener) {
        super(1);
        this.$sheet = avatarPickerSheet;
        this.$onSelected = avatarChangeListener;
    }

    @Override // me.l_2
    public final Object l(Object obj) {
        String str = (String) obj;
        k_2.f("avatar", str);
        // Dismissing first means the listener runs after the sheet is already closing.
        this.$sheet.sheet.dismiss();
        this.$onSelected.invoke(str);
        return m_2.a;
    }
}
