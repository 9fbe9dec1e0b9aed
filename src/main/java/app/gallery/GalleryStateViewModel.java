/*
 * View-model state holding a title string that starts empty rather than null.
 */
package app.gallery;

import androidx.lifecycle.h0_2;

public final class GalleryStateViewModel extends h0_2 {
    public String title = "";
}
