/*
 * Two-argument callback that takes an image list and an error string. An error takes priority and
 * is passed to the callback unchanged. Otherwise a non-null list is stored in the view model with
 * newValue as the selected image, and the callback then gets null to signal success. When both
 * arguments are null, nothing changes and the callback is not called.
 */
package gallery;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OutletDetailsObserver extends Lambda implements Function2 {
    public final Function1<String, Unit> callback;
    public final GalleryViewModel viewModel;
    public final String newValue;

    public OutletDetailsObserver(Function1<String, Unit> callback, GalleryViewModel viewModel, String newValue) {
        super(2);
        this.callback = callback;
        this.viewModel = viewModel;
        this.newValue = newValue;
    }

    @Override
    public Object invoke(Object objImages, Object objError) {
        List images = (List) objImages;
        String error = (String) objError;

        Function1<String, Unit> callback = this.callback;
        if (error != null) {
            callback.invoke(error);
        } else if (images != null) {
            GalleryViewModel viewModel = this.viewModel;
            String imageStr = this.newValue;

            Intrinsics.f("<set-?>", imageStr);
            viewModel.selectedImage = imageStr;
            viewModel.images = images;

            callback.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
