/*
 * Shows a flat list of gallery images in a RecyclerView as rows of four. getItemCount turns the
 * image count into a row count, g inflates a row layout and wraps it in a RowViewHolder, and
 * onBindViewHolder hands the row position to that holder. The holder maps row r to images 4r
 * through 4r+3, loads each image that exists into its cell and hides the cells past the end of the
 * list. The image list starts empty and is filled from outside through getImagesList, since the
 * adapter itself never adds to it.
 */
package gallery;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.R;

import app.common.CommonUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.silk.ClickHandler;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;

import util.BoundsUtils;

import app.ui.widgets.ItemViewHolder;

public final class GalleryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<GalleryImage> images;
    /** The images, under the name the gallery screen reads. */
    public ArrayList<GalleryImage> getImagesList() { return images; }
    public final LayoutInflater inflater;
    public final Function1<Integer, Unit> onItemClick;

    public GalleryAdapter(Context context, Function1<Integer, Unit> onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
        this.images = new ArrayList<>();
        // Built once from the context and reused for every row that g inflates.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The cast relies on g, which only ever creates RowViewHolder instances, so binding just
     * forwards the row position to setPosition.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).setPosition(position);
    }

    @Override
    public int getItemCount() {
        ArrayList<GalleryImage> list = this.images;

        // Each row shows up to four images.
        int size = list.size() / 4;
        // Rounds up: 9 images give 9 / 4 = 2 full rows plus a remainder of 1, so 3 rows; 8 images
        // give exactly 2 rows; an empty list gives 0 rows.
        if (list.size() % 4 != 0) {
            size++;
        }
        return size;
    }

    /**
     * Inflates one row into parent without attaching it (attachToRoot is false), because
     * RecyclerView attaches the rows itself.
     */
    @Override
    public RecyclerView.ViewHolder g(RecyclerView parent, int position) {
        Intrinsics.f("parent", parent);

        LayoutInflater inflater = this.inflater;

        View view = inflater.inflate(R.layout.layout_gallery_rv_item, parent, false);
        Intrinsics.checkNotNull(view);

        return new RowViewHolder(view);
    }

    /**
     * Holds one row's four image cells and four placeholders, where index j in both lists is the
     * same column.
     */
    public final class RowViewHolder extends ItemViewHolder {
        public static final int START_INDEX;
        public final List<AppCompatImageView> imageViews;
        public final List<View> placeholderViews;
        /**
         * The third and fourth cells and placeholders are also kept as fields so setPosition can
         * hide that pair directly.
         */
        public final ShapeableImageView image3;
        public final ShapeableImageView image4;
        public final View placeholder3;
        public final View placeholder4;

        public RowViewHolder(View itemView) {
            super(itemView);
            ShapeableImageView galleryIV1 = (ShapeableImageView) itemView.findViewById(R.id.galleryIV1);
            ShapeableImageView galleryIV2 = (ShapeableImageView) itemView.findViewById(R.id.galleryIV2);
            this.image3 = (ShapeableImageView) itemView.findViewById(R.id.galleryIV3);
            this.image4 = (ShapeableImageView) itemView.findViewById(R.id.galleryIV4);
            View placeholder1 = itemView.findViewById(R.id.placeholder1);
            View placeholder2 = itemView.findViewById(R.id.placeholder2);
            this.placeholder3 = itemView.findViewById(R.id.placeholder3);
            this.placeholder4 = itemView.findViewById(R.id.placeholder4);

            Intrinsics.e("galleryIV1", galleryIV1);
            Intrinsics.e("galleryIV2", galleryIV2);
            Intrinsics.e("galleryIV3", this.image3);
            Intrinsics.e("galleryIV4", this.image4);
            // The order of this array fixes the column order: entry j pairs with placeholder j and
            // with image index slot + j in setPosition.
            AppCompatImageView[] elements = {
                    galleryIV1,
                    galleryIV2,
                    RowViewHolder.this.image3,
                    RowViewHolder.this.image4,
            };

            this.imageViews = BoundsUtils.listOf(elements);

            Intrinsics.e("placeholder1", placeholder1);
            Intrinsics.e("placeholder2", placeholder2);
            Intrinsics.e("placeholder3", this.placeholder3);
            Intrinsics.e("placeholder4", this.placeholder4);
            View[] placeholders = {
                    placeholder1,
                    placeholder2,
                    RowViewHolder.this.placeholder3,
                    RowViewHolder.this.placeholder4,
            };

            this.placeholderViews = BoundsUtils.listOf(placeholders);
            // Tags each image view with its column index, 0 to 3, and gives each view its own
            // ClickHandler built from this holder, the value 7 and the adapter.
            Iterator<AppCompatImageView> iterator = this.imageViews.iterator();
            for (int i = 0; iterator.hasNext(); i++) {
                AppCompatImageView view = (AppCompatImageView) iterator.next();
                view.setTag(Integer.valueOf(i));
                ClickHandler ch = new ClickHandler(this, 7, GalleryAdapter.this);
                view.setOnClickListener(ch);
            }
        }

        @Override
        public void setPosition(int position) {
            // First image index of this row: row 2 starts at index 8 and covers indexes 8 to 11.
            int slot = position * 4;
            GalleryAdapter adapter = GalleryAdapter.this;
            int imagesSize = adapter.images.size();

            Iterator<AppCompatImageView> iterator = this.imageViews.iterator();
            int j = 0;
            while (iterator.hasNext()) {
                int j2 = j + 1;
                AppCompatImageView view = (AppCompatImageView) iterator.next();
                int i3 = slot + j;
                GalleryAdapter adapterTmp = GalleryAdapter.this;
                List<View> placeHolders = this.placeholderViews;

                // Cells whose index is past the end of the list are hidden together with their
                // placeholder; with 10 images, row 2 shows indexes 8 and 9 and hides columns 2 and
                // 3.
                if (i3 < adapterTmp.images.size()) {
                    Object item = adapterTmp.images.get(i3);
                    Intrinsics.e("get(...)", item);
                    GalleryImage image = (GalleryImage) item;
                    // Both branches set visibility explicitly because a recycled holder can still
                    // carry the state of the row it showed before.
                    CommonUtilsKt.setVisible(view);
                    CommonUtilsKt.setVisible(placeHolders.get(j));
                    CommonUtilsKt.loadImage(view, adapterTmp.context, image.imageUrl, 0, 60);
                } else {
                    CommonUtilsKt.setInvisible(view);
                    CommonUtilsKt.setInvisible(placeHolders.get(j));
                }
                j = j2;
            }

            // A row with at most two images hides the whole second pair.
            if (slot + 2 >= imagesSize) {
                // Example: with 10 images, row 2 has slot 8, and 8 + 2 = 10 >= 10, so the third
                // and fourth cells and their placeholders end up invisible.
                View placeholder3 = this.placeholder3;
                Intrinsics.e("placeholder3", placeholder3);
                CommonUtilsKt.setInvisible(placeholder3);

                View placeholder4 = this.placeholder4;
                Intrinsics.e("placeholder4", placeholder4);
                CommonUtilsKt.setInvisible(placeholder4);

                ShapeableImageView image3 = this.image3;
                Intrinsics.e("galleryIV3", image3);
                CommonUtilsKt.setInvisible(image3);

                ShapeableImageView image4 = this.image4;
                Intrinsics.e("galleryIV4", image4);
                CommonUtilsKt.setInvisible(image4);
            }
        }

        static {
            START_INDEX = 0;
        }
    }
}
