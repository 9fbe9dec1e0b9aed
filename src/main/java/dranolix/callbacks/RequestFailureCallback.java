/*
 * Four-argument failure callback for a request, of which only the first argument, the error text,
 * is used. When the fragment still has a context and a binding, it stops the action button's
 * loading state, calls unblockTouches and shows the error in a CustomAlertDialog.
 */
package dranolix.callbacks;

import kotlin.Unit;

import com.pelridor.morecravings.ui.home.fragments.profile.cuisines.DranoLixFragment;

import app.ui.binding.ProductListBinding;
import app.ui.widgets.CustomAlertDialog;

import kotlin.jvm.functions.Function4;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class RequestFailureCallback extends Lambda implements Function4 {
    public final DranoLixFragment fragment;

    public RequestFailureCallback(DranoLixFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        Intrinsics.f("error", str);
        Intrinsics.f("<anonymous parameter 1>", (String) obj2);
        ((Boolean) obj3).booleanValue();
        Intrinsics.f("<anonymous parameter 3>", (JSONObject) obj4);
        if (this.fragment.getContext() != null) {
            ProductListBinding binding = this.fragment.binding;
            if (binding != null) {
                binding.actionButton.stopLoading();
                // Button and touch state are reset before the alert appears, in the same order as
                // the success path in SaveCuisinesCallback.
                this.fragment.unblockTouches();
                CustomAlertDialog.CustomAlertFactory.show(this.fragment.requireContext(), str, null, null, null, 28);
            }
        }
        return Unit.INSTANCE;
    }
}
