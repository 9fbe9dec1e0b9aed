/*
 * Holds the gallery screen's state: a title, a subtitle, an image list and a selected image, all
 * starting empty, along with the repository passed in. The fields are public and are replaced from
 * outside, for example by OutletDetailsObserver.
 */
package gallery;

import androidx.lifecycle.ViewModel;

import util.collections.EmptyLists;

import java.util.List;

import ne.Intrinsics;

import app.outlet.OutletRepository;

public final class GalleryViewModel extends ViewModel {
    public String selectedImage;
    public final OutletRepository outletRepository;

    public String title;
    public String subtitle;

    public List<GalleryImage> images;

    // The names the gallery screen reads these by.
    public List<GalleryImage> getImagesList() { return images; }
    /**
     * The screen type and the selected image are the same stored string.
     */
    public String getScreenType() { return selectedImage; }

    public GalleryViewModel(OutletRepository outletRepository) {
        Intrinsics.f("outletRep", outletRepository);
        this.outletRepository = outletRepository;
        this.title = "";
        this.subtitle = "";
        this.images = EmptyLists.EMPTY;
        this.selectedImage = "";
    }
}
