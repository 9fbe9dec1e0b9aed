/*
 * Handles the result of loading the cuisine list. It pauses the loading animator and hides
 * closeIcon, then either shows the error text or replaces the view model's items with the loaded
 * list. In the second case it reapplies the saved selection through
 * DranoLixFragment.applySavedCuisines.
 */
package dranolix.callbacks;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.morecravings.ui.home.fragments.profile.cuisines.DranoLixFragment;

import java.util.List;

import app.common.CommonUtilsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CuisinesLoadCallback extends Lambda implements Function2 {
    public final DranoLixFragment fragment;

    public CuisinesLoadCallback(DranoLixFragment fragment){
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        Intrinsics.f("list", list);
        // Does nothing once the fragment has lost its context or binding, so a late result never
        // touches released views.
        if (this.fragment.getContext() != null && this.fragment.binding != null) {
            ValueAnimator pause = this.fragment.loadingAnimator;
            if (pause != null) {
                pause.pause();
            }
            AppCompatImageView progressIV = this.fragment.binding.closeIcon;
            Intrinsics.e("progressIV", progressIV);
            CommonUtilsKt.setGone(progressIV);
            // A non-null second argument is an error message
            if (str != null) {
                this.fragment.showLongToast(str);
            } else {
                // Clearing before addAll makes each successful load replace the items rather than
                // append to them, so repeated loads never duplicate entries.
                this.fragment.getViewModel().items.clear();
                this.fragment.getViewModel().items.addAll(list);
                DranoLixFragment.applySavedCuisines(this.fragment);
            }
        }
        return Unit.INSTANCE;
    }
}
