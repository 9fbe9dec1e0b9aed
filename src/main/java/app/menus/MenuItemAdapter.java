/*
 * RecyclerView adapter that shows a list of image URLs as clickable image rows. g inflates the row
 * layout and wraps it in an ImageViewHolder; onBindViewHolder passes the position to that holder,
 * which reads the URL from items. The first item is handled differently: a small resized copy
 * appears in a placeholder while a large resized copy loads. getResizedItems returns the list with
 * that same large URL at index 0. items starts as an empty list and can be replaced, because the
 * field is public and mutable.
 */
package app.menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelridor.morecravings.R;

import java.util.ArrayList;
import java.util.List;

import app.common.CommonUtilsKt;
import images.ImageItemBinding;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import app.silk.SilkClickListener;
import app.ui.widgets.ItemViewHolder;
import app.wishlist.OutletImage;

public final class MenuItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Function1 onItemClick;
    public final LayoutInflater inflater;
    /**
     * Read on every bind, so each row uses whatever list is current when it is bound.
     */
    public List<String> items;

    public MenuItemAdapter(Context context, Function1<? super Integer, kotlin.Unit> function1) {
        this.context = context;
        this.onItemClick = function1;
        this.inflater = LayoutInflater.from(context);
        this.items = (List) EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ItemViewHolder) viewHolder).setPosition(i);
    }

    @Override
    public final RecyclerView.ViewHolder g(RecyclerView recyclerView, int i) {
        View view = this.inflater.inflate(R.layout.layout_image_rv_vh, recyclerView, false);
        int i2 = R.id.imageIV;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageIV);
        if (imageView != null) {
            i2 = R.id.placeholderIV;
            ImageView placeholderView = (ImageView) ViewBindings.findChildViewById(view, R.id.placeholderIV);
            if (placeholderView != null) {
                ImageItemBinding imageItemBinding = new ImageItemBinding((ConstraintLayout) view, imageView, placeholderView);
                return new MenuItemAdapter.ImageViewHolder(imageItemBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    public final List<String> getResizedItems() {
        // An empty list is returned as is, without a copy. Otherwise a new copy is made, so that
        // resizing its first URL leaves items unchanged.
        if (this.items.isEmpty()) {
            return this.items;
        }
        List<String> resized = new ArrayList();
        resized.addAll(this.items);
        Object obj = resized.get(0);
        resized.set(0, OutletImage.UrlResizer.resizeUrl(1680, 1080, (String)obj));
        return (List<String>)resized;
    }

    public final class ImageViewHolder extends ItemViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ImageItemBinding binding;

        public ImageViewHolder(ImageItemBinding imageItemBinding) {
            super((ConstraintLayout)imageItemBinding.root);
            this.binding = imageItemBinding;
            ConstraintLayout constraintLayout = (ConstraintLayout)imageItemBinding.root;
            // The listener is attached once, when the holder is created, rather than again on
            // every bind.
            constraintLayout.setOnClickListener(new SilkClickListener(this, 9, MenuItemAdapter.this));
        }

        @Override
        public final void setPosition(int i) {
            int size = MenuItemAdapter.this.items.size();
            // A position at or past the end of the current list is ignored, and the row keeps the
            // images it already had.
            if (i >= size) {
                return;
            }
            String url = MenuItemAdapter.this.items.get(i);
            Context context = MenuItemAdapter.this.context;
            ImageItemBinding imageItemBinding = this.binding;
            String str;
            ImageView imageView;
            // At position 0, placeholderIV becomes visible and shows a 448x288 resize of the URL,
            // while imageIV loads the 1680x1080 resize, the same URL getResizedItems puts first.
            if (i == 0) {
                ImageView imageView4 = (ImageView) imageItemBinding.placeholderIV;
                CommonUtilsKt.setVisible(imageView4);
                ImageView imageView3 = (ImageView) imageItemBinding.imageIV;
                str = OutletImage.UrlResizer.resizeUrl(1680, 1080, url);
                CommonUtilsKt.loadImage(imageView3, context, str, 0, 60);
                imageView = (ImageView) imageItemBinding.placeholderIV;
                url = OutletImage.UrlResizer.resizeUrl(448, 288, url);
            } else {
                ImageView imageView4 = (ImageView) imageItemBinding.placeholderIV;
                CommonUtilsKt.setGone(imageView4);
                imageView = (ImageView) imageItemBinding.imageIV;
            }
            CommonUtilsKt.loadImage(imageView, context, url, 0, 60);
        }
    }
}
